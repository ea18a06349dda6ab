/*
 * Binds the shared custom-colour marker layout. inflate produces the view tree, and bind collects
 * four Guidelines and two ImageViews beneath a ConstraintLayout root into final public fields. The
 * guidelines are exposed alongside the circle and icon images, so callers reach every element
 * through this one object. A failed lookup stops binding with a NullPointerException naming the
 * missing ID.
 */
package com.alrofen.transit.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import shared.Ids;
import shared.Layouts;

public final class SharedMarkerCustomColorCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView markerCircle;

  @NonNull
  public final ImageView markerIcon;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Parameters are positional, so bind must pass them in this order even though it looks the views
   * up in a different one.
   */
  private SharedMarkerCustomColorCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull ImageView markerCircle, @NonNull ImageView markerIcon,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.markerCircle = markerCircle;
    this.markerIcon = markerIcon;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedMarkerCustomColorCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedMarkerCustomColorCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for its layout parameters. The explicit addView
    // below attaches the view when asked, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(Layouts.sharedMarkerCustomColorCircle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedMarkerCustomColorCircleBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so the error path can report the view that came back null.
    // For example, if markerIcon is missing, id equals Ids.markerIcon when the block is exited.
    int id;
    missingId: {
      id = Ids.bottomGuideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = Ids.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = Ids.startGuideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = Ids.topGuideline;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = Ids.markerIcon;
      ImageView markerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (markerIcon == null) {
        break missingId;
      }

      id = Ids.markerCircle;
      ImageView markerCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (markerCircle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new SharedMarkerCustomColorCircleBinding((ConstraintLayout) rootView, bottomGuideline,
          endGuideline, markerCircle, markerIcon, startGuideline, topGuideline);
    }
    // Reaching here means a break fired; getResourceName turns the numeric ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
