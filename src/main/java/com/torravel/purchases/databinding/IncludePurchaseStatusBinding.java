/*
 * Binds the purchase status sub-layout, a ConstraintLayout holding title, subtitle, amount and
 * detail text views, an action button, an icon and a status card. It is reached either through its
 * own inflate or through the bind of the fragment binding that includes it. bind looks up each of
 * the seven children in a fixed order and returns a binding only when all are found, so every
 * public field is non-null once the object exists.
 */
package com.torravel.purchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdResources;
import resources.LayoutResources;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class IncludePurchaseStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Looked up from the root like the other children, not from inside any other bound view.
   */
  @NonNull
  public final MaterialCardView statusCard;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView detailText;

  private IncludePurchaseStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull MaterialButton actionButton,
      @NonNull TextView subtitleText, @NonNull ImageView iconImage,
      @NonNull MaterialCardView statusCard, @NonNull TextView amountText,
      @NonNull TextView detailText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.statusCard = statusCard;
    this.amountText = amountText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePurchaseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePurchaseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters without attaching it;
    // attachToParent alone controls addView.
    View root = inflater.inflate(LayoutResources.includePurchaseStatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePurchaseStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by the ID looked up last.
    int id;
    // For example, if titleText and actionButton are found but subtitleText is not, id holds
    // IdResources.subtitleText at the break, the exception names it and the remaining four lookups
    // are skipped.
    missingId: {
      id = IdResources.titleText;
      // findChildViewById is generic, so its result is cast to the declared type; a view with this
      // ID but another class throws ClassCastException instead of breaking out.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdResources.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = IdResources.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdResources.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = IdResources.statusCard;
      MaterialCardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = IdResources.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = IdResources.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new IncludePurchaseStatusBinding((ConstraintLayout) rootView, titleText, actionButton,
          subtitleText, iconImage, statusCard, amountText, detailText);
    }
    // Reached only through a break; getResourceName turns the stored ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
