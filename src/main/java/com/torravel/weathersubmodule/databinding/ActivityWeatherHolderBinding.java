/*
 * Binds the activity_weather_holder layout: a ConstraintLayout root with two FrameLayouts,
 * frame_layout and second_frame_layout, and a MaterialDivider under divider. inflate creates the
 * tree, detached or attached as asked, and passes its root to bind. bind checks frame_layout,
 * divider and second_frame_layout in that order and stores typed references in final fields. It
 * stops with a NullPointerException at the first id that resolves to no view.
 */
package com.torravel.weathersubmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;

public final class ActivityWeatherHolderBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final FrameLayout secondFrameLayout;

  private ActivityWeatherHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull MaterialDivider divider,
      @NonNull FrameLayout secondFrameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.divider = divider;
    this.secondFrameLayout = secondFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent fixed at false, so the parent only provides layout params;
    // addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(Layouts.activity_weather_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherHolderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Lookups run top to bottom, so if divider and second_frame_layout are both absent the
    // exception names divider only.
    missingId: {
      id = Ids.frame_layout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = Ids.divider;
      MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = Ids.second_frame_layout;
      FrameLayout secondFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is cast, not searched, so a root
      // that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityWeatherHolderBinding((ConstraintLayout) rootView, frameLayout, divider,
          secondFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
