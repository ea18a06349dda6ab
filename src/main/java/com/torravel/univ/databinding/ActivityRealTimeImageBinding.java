/*
 * Wraps a view inflated from the activity_real_time_image layout, a ScrollView root with an
 * ImageView whose ID is image. bind requires that ImageView and otherwise throws
 * NullPointerException with the ID's resource name.
 */
package com.torravel.univ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

/**
 * A view binding class for the layout "activity_real_time_image".<br>
 * Instances can be obtained using one of the provided "inflate" or "bind" functions.
 */
public final class ActivityRealTimeImageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The view with ID {@link ViewIds#image}.
   */
  @NonNull
  public final ImageView image;

  private ActivityRealTimeImageBinding(@NonNull ScrollView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealTimeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealTimeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the call returns the new ScrollView itself; the parent, if any,
    // supplies only layout parameters until added below.
    View root = inflater.inflate(LayoutIds.activity_real_time_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealTimeImageBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and leads to the exception with id still set to
    // image.
    missingId: {
      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, ViewIds.image);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ScrollView.
      return new ActivityRealTimeImageBinding((ScrollView) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
