/*
 * Binds the include_mini_widget_medium layout with the same fields and the same ids as
 * IncludeMiniWidgetBinding; only the inflated layout differs. bind resolves the title, the
 * Guideline, four icons and three value labels one by one and stops with a NullPointerException at
 * the first id that resolves to nothing. container is not looked up but taken as the root cast to
 * ConstraintLayout, so it and getRoot refer to one object. inflate produces the tree and hands its
 * root to bind, optionally attaching it to a parent first.
 */
package com.torravel.weathersubmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;

public final class IncludeMiniWidgetMediumBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * guideline must be present in the layout, since a failed lookup for it stops bind exactly like
   * a missing text or image view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconImageView1;

  @NonNull
  public final ImageView iconImageView2;

  @NonNull
  public final AppCompatTextView valueTextView1;

  @NonNull
  public final AppCompatTextView valueTextView2;

  @NonNull
  public final ImageView iconImageView3;

  @NonNull
  public final AppCompatTextView valueTextView3;

  /**
   * Four icons but only three value labels, so iconImageView4 is the only icon without a paired
   * value field.
   */
  @NonNull
  public final ImageView iconImageView4;

  /**
   * Same object as rootView, exposed publicly under the name container.
   */
  @NonNull
  public final ConstraintLayout container;

  private IncludeMiniWidgetMediumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleTextView, @NonNull Guideline guideline,
      @NonNull ImageView iconImageView1, @NonNull ImageView iconImageView2,
      @NonNull AppCompatTextView valueTextView1, @NonNull AppCompatTextView valueTextView2,
      @NonNull ImageView iconImageView3, @NonNull AppCompatTextView valueTextView3,
      @NonNull ImageView iconImageView4, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.guideline = guideline;
    this.iconImageView1 = iconImageView1;
    this.iconImageView2 = iconImageView2;
    this.valueTextView1 = valueTextView1;
    this.valueTextView2 = valueTextView2;
    this.iconImageView3 = iconImageView3;
    this.valueTextView3 = valueTextView3;
    this.iconImageView4 = iconImageView4;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMiniWidgetMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMiniWidgetMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This overload always inflates include_mini_widget_medium, so a tree from the small layout
    // must come from IncludeMiniWidgetBinding.inflate; either bind still accepts a root with these
    // ids and widget classes.
    View root = inflater.inflate(Layouts.include_mini_widget_medium, parent, false);
    // attachToParent is handled here rather than by the inflater, so a true flag requires parent
    // to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMiniWidgetMediumBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Each id assignment comes before its lookup, so a break always leaves id naming the lookup
    // that returned null.
    missingId: {
      id = Ids.title_text_view;
      AppCompatTextView titleTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = Ids.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = Ids.icon_image_view_1;
      ImageView iconImageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImageView1 == null) {
        break missingId;
      }

      id = Ids.icon_image_view_2;
      ImageView iconImageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImageView2 == null) {
        break missingId;
      }

      id = Ids.value_text_view_1;
      AppCompatTextView valueTextView1 =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTextView1 == null) {
        break missingId;
      }

      id = Ids.value_text_view_2;
      AppCompatTextView valueTextView2 =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTextView2 == null) {
        break missingId;
      }

      id = Ids.icon_image_view_3;
      ImageView iconImageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImageView3 == null) {
        break missingId;
      }

      id = Ids.value_text_view_3;
      AppCompatTextView valueTextView3 =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTextView3 == null) {
        break missingId;
      }

      id = Ids.icon_image_view_4;
      ImageView iconImageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImageView4 == null) {
        break missingId;
      }

      // No lookup here, so container can never be the reported missing id; a root of any class
      // other than ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new IncludeMiniWidgetMediumBinding((ConstraintLayout) rootView, titleTextView,
          guideline, iconImageView1, iconImageView2, valueTextView1, valueTextView2, iconImageView3,
          valueTextView3, iconImageView4, container);
    }
    // For a missing guideline the message reads "Missing required view with ID:
    // <package>:id/guideline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
