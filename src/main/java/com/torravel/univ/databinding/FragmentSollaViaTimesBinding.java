/*
 * Binds the fragment_stop_routes_times layout to nine typed views, among them an AppBarLayout, a
 * MaterialToolbar, a ChipGroup, two floating action buttons and a RecyclerView. inflate builds the
 * tree and passes its root to bind, which looks the views up in a fixed order and builds the
 * instance only when all are present; the first absent id is reported in a NullPointerException.
 */
package com.torravel.univ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import res.ViewIds;
import res.LayoutIds;

public final class FragmentSollaViaTimesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * appBarLayout, chipGroup and toolbar are bound from unprefixed ids, while the other six come
   * from ids starting with times whose prefix the field names drop.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton firstButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final FloatingActionButton secondButton;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Checked last in bind, so it is reported missing only when every other view is present.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentSollaViaTimesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton firstButton,
      @NonNull TextView firstText, @NonNull FloatingActionButton secondButton,
      @NonNull ChipGroup chipGroup, @NonNull TextView secondText, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.firstButton = firstButton;
    this.firstText = firstText;
    this.secondButton = secondButton;
    this.chipGroup = chipGroup;
    this.secondText = secondText;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached with no parent, so its XML layout_ attributes take effect only once
   * the caller adds it to a container.
   */
  @NonNull
  public static FragmentSollaViaTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater makes it return the inflated root, which bind needs; attachment
   * follows by addView and requires a non-null parent when requested.
   */
  @NonNull
  public static FragmentSollaViaTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_stop_routes_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSollaViaTimesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is overwritten before every lookup, so after a break it holds the failing one. With
    // chipGroup and toolbar both absent, the four earlier views are found, chipGroup fails first
    // and its name is thrown.
    missingId: {
      id = ViewIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.timesFirstButton;
      FloatingActionButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.timesFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.timesSecondButton;
      FloatingActionButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ViewIds.timesSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.timesImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.timesRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast of rootView can still throw ClassCastException here if the layout root is not a
      // ConstraintLayout.
      return new FragmentSollaViaTimesBinding((ConstraintLayout) rootView, appBarLayout,
          firstButton, firstText, secondButton, chipGroup, secondText, imageView, recyclerView,
          toolbar);
    }
    // getResourceName yields the package:type/name form of id, which becomes the tail of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
