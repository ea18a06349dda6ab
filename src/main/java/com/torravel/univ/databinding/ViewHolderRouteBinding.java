/*
 * Binds the view_holder_route layout: a name text view, an icon container and a MaterialTextView
 * inside a ConstraintLayout root. inflate builds the tree and hands it to bind. bind looks up the
 * three children in that order and creates the binding only if all exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.torravel.univ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import res.LayoutIds;
import res.ViewIds;

public final class ViewHolderRouteBinding implements ViewBinding {
    @NonNull
    public final FrameLayout iconContainer;
    @NonNull
    public final MaterialTextView textView;

    public final @NonNull TextView nameView;

private final @NonNull ConstraintLayout rootLayout;
  
  private ViewHolderRouteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameView,
      @NonNull FrameLayout iconContainer, @NonNull MaterialTextView textView) {
    this.rootLayout = rootView;
    this.nameView = nameView;
    this.iconContainer = iconContainer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
  @NonNull
  public static ViewHolderRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static ViewHolderRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root suitable layout params without attaching. The addView below
    // attaches it only when requested, and then the parent must not be null.
    View root = inflater.inflate(LayoutIds.view_holder_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static ViewHolderRouteBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If route_icon is missing after route_name was found, id is
    // route_icon at the break, and route_text is never searched.
    missingId: {
      id = ViewIds.route_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }
      id = ViewIds.route_icon;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }
      id = ViewIds.route_text;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      // The constructor takes name, icon container, text view in lookup order. The root cast
      // throws ClassCastException unless the root is a ConstraintLayout.
      return new ViewHolderRouteBinding((ConstraintLayout) rootView, nameView, iconContainer,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
