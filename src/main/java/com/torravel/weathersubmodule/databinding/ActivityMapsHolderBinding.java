/*
 * Gives typed access to the frame_layout and fragment_container children of the
 * activity_maps_holder layout, whose root is a ConstraintLayout. Both inflate overloads build the
 * view tree and hand its root to bind, which can also wrap a tree inflated elsewhere. bind
 * resolves the ids in order and throws a NullPointerException naming the first one not found, so
 * no holder is ever built with a missing field.
 */
package com.torravel.weathersubmodule.databinding;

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

import res.Ids;
import res.Layouts;

public final class ActivityMapsHolderBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityMapsHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachment happens on the next line;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(Layouts.activity_maps_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsHolderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Each break skips the return and lands on the throw, so the throw is reached only after a
    // lookup returned null.
    missingId: {
      id = Ids.frame_layout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = Ids.fragment_container;
      FragmentContainerView fragmentContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityMapsHolderBinding((ConstraintLayout) rootView, frameLayout,
          fragmentContainer);
    }
    // getResourceName returns the full name, so a missing fragment_container gives "Missing
    // required view with ID: <package>:id/fragment_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
