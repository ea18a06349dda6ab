/*
 * Binds the fragment_route_trip_shapes layout to thirteen typed views, including a nested
 * ConstraintLayout, a RecyclerView and a SlidingUpPanelLayout from the sothree library. inflate
 * builds the tree and calls bind, which fetches each view in a fixed order and stops at the first
 * absent one with a NullPointerException naming it. Several fields are filled from ids with other
 * names, so the field a view lands in follows bind's assignments, not the id's name.
 */
package com.torravel.univ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import res.ViewIds;
import res.LayoutIds;

public final class FragmentGarlaLioShapesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from ViewIds.floatingButton, not ViewIds.firstButton; the id firstButton feeds
   * secondButton instead.
   */
  @NonNull
  public final FloatingActionButton firstButton;

  @NonNull
  public final FloatingActionButton secondButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView firstText;

  /**
   * A second ConstraintLayout found by id beneath the root, so it is a different view from
   * rootView even though both share the type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FloatingActionButton thirdButton;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MaterialTextView materialText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView secondImage;

  /**
   * Its type comes from the imported sothree sliding panel library; it is the last view checked in
   * bind.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  private FragmentGarlaLioShapesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton firstButton, @NonNull FloatingActionButton secondButton,
      @NonNull ImageView imageView, @NonNull TextView firstText,
      @NonNull ConstraintLayout constraintLayout, @NonNull FloatingActionButton thirdButton,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView secondText,
      @NonNull FrameLayout frameLayout, @NonNull MaterialTextView materialText,
      @NonNull RecyclerView recyclerView, @NonNull ImageView secondImage,
      @NonNull SlidingUpPanelLayout slidingPanel) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.imageView = imageView;
    this.firstText = firstText;
    this.constraintLayout = constraintLayout;
    this.thirdButton = thirdButton;
    this.progressIndicator = progressIndicator;
    this.secondText = secondText;
    this.frameLayout = frameLayout;
    this.materialText = materialText;
    this.recyclerView = recyclerView;
    this.secondImage = secondImage;
    this.slidingPanel = slidingPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarlaLioShapesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the inflater returns the layout root, then adds it to parent only on
   * request; a true flag needs a non-null parent.
   */
  @NonNull
  public static FragmentGarlaLioShapesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_route_trip_shapes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarlaLioShapesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Thirteen lookups run in the order of the constructor parameters, each setting id first. If
    // only slidingPanel is missing, the twelve earlier lookups succeed and the exception names
    // slidingPanel; if frameLayout is missing too, it names frameLayout.
    missingId: {
      id = ViewIds.floatingButton;
      FloatingActionButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.firstButton;
      FloatingActionButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The image and the two texts here use shapes-prefixed ids, while their fields drop the
      // prefix.
      id = ViewIds.shapesImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.shapesFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.thirdButton;
      FloatingActionButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ViewIds.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ViewIds.shapesSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.materialText;
      MaterialTextView materialText = ViewBindings.findChildViewById(rootView, id);
      if (materialText == null) {
        break missingId;
      }

      // Taken from ViewIds.shapesRecyclerView, not from the ViewIds.recyclerView constant the list
      // bindings use.
      id = ViewIds.shapesRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.slidingPanel;
      SlidingUpPanelLayout slidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (slidingPanel == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; firstButton and secondButton here hold the views
      // of the floatingButton and firstButton ids respectively.
      return new FragmentGarlaLioShapesBinding((ConstraintLayout) rootView, firstButton, secondButton,
          imageView, firstText, constraintLayout, thirdButton, progressIndicator, secondText,
          frameLayout, materialText, recyclerView, secondImage, slidingPanel);
    }
    // getResourceName converts the int id back to its package:type/name string, so the message
    // shows the view's resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
