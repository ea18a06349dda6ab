/*
 * Wraps a view inflated from the bottom_sheet_fragment_edit_or_delete layout: a LinearLayout root
 * with two ConstraintLayout rows, two ImageViews and three TextViews. bind resolves the seven
 * children in order, first the edit row, icon and label, then the delete ones, then header_text.
 * It throws NullPointerException naming the first absent one, so a returned binding has no null
 * fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

/**
 * A view binding class for the layout "bottom_sheet_fragment_edit_or_delete".<br>
 * Instances can be obtained using one of the provided "inflate" or "bind" functions.
 */
public final class BottomSheetFragmentEditOrDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID {@link ViewIds#edit_row}.
   */
  @NonNull
  public final ConstraintLayout editRow;

  /**
   * The view with ID {@link ViewIds#edit_icon}.
   */
  @NonNull
  public final ImageView editIcon;

  /**
   * The view with ID {@link ViewIds#edit_label}.
   */
  @NonNull
  public final TextView editLabel;

  /**
   * The view with ID {@link ViewIds#delete_row}.
   */
  @NonNull
  public final ConstraintLayout deleteRow;

  /**
   * The view with ID {@link ViewIds#delete_icon}.
   */
  @NonNull
  public final ImageView deleteIcon;

  /**
   * The view with ID {@link ViewIds#delete_label}.
   */
  @NonNull
  public final TextView deleteLabel;

  /**
   * The view with ID {@link ViewIds#header_text}.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Only bind calls this, with all seven children already found.
   */
  private BottomSheetFragmentEditOrDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout editRow, @NonNull ImageView editIcon, @NonNull TextView editLabel,
      @NonNull ConstraintLayout deleteRow, @NonNull ImageView deleteIcon,
      @NonNull TextView deleteLabel, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.editRow = editRow;
    this.editIcon = editIcon;
    this.editLabel = editLabel;
    this.deleteRow = deleteRow;
    this.deleteIcon = deleteIcon;
    this.deleteLabel = deleteLabel;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentEditOrDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent, so the root is not attached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentEditOrDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated LinearLayout itself, not parent, which
    // bind then casts.
    View root = inflater.inflate(LayoutIds.bottom_sheet_fragment_edit_or_delete, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentEditOrDeleteBinding bind(@NonNull View rootView) {
    // Set before each lookup, so at a break it names the child that could not be found.
    int id;
    missingId: {
      id = ViewIds.edit_row;
      ConstraintLayout editRow = ViewBindings.findChildViewById(rootView, ViewIds.edit_row);
      if (editRow == null) {
        break missingId;
      }

      id = ViewIds.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, ViewIds.edit_icon);
      if (editIcon == null) {
        break missingId;
      }

      id = ViewIds.edit_label;
      TextView editLabel = ViewBindings.findChildViewById(rootView, ViewIds.edit_label);
      if (editLabel == null) {
        break missingId;
      }

      // Example: a layout with all edit views but no delete_row breaks here with id at delete_row,
      // and the delete icon, label and header are not searched.
      id = ViewIds.delete_row;
      ConstraintLayout deleteRow = ViewBindings.findChildViewById(rootView, ViewIds.delete_row);
      if (deleteRow == null) {
        break missingId;
      }

      id = ViewIds.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, ViewIds.delete_icon);
      if (deleteIcon == null) {
        break missingId;
      }

      id = ViewIds.delete_label;
      TextView deleteLabel = ViewBindings.findChildViewById(rootView, ViewIds.delete_label);
      if (deleteLabel == null) {
        break missingId;
      }

      id = ViewIds.header_text;
      // The subtitleText field takes the view with ID header_text.
      TextView subtitleText = ViewBindings.findChildViewById(rootView, ViewIds.header_text);
      if (subtitleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new BottomSheetFragmentEditOrDeleteBinding((LinearLayout) rootView, editRow, editIcon,
          editLabel, deleteRow, deleteIcon, deleteLabel, subtitleText);
    }
    // getResourceName maps id to its full resource name, for example one ending in id/delete_row,
    // which is joined to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
