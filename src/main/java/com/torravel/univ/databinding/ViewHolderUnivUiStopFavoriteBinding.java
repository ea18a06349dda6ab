/*
 * Inflates or wraps the view_holder_univ_ui_stop_favorite layout and keeps typed references to its
 * ConstraintLayout root and ten children, among them guidelines, a chip group, a horizontal scroll
 * view, text views and an image. Both inflate overloads end in bind, which searches for the
 * children in constructor order and throws an exception naming the first ID it cannot find. Every
 * field is final and non-null once bind returns, so callers can use them without checks.
 */
package com.torravel.univ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import resources.ViewIds;
import resources.LayoutIds;

public final class ViewHolderUnivUiStopFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView platformText;

  @NonNull
  public final ImageView iconImage;

  private ViewHolderUnivUiStopFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline startGuideline, @NonNull ChipGroup chipGroup,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView nameText,
      @NonNull TextView codeText, @NonNull Guideline endGuideline, @NonNull TextView timeText,
      @NonNull TextView durationText, @NonNull TextView platformText,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.startGuideline = startGuideline;
    this.chipGroup = chipGroup;
    this.scrollView = scrollView;
    this.nameText = nameText;
    this.codeText = codeText;
    this.endGuideline = endGuideline;
    this.timeText = timeText;
    this.durationText = durationText;
    this.platformText = platformText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderUnivUiStopFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderUnivUiStopFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so inflate returns the layout root and not the parent. The root is
    // added by hand when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.view_holder_univ_ui_stop_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderUnivUiStopFavoriteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is updated before each of the ten lookups, so the thrown message names exactly one
      // view: the first missing one in this order. For example, if startGuideline and chipGroup
      // exist but scrollView does not, the message names scrollView even when later views are also
      // missing.
      id = ViewIds.startGuideline;
      // Guidelines are found like any other child, so removing one from the layout makes bind
      // throw even though a Guideline draws nothing.
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ViewIds.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      // Lookups search all descendants of the root, not just its direct children, so nesting a
      // view deeper in the layout does not break binding.
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.codeText;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = ViewIds.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ViewIds.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = ViewIds.platformText;
      TextView platformText = ViewBindings.findChildViewById(rootView, id);
      if (platformText == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      // iconImage is typed as ImageView, so any ImageView subclass carrying this ID binds here.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ViewHolderUnivUiStopFavoriteBinding((ConstraintLayout) rootView, startGuideline,
          chipGroup, scrollView, nameText, codeText, endGuideline, timeText, durationText,
          platformText, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
