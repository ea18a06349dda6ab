/*
 * inflate builds fragment_stops_map_with_trip_shapes and passes the root to bind, which requires
 * floatingButton and then progressIndicator beneath it. Only when both are found does bind call
 * the private constructor; otherwise it throws a NullPointerException carrying the resource name
 * of the first absent id.
 */
package com.torravel.univ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import res.ViewIds;
import res.LayoutIds;

/**
 * Holds the views of fragment_stops_map_with_trip_shapes. It binds the same two ids as
 * FragmentEvroTixBinding, but inflates a different layout.
 */
public final class FragmentEvroTixWithTripShapesBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it, so the layout must start with a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  private FragmentEvroTixWithTripShapesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingButton,
      @NonNull LinearProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.floatingButton = floatingButton;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes from the XML are not applied until the
   * caller places the view into a container.
   */
  @NonNull
  public static FragmentEvroTixWithTripShapesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater makes it return the layout root instead of parent; the separate
   * addView keeps bind working on the right view and needs a non-null parent when attachToParent
   * is true.
   */
  @NonNull
  public static FragmentEvroTixWithTripShapesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_stops_map_with_trip_shapes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvroTixWithTripShapesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.floatingButton;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = ViewIds.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new FragmentEvroTixWithTripShapesBinding((ConstraintLayout) rootView, floatingButton,
          progressIndicator);
    }
    // Reached only through a break, when id still holds the constant of the view that
    // findChildViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
