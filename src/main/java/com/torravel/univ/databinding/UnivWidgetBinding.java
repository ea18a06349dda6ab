/*
 * Binds the univ_widget layout, whose RelativeLayout root holds eleven required views. These are a
 * button, a list, a linear layout, a progress bar, three RelativeLayout containers and four text
 * views. inflate produces the tree and delegates to bind. bind searches for the children one at a
 * time in declaration order and constructs the binding only once all eleven are found. Any absent
 * child ends the search and raises a NullPointerException carrying that child's resource name.
 */
package com.torravel.univ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class UnivWidgetBinding implements ViewBinding {
    @NonNull
    public final ImageButton button;
    @NonNull
    public final ListView listView;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout listContainer;
    @NonNull
    public final RelativeLayout loadingContainer;
    @NonNull
    public final RelativeLayout errorContainer;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView statusView;

/**
 * Returned by getRoot(). It is the inflated root itself, cast to RelativeLayout in bind.
 */
private final @NonNull RelativeLayout rootLayout;
  
  private UnivWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton button,
      @NonNull ListView listView, @NonNull LinearLayout layout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout listContainer, @NonNull RelativeLayout loadingContainer,
      @NonNull RelativeLayout errorContainer, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView timeView, @NonNull TextView statusView) {
    this.rootLayout = rootView;
    this.button = button;
    this.listView = listView;
    this.layout = layout;
    this.progressBar = progressBar;
    this.listContainer = listContainer;
    this.loadingContainer = loadingContainer;
    this.errorContainer = errorContainer;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
  @NonNull
  public static UnivWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static UnivWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the view stays detached. It is added to the parent
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.univ_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static UnivWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id always holds the ID of the current search. Suppose
    // widget_button and widget_list are found but widget_layout is not. Then id equals
    // widget_layout at the break, and the eight later IDs are never searched.
    missingId: {
      id = ViewIds.widget_button;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = ViewIds.widget_list;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      id = ViewIds.widget_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      id = ViewIds.widget_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = ViewIds.widget_list_container;
      RelativeLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }
      id = ViewIds.widget_loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }
      id = ViewIds.widget_error_container;
      RelativeLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      id = ViewIds.widget_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = ViewIds.widget_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = ViewIds.widget_time;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }
      id = ViewIds.widget_status;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }
      // The constructor takes its arguments positionally in lookup order. Reordering two
      // same-typed arguments, such as the containers or the text views, would still compile but
      // would store the wrong view in a field. The root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new UnivWidgetBinding((RelativeLayout) rootView, button, listView, layout, progressBar,
          listContainer, loadingContainer, errorContainer, titleView, subtitleView, timeView,
          statusView);
    }
    // getResourceName yields the full resource name of the one missing ID, and that name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
