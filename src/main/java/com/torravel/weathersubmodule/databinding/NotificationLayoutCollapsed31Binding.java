/*
 * Binds a RelativeLayout-rooted layout with three icon and text item pairs, two collapsed text
 * views, four info text views and a status icon with its text, fourteen children in all. bind
 * looks these up in a fixed order and creates the holder only when every lookup succeeds.
 * Otherwise it throws with the first missing id's name. Most ids are the same ones the four-item
 * notification binding uses, and each lookup searches only the root it is given.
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

public final class NotificationLayoutCollapsed31Binding implements ViewBinding {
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

  /**
   * Declared and looked up before the two collapsed texts. The other three info texts come after
   * them, and bind follows the same order.
   */
  @NonNull
  public final TextView firstInfoText;

  /**
   * These two collapsed text views are the only children whose ids the four-item notification
   * binding does not look up.
   */
  @NonNull
  public final TextView collapsedFirstText;

  @NonNull
  public final TextView collapsedSecondText;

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
   * The parameter order must match the arguments in bind's return statement. Many parameters are
   * TextViews, so a swap would compile but bind the wrong views.
   */
  private NotificationLayoutCollapsed31Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firstItemIcon, @NonNull TextView firstItemText,
      @NonNull ImageView secondItemIcon, @NonNull TextView secondItemText,
      @NonNull ImageView thirdItemIcon, @NonNull TextView thirdItemText,
      @NonNull TextView firstInfoText, @NonNull TextView collapsedFirstText,
      @NonNull TextView collapsedSecondText, @NonNull TextView secondInfoText,
      @NonNull TextView thirdInfoText, @NonNull TextView fourthInfoText,
      @NonNull ImageView statusIcon, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.firstItemIcon = firstItemIcon;
    this.firstItemText = firstItemText;
    this.secondItemIcon = secondItemIcon;
    this.secondItemText = secondItemText;
    this.thirdItemIcon = thirdItemIcon;
    this.thirdItemText = thirdItemText;
    this.firstInfoText = firstInfoText;
    this.collapsedFirstText = collapsedFirstText;
    this.collapsedSecondText = collapsedSecondText;
    this.secondInfoText = secondInfoText;
    this.thirdInfoText = thirdInfoText;
    this.fourthInfoText = fourthInfoText;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  /**
   * Returns the root as a RelativeLayout, so callers can use it as one without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutCollapsed31Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutCollapsed31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attach is fixed to false. The addView below
    // runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_layout_collapsed_31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutCollapsed31Binding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required child view that is missing.
    int id;
    // A failed lookup breaks out of this block with id unchanged; the return inside it means the
    // code after the block handles only failures.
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

      id = R.id.first_info_text;
      TextView firstInfoText = ViewBindings.findChildViewById(rootView, id);
      if (firstInfoText == null) {
        break missingId;
      }

      // Checked after first_info_text and before second_info_text. For example, with
      // collapsed_second_text and second_info_text both missing, the message names
      // collapsed_second_text.
      id = R.id.collapsed_first_text;
      TextView collapsedFirstText = ViewBindings.findChildViewById(rootView, id);
      if (collapsedFirstText == null) {
        break missingId;
      }

      id = R.id.collapsed_second_text;
      TextView collapsedSecondText = ViewBindings.findChildViewById(rootView, id);
      if (collapsedSecondText == null) {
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

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new NotificationLayoutCollapsed31Binding((RelativeLayout) rootView, firstItemIcon,
          firstItemText, secondItemIcon, secondItemText, thirdItemIcon, thirdItemText,
          firstInfoText, collapsedFirstText, collapsedSecondText, secondInfoText, thirdInfoText,
          fourthInfoText, statusIcon, statusText);
    }
    // Resolves the id left by the failed lookup into its package:id/entry name, so the exception
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
