/*
 * Wraps a view inflated from the activity_default_second_level layout: a ConstraintLayout root
 * with a FrameLayout, a MaterialDivider and a FragmentContainerView. bind resolves them in that
 * order and returns a binding only when all three exist. Otherwise it throws NullPointerException
 * naming the first absent ID, so no field of a returned instance is null.
 */
package com.torravel.univ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import res.LayoutIds;
import res.ViewIds;

/**
 * A view binding class for the layout "activity_default_second_level".<br>
 * Instances can be obtained using one of the provided "inflate" or "bind" functions.
 */
public final class ActivityDefaultSecondLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID {@link ViewIds#content_frame}.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The view with ID {@link ViewIds#divider}.
   */
  @NonNull
  public final MaterialDivider divider;

  /**
   * The view with ID {@link ViewIds#fragment_container}.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityDefaultSecondLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull MaterialDivider divider,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultSecondLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container; the result is neither given parent layout
    // parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultSecondLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated view rather than parent;
    // attachment, if requested, happens below and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_default_second_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultSecondLevelBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the code after the block knows which view was missing.
    int id;
    missingId: {
      id = ViewIds.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, ViewIds.content_frame);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, ViewIds.divider);
      if (divider == null) {
        break missingId;
      }

      // If this lookup fails, id is fragment_container and the message names that resource, while
      // content_frame and divider were already found.
      id = ViewIds.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView,
          ViewIds.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new ActivityDefaultSecondLevelBinding((ConstraintLayout) rootView, contentFrame,
          divider, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
