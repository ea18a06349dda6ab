/*
 * Wraps a view inflated from the bottom_sheet_edit_favorite_name layout, whose ConstraintLayout
 * root holds a TextInputEditText and a TextInputLayout. bind looks up the edit text, takes the
 * root itself as container, then looks up the layout. It throws NullPointerException with the
 * resource name of whichever lookup fails first.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import res.LayoutIds;
import res.ViewIds;

/**
 * A view binding class for the layout "bottom_sheet_edit_favorite_name".<br>
 * Instances can be obtained using one of the provided "inflate" or "bind" functions.
 */
public final class BottomSheetEditFavoriteNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID {@link ViewIds#name_edit_text}.
   */
  @NonNull
  public final TextInputEditText nameEditText;

  /**
   * The root view of the layout.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The view with ID {@link ViewIds#name_input_layout}.
   */
  @NonNull
  public final TextInputLayout nameLayout;

  /**
   * rootView and container receive the same object from bind.
   */
  private BottomSheetEditFavoriteNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText nameEditText, @NonNull ConstraintLayout container,
      @NonNull TextInputLayout nameLayout) {
    this.rootView = rootView;
    this.nameEditText = nameEditText;
    this.container = container;
    this.nameLayout = nameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEditFavoriteNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditFavoriteNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the new root rather than parent; parent, if any,
    // only supplies layout parameters.
    View root = inflater.inflate(LayoutIds.bottom_sheet_edit_favorite_name, parent, false);
    if (attachToParent) {
      // Called on parent directly, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditFavoriteNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.name_edit_text;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView,
          ViewIds.name_edit_text);
      if (nameEditText == null) {
        break missingId;
      }

      // container needs no lookup and cannot be missing, so id is not updated; a root of another
      // type throws ClassCastException here, before name_input_layout is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The nameLayout field takes the view with ID name_input_layout.
      id = ViewIds.name_input_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView,
          ViewIds.name_input_layout);
      if (nameLayout == null) {
        break missingId;
      }

      return new BottomSheetEditFavoriteNameBinding((ConstraintLayout) rootView, nameEditText, container, nameLayout);
    }
    // id is name_edit_text or name_input_layout here, depending on which lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
