/*
 * Binds the fragment_stops_map layout to two typed fields. inflate builds the tree and hands the
 * root to bind; bind needs floatingButton and then progressIndicator beneath it and throws naming
 * the first one absent, so only a complete pair reaches the private constructor.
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

public final class FragmentEvroTixBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  private FragmentEvroTixBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static FragmentEvroTixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind receives the layout root rather than parent, then
   * attaches by hand; with attachToParent true, parent must not be null.
   */
  @NonNull
  public static FragmentEvroTixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_stops_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvroTixBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // floatingButton is checked first, so if both views are missing the message names it and not
    // progressIndicator.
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

      return new FragmentEvroTixBinding((ConstraintLayout) rootView, floatingButton,
          progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
