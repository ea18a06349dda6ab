/*
 * Binds the univ_widget_list_item layout: three text views (title, subtitle, detail) under a
 * LinearLayout root. inflate creates the tree and passes its root to bind. bind finds each text
 * view by ID and returns a binding only if all three are present. Otherwise it throws a
 * NullPointerException naming the first ID that could not be found.
 */
package com.torravel.univ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class UnivWidgetListItemBinding implements ViewBinding {
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

private final @NonNull LinearLayout rootLayout;
  
  private UnivWidgetListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView detailView) {
    this.rootLayout = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
  @NonNull
  public static UnivWidgetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static UnivWidgetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params. Attaching is done separately below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(LayoutIds.univ_widget_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static UnivWidgetListItemBinding bind(@NonNull View rootView) {
    int id;
    // Title, subtitle and detail are searched in that order. If the subtitle is missing, id is
    // left at widget_item_subtitle, and the detail view is never looked up.
    missingId: {
      id = ViewIds.widget_item_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = ViewIds.widget_item_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = ViewIds.widget_item_detail;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }
      // The constructor takes title, subtitle, detail, in the same order as the lookups. The root
      // is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new UnivWidgetListItemBinding((LinearLayout) rootView, titleView, subtitleView,
          detailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
