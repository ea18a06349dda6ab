/*
 * Binds the views of the univ_shapes_stop_info_window layout to typed fields. inflate builds the
 * view tree and hands its root to bind, which looks up each required child by ID. The binding is
 * built only when every lookup succeeds, so any returned instance has all its fields set. The
 * first missing child stops the lookups and throws a NullPointerException naming that ID. The root
 * must be a LinearLayout, and contentLayout holds that same root object.
 */
package com.torravel.univ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import res.LayoutIds;
import res.ViewIds;

public final class UnivShapesStopInfoWindowBinding implements ViewBinding {
    public final @NonNull ChipGroup chipGroup;

    public final @NonNull LinearLayout contentLayout;

    public final @NonNull ImageView imageView;

private final @NonNull LinearLayout rootLayout;

    public final @NonNull TextView subtitleView;

    public final @NonNull TextView titleView;
  
  private UnivShapesStopInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView imageView) {
    this.rootLayout = rootView;
    this.chipGroup = chipGroup;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
  @NonNull
  public static UnivShapesStopInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static UnivShapesStopInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params that suit it, while
    // false keeps the view detached. Attaching happens below, and only on request, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.univ_shapes_stop_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static UnivShapesStopInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. On a break, id still holds the ID that was
    // not found. For example, a missing title leaves id at stop_info_title, and the exception
    // message names that resource.
    missingId: {
      id = ViewIds.stop_info_chips;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }
      id = ViewIds.stop_info_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = ViewIds.stop_info_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      // contentLayout is not looked up: it is the root itself cast to LinearLayout, so it and
      // getRoot() return the same object. A root of another type throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;
      id = ViewIds.stop_info_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      return new UnivShapesStopInfoWindowBinding((LinearLayout) rootView, chipGroup, titleView,
          subtitleView, contentLayout, imageView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
