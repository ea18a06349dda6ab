/*
 * Connects the fragment_route_list layout to five typed views: a TextInputLayout and
 * AutoCompleteTextView, a progress bar, a RecyclerView and a floating action button. inflate
 * creates the tree and defers to bind, which requires every view and builds the instance only when
 * all five are found, throwing with the first missing id's name otherwise.
 */
package com.torravel.univ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import res.ViewIds;
import res.LayoutIds;

public final class FragmentRouteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from ViewIds.routeAutoCompleteText; recyclerView likewise comes from routesRecyclerView,
   * so field names here drop the route prefixes of their ids.
   */
  @NonNull
  public final AutoCompleteTextView autoCompleteText;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from ViewIds.routeListButton, not from ViewIds.floatingButton.
   */
  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final TextInputLayout textInputLayout;

  private FragmentRouteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteText,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView,
      @NonNull FloatingActionButton floatingButton, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.autoCompleteText = autoCompleteText;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.floatingButton = floatingButton;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent layout params and stays
   * detached.
   */
  @NonNull
  public static FragmentRouteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so bind gets the layout root instead of parent; addView then
   * attaches on request and needs parent non-null.
   */
  @NonNull
  public static FragmentRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_route_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The check order is autoCompleteText, progressIndicator, recyclerView, floatingButton,
    // textInputLayout; with recyclerView and textInputLayout both missing, only recyclerView's id
    // is reported.
    missingId: {
      id = ViewIds.routeAutoCompleteText;
      AutoCompleteTextView autoCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteText == null) {
        break missingId;
      }

      id = ViewIds.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ViewIds.routesRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.routeListButton;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = ViewIds.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      return new FragmentRouteListBinding((ConstraintLayout) rootView, autoCompleteText,
          progressIndicator, recyclerView, floatingButton, textInputLayout);
    }
    // Reached only by a break, with id naming the view that was not found; the exception
    // propagates to whichever inflate or bind caller started the call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
