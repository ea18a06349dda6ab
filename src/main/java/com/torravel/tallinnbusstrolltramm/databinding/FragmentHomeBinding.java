/*
 * Wraps the fragment_home layout, exposing its root ConstraintLayout and eight child views as
 * public final fields: six ImageViews, an AppBarLayout and a Toolbar. inflate builds the tree and
 * hands its root to bind. bind looks up each ID in a fixed order and constructs the object only
 * when all eight are found, so every field is non-null. Otherwise it throws an exception naming
 * the first missing ID.
 */
package com.torravel.tallinnbusstrolltramm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torravel.tallinnbusstrolltramm.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from allFavsBt. Every field whose name ends in Button is an ImageView bound from an ID
   * ending in Bt, so button-style handling has to work through the ImageView API.
   */
  @NonNull
  public final ImageView allFavsButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Bound from the ID centerIv.
   */
  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ImageView tnnBusButton;

  @NonNull
  public final ImageView tnnRailButton;

  /**
   * Keeps the tnnTramm spelling of its ID tnnTrammBt. Renaming the field without renaming the ID
   * breaks the link between them.
   */
  @NonNull
  public final ImageView tnnTrammButton;

  @NonNull
  public final ImageView tnnTrollButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView allFavsButton, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView centerImage, @NonNull ImageView tnnBusButton,
      @NonNull ImageView tnnRailButton, @NonNull ImageView tnnTrammButton,
      @NonNull ImageView tnnTrollButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allFavsButton = allFavsButton;
    this.appBarLayout = appBarLayout;
    this.centerImage = centerImage;
    this.tnnBusButton = tnnBusButton;
    this.tnnRailButton = tnnRailButton;
    this.tnnTrammButton = tnnTrammButton;
    this.tnnTrollButton = tnnTrollButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, because true would return parent rather than the root that bind
    // needs. parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each step records the ID it looks up so a missing view can be named in the exception.
    int id;
    // A null result breaks out with id still holding the failed ID, skipping the return and
    // reaching the throw.
    missingId: {
      // The first missing ID in this order is the one reported. If both allFavsBt and toolbar are
      // absent, only allFavsBt is named.
      id = R.id.allFavsBt;
      ImageView allFavsButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (allFavsButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.centerIv;
      ImageView centerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.tnnBusBt;
      ImageView tnnBusButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tnnBusButton == null) {
        break missingId;
      }

      id = R.id.tnnRailBt;
      ImageView tnnRailButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tnnRailButton == null) {
        break missingId;
      }

      id = R.id.tnnTrammBt;
      ImageView tnnTrammButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tnnTrammButton == null) {
        break missingId;
      }

      id = R.id.tnnTrollBt;
      ImageView tnnTrollButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tnnTrollButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups have returned views.
      return new FragmentHomeBinding((ConstraintLayout) rootView, allFavsButton, appBarLayout,
          centerImage, tnnBusButton, tnnRailButton, tnnTrammButton, tnnTrollButton, toolbar);
    }
    // getResourceName gives a string of the form package:id/entry. A missing tnnRailBt, for
    // example, produces a message ending in ":id/tnnRailBt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
