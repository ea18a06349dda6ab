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

import d1.a_2;
import d1.b_2;

/**
 * Holds the views of R.layout.fragment_home. bind rejects any missing view, so every field is
 * non-null after construction.
 */
public final class FragmentHomeBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView allFavsButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ImageView tnnBusButton;

  @NonNull
  public final ImageView tnnRailButton;

  @NonNull
  public final ImageView tnnTrammButton;

  @NonNull
  public final ImageView tnnTrollButton;

  @NonNull
  public final Toolbar toolbar;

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

  /**
   * Passing parent alone only supplies layout params during inflation. If attachToParent is true
   * with a null parent, addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each step records the ID it looks up so a missing view can be named in the exception.
    int id;
    // Lookups run in this order and the first null one breaks out, so at most one missing ID is
    // reported.
    missingId: {
      // Field names differ from the layout IDs (allFavsButton for allFavsBt, centerImage for
      // centerIv, tnnBusButton for tnnBusBt, and so on). An ID rename means editing the lookup
      // line.
      id = R.ViewIds.allFavsBt;
      ImageView allFavsButton = (ImageView) b_2.a(rootView, id);
      if (allFavsButton == null) {
        break missingId;
      }

      id = R.ViewIds.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) b_2.a(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.ViewIds.centerIv;
      ImageView centerImage = (ImageView) b_2.a(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.ViewIds.tnnBusBt;
      ImageView tnnBusButton = (ImageView) b_2.a(rootView, id);
      if (tnnBusButton == null) {
        break missingId;
      }

      id = R.ViewIds.tnnRailBt;
      ImageView tnnRailButton = (ImageView) b_2.a(rootView, id);
      if (tnnRailButton == null) {
        break missingId;
      }

      id = R.ViewIds.tnnTrammBt;
      ImageView tnnTrammButton = (ImageView) b_2.a(rootView, id);
      if (tnnTrammButton == null) {
        break missingId;
      }

      id = R.ViewIds.tnnTrollBt;
      ImageView tnnTrollButton = (ImageView) b_2.a(rootView, id);
      if (tnnTrollButton == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException here. A changed view type
      // fails the same way at its own cast above.
      return new FragmentHomeBinding((ConstraintLayout) rootView, allFavsButton, appBarLayout,
          centerImage, tnnBusButton, tnnRailButton, tnnTrammButton, tnnTrollButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
