/*
 * Binds the views of the univ_stop_info_window layout: a chip group, a title, a subtitle and an
 * image, held under a LinearLayout root. inflate creates the tree, and bind resolves each child by
 * ID in a fixed order. A binding is returned only after all four lookups succeed; otherwise the
 * first missing ID is reported in a NullPointerException. contentLayout is not a separate child
 * but the root view cast again.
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

public final class UnivStopInfoWindowBinding implements ViewBinding {
    public final @NonNull ChipGroup chipGroup;

    public final @NonNull LinearLayout contentLayout;

    public final @NonNull ImageView imageView;

private final @NonNull LinearLayout rootLayout;

    public final @NonNull TextView subtitleView;

    public final @NonNull TextView titleView;
  
  private UnivStopInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipGroup,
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
  public static UnivStopInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static UnivStopInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false applies the parent's layout params without
    // attaching. The optional addView then attaches the view exactly once, and it requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.univ_stop_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static UnivStopInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the error
    // path. At that point id names the lookup that returned null, because id is assigned before
    // each search.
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
      // Same object as the root. The cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;
      id = ViewIds.stop_info_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      return new UnivStopInfoWindowBinding((LinearLayout) rootView, chipGroup, titleView,
          subtitleView, contentLayout, imageView);
    }
    // This is reached only through a break. It reports the single missing ID, since any views
    // after the gap are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
