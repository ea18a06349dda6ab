/*
 * Wraps a view inflated from the activity_all_favs layout, a ConstraintLayout holding two
 * FrameLayouts, a MaterialDivider, an AppBarLayout and a Toolbar. bind looks up the five children
 * in a fixed order, content_frame first and toolbar last, and stops at the first one missing,
 * throwing NullPointerException with its resource name. Only when all five are found does it call
 * the private constructor, so every public field of a returned binding is non-null.
 */
package com.torravel.univ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.divider.MaterialDivider;

import res.LayoutIds;
import res.ViewIds;

/**
 * A view binding class for the layout "activity_all_favs".<br>
 * Instances can be obtained using one of the provided "inflate" or "bind" functions.
 */
public final class ActivityAllFavsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID {@link ViewIds#content_frame}.
   */
  @NonNull
  public final FrameLayout primaryFrame;

  /**
   * The view with ID {@link ViewIds#divider}.
   */
  @NonNull
  public final MaterialDivider divider;

  /**
   * The view with ID {@link ViewIds#app_bar_layout}.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The view with ID {@link ViewIds#fragment_container}.
   */
  @NonNull
  public final FrameLayout secondaryFrame;

  /**
   * The view with ID {@link ViewIds#toolbar}.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityAllFavsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout primaryFrame, @NonNull MaterialDivider divider,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout secondaryFrame,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.primaryFrame = primaryFrame;
    this.divider = divider;
    this.appBarLayout = appBarLayout;
    this.secondaryFrame = secondaryFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllFavsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllFavsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, because the inflater would then
    // return parent instead of the new view; parent still supplies layout parameters.
    View root = inflater.inflate(LayoutIds.activity_all_favs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllFavsBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break.
    int id;
    missingId: {
      id = ViewIds.content_frame;
      // The field primaryFrame takes the view with ID content_frame.
      FrameLayout primaryFrame = ViewBindings.findChildViewById(rootView, ViewIds.content_frame);
      if (primaryFrame == null) {
        break missingId;
      }

      id = ViewIds.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, ViewIds.divider);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, ViewIds.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.fragment_container;
      // secondaryFrame takes the view with ID fragment_container.
      FrameLayout secondaryFrame = ViewBindings.findChildViewById(rootView, ViewIds.fragment_container);
      if (secondaryFrame == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, ViewIds.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityAllFavsBinding((ConstraintLayout) rootView, primaryFrame, divider,
          appBarLayout, secondaryFrame, toolbar);
    }
    // Reached only by a break; id then names the first child not found, for example the divider's
    // ID when content_frame exists but divider does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
