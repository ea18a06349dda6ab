/*
 * Binds a RelativeLayout-rooted layout with four icon and text item pairs, four info text views,
 * and a status icon with its text, fourteen children in all. Both inflate overloads pass the root
 * to bind, which resolves the children in a fixed order: item pairs first, then info texts, then
 * status. A holder is built only when all fourteen are found, so its public final fields can be
 * used without null checks.
 */
package com.torravel.weathersubmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.tallinnbusstrolltramm.R;

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView firstItemIcon;

  @NonNull
  public final TextView firstItemText;

  @NonNull
  public final ImageView secondItemIcon;

  @NonNull
  public final TextView secondItemText;

  @NonNull
  public final ImageView thirdItemIcon;

  @NonNull
  public final TextView thirdItemText;

  @NonNull
  public final ImageView fourthItemIcon;

  @NonNull
  public final TextView fourthItemText;

  @NonNull
  public final TextView firstInfoText;

  @NonNull
  public final TextView secondInfoText;

  @NonNull
  public final TextView thirdInfoText;

  @NonNull
  public final TextView fourthInfoText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  /**
   * Private, so only bind creates holders. The argument order must match bind's call, and several
   * parameters share a type, so a swapped pair of TextViews would compile without error.
   */
  private NotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firstItemIcon, @NonNull TextView firstItemText,
      @NonNull ImageView secondItemIcon, @NonNull TextView secondItemText,
      @NonNull ImageView thirdItemIcon, @NonNull TextView thirdItemText,
      @NonNull ImageView fourthItemIcon, @NonNull TextView fourthItemText,
      @NonNull TextView firstInfoText, @NonNull TextView secondInfoText,
      @NonNull TextView thirdInfoText, @NonNull TextView fourthInfoText,
      @NonNull ImageView statusIcon, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.firstItemIcon = firstItemIcon;
    this.firstItemText = firstItemText;
    this.secondItemIcon = secondItemIcon;
    this.secondItemText = secondItemText;
    this.thirdItemIcon = thirdItemIcon;
    this.thirdItemText = thirdItemText;
    this.fourthItemIcon = fourthItemIcon;
    this.fourthItemText = fourthItemText;
    this.firstInfoText = firstInfoText;
    this.secondInfoText = secondInfoText;
    this.thirdInfoText = thirdInfoText;
    this.fourthInfoText = fourthInfoText;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  /**
   * Returns the root as a RelativeLayout, narrower than the View the interface asks for, so
   * callers can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the parent only shapes layout params; adding is done below and needs
    // a non-null parent when requested.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required child view that is missing.
    int id;
    // Each failed lookup breaks with id set to the id just tried. Success returns from inside the
    // block, so the lines after it run only when a view is missing.
    missingId: {
      id = R.id.first_item_icon;
      ImageView firstItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstItemIcon == null) {
        break missingId;
      }

      id = R.id.first_item_text;
      TextView firstItemText = ViewBindings.findChildViewById(rootView, id);
      if (firstItemText == null) {
        break missingId;
      }

      id = R.id.second_item_icon;
      ImageView secondItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondItemIcon == null) {
        break missingId;
      }

      id = R.id.second_item_text;
      TextView secondItemText = ViewBindings.findChildViewById(rootView, id);
      if (secondItemText == null) {
        break missingId;
      }

      id = R.id.third_item_icon;
      ImageView thirdItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemIcon == null) {
        break missingId;
      }

      id = R.id.third_item_text;
      TextView thirdItemText = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemText == null) {
        break missingId;
      }

      id = R.id.fourth_item_icon;
      ImageView fourthItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthItemIcon == null) {
        break missingId;
      }

      id = R.id.fourth_item_text;
      TextView fourthItemText = ViewBindings.findChildViewById(rootView, id);
      if (fourthItemText == null) {
        break missingId;
      }

      // Info texts are checked only after all four item pairs are found. If fourth_item_text and
      // first_info_text are both absent, the message names fourth_item_text.
      id = R.id.first_info_text;
      TextView firstInfoText = ViewBindings.findChildViewById(rootView, id);
      if (firstInfoText == null) {
        break missingId;
      }

      id = R.id.second_info_text;
      TextView secondInfoText = ViewBindings.findChildViewById(rootView, id);
      if (secondInfoText == null) {
        break missingId;
      }

      id = R.id.third_info_text;
      TextView thirdInfoText = ViewBindings.findChildViewById(rootView, id);
      if (thirdInfoText == null) {
        break missingId;
      }

      id = R.id.fourth_info_text;
      TextView fourthInfoText = ViewBindings.findChildViewById(rootView, id);
      if (fourthInfoText == null) {
        break missingId;
      }

      // The status pair is checked last, so a missing status view is reported only when every item
      // and info view exists.
      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // lookups pass.
      return new NotificationLayoutBinding((RelativeLayout) rootView, firstItemIcon, firstItemText,
          secondItemIcon, secondItemText, thirdItemIcon, thirdItemText, fourthItemIcon,
          fourthItemText, firstInfoText, secondInfoText, thirdInfoText, fourthInfoText, statusIcon,
          statusText);
    }
    // Converts the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
