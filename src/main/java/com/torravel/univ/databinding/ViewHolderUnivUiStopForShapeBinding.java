/*
 * Inflates or wraps the view_holder_univ_ui_stop_for_shape layout and keeps typed references to
 * its ConstraintLayout root and nine children, including an image, a chip group, a guideline, text
 * views and plain divider views. Both inflate overloads end in bind, which searches for the
 * children in constructor order and throws an exception naming the first ID it cannot find. Three
 * text fields are found under IDs whose names differ from the field names, so the layout and bind
 * must be changed together.
 */
package com.torravel.univ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import resources.ViewIds;
import resources.LayoutIds;

public final class ViewHolderUnivUiStopForShapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView shapeImage;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView footerText;

  private ViewHolderUnivUiStopForShapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView shapeImage, @NonNull ChipGroup chipGroup,
      @NonNull TextView labelText, @NonNull Guideline guideline, @NonNull TextView detailText,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.shapeImage = shapeImage;
    this.chipGroup = chipGroup;
    this.labelText = labelText;
    this.guideline = guideline;
    this.detailText = detailText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderUnivUiStopForShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderUnivUiStopForShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so the layout root, not the parent, comes back from inflate. When
    // attachToParent is true the root is added by hand, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_holder_univ_ui_stop_for_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderUnivUiStopForShapeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id tracks the view being sought, so when shapeImage is found but chipGroup is not, the
      // exception message names the chipGroup resource and no later views are searched.
      id = ViewIds.shapeImage;
      AppCompatImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = ViewIds.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // labelText is found under ViewIds.codeText, detailText under ViewIds.timeText and
      // footerText under ViewIds.durationText. Callers see the field names, not these IDs.
      id = ViewIds.codeText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.timeText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The three dividers are typed as plain View, so any widget with these IDs binds, and
      // callers get only View methods on them.
      id = ViewIds.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = ViewIds.durationText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ViewHolderUnivUiStopForShapeBinding((ConstraintLayout) rootView, shapeImage,
          chipGroup, labelText, guideline, detailText, divider1, divider2, divider3, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
