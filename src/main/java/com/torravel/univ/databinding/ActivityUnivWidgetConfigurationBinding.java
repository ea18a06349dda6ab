/*
 * Wraps a view inflated from the activity_univ_widget_configuration layout: a ConstraintLayout
 * root with a content FrameLayout, an action MaterialButton, a name text field and its
 * TextInputLayout, a stop MaterialAutoCompleteTextView and its TextInputLayout, a LinearLayout
 * button row and a CircularProgressIndicator. bind resolves these eight children one by one in
 * declaration order and stops at the first one absent, so a returned binding always has all eight.
 * The lookup order decides which ID an error reports when several are missing.
 */
package com.torravel.univ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import res.LayoutIds;
import res.ViewIds;

/**
 * A view binding class for the layout "activity_univ_widget_configuration".<br>
 * Instances can be obtained using one of the provided "inflate" or "bind" functions.
 */
public final class ActivityUnivWidgetConfigurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID {@link ViewIds#content_frame}.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The view with ID {@link ViewIds#action_button}.
   */
  @NonNull
  public final MaterialButton actionButton;

  /**
   * The view with ID {@link ViewIds#name_edit_text}.
   */
  @NonNull
  public final TextInputEditText nameEditText;

  /**
   * The view with ID {@link ViewIds#name_layout}.
   */
  @NonNull
  public final TextInputLayout nameLayout;

  /**
   * The view with ID {@link ViewIds#stop_dropdown}.
   */
  @NonNull
  public final MaterialAutoCompleteTextView stopDropdown;

  /**
   * The view with ID {@link ViewIds#button_row}.
   */
  @NonNull
  public final LinearLayout buttonRow;

  /**
   * The view with ID {@link ViewIds#progress_indicator}.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * The view with ID {@link ViewIds#stop_layout}.
   */
  @NonNull
  public final TextInputLayout stopLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so all arguments are non-null.
   */
  private ActivityUnivWidgetConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull MaterialButton actionButton,
      @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout nameLayout,
      @NonNull MaterialAutoCompleteTextView stopDropdown, @NonNull LinearLayout buttonRow,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextInputLayout stopLayout) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.actionButton = actionButton;
    this.nameEditText = nameEditText;
    this.nameLayout = nameLayout;
    this.stopDropdown = stopDropdown;
    this.buttonRow = buttonRow;
    this.progressIndicator = progressIndicator;
    this.stopLayout = stopLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnivWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: the root is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnivWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; with true the inflater would
    // return parent instead.
    View root = inflater.inflate(LayoutIds.activity_univ_widget_configuration, parent, false);
    // attachToParent true requires parent to be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnivWidgetConfigurationBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID of the view that was missing.
    int id;
    missingId: {
      id = ViewIds.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, ViewIds.content_frame);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, ViewIds.action_button);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.name_edit_text;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView,
          ViewIds.name_edit_text);
      if (nameEditText == null) {
        break missingId;
      }

      id = ViewIds.name_layout;
      // nameLayout and nameEditText are separate required lookups; finding the edit text does not
      // satisfy this one.
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, ViewIds.name_layout);
      if (nameLayout == null) {
        break missingId;
      }

      // Example: if content_frame through name_layout are found but stop_dropdown is not, the
      // break leaves id at stop_dropdown and later IDs are never looked up.
      id = ViewIds.stop_dropdown;
      MaterialAutoCompleteTextView stopDropdown = ViewBindings.findChildViewById(rootView,
          ViewIds.stop_dropdown);
      if (stopDropdown == null) {
        break missingId;
      }

      id = ViewIds.button_row;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, ViewIds.button_row);
      if (buttonRow == null) {
        break missingId;
      }

      id = ViewIds.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView,
          ViewIds.progress_indicator);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ViewIds.stop_layout;
      // stopLayout is the last required child; once it is found, no path through the block can
      // break.
      TextInputLayout stopLayout = ViewBindings.findChildViewById(rootView, ViewIds.stop_layout);
      if (stopLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityUnivWidgetConfigurationBinding((ConstraintLayout) rootView, contentFrame,
          actionButton, nameEditText, nameLayout, stopDropdown, buttonRow, progressIndicator,
          stopLayout);
    }
    // getResourceName gives the ID's full name, ending for example in id/stop_dropdown, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
