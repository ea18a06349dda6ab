/*
 * Binds the sync variant of the purchase status sub-layout: the views of the plain status layout
 * plus a sync container, a list view, its status text, a second button and a guideline. bind
 * searches the root for all twelve children in a fixed order, stopping at the first that is
 * absent, so the private constructor only receives non-null views. The sync fragment binding calls
 * bind on the included root, while inflate serves standalone use.
 */
package com.torravel.purchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdResources;
import resources.LayoutResources;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class IncludePurchaseStatusWithSyncBinding implements ViewBinding {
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
   * A nested ConstraintLayout distinct from the root; the sync list and its status text are still
   * looked up from the root, not from this container.
   */
  @NonNull
  public final ConstraintLayout syncContainer;

  /**
   * A plain ListView exposed as is; nothing in this binding sets an adapter on it.
   */
  @NonNull
  public final ListView syncList;

  @NonNull
  public final TextView syncStatusText;

  @NonNull
  public final MaterialCardView statusCard;

  @NonNull
  public final TextView amountText;

  /**
   * A second MaterialButton that the non-sync status layout does not have, required like the rest.
   */
  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView detailText;

  /**
   * A Guideline is a View subclass, so it is found and null-checked like the visible children, and
   * a layout without it fails bind.
   */
  @NonNull
  public final Guideline contentGuideline;

  private IncludePurchaseStatusWithSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull MaterialButton actionButton,
      @NonNull TextView subtitleText, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout syncContainer, @NonNull ListView syncList,
      @NonNull TextView syncStatusText, @NonNull MaterialCardView statusCard,
      @NonNull TextView amountText, @NonNull MaterialButton secondaryButton,
      @NonNull TextView detailText, @NonNull Guideline contentGuideline) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.syncContainer = syncContainer;
    this.syncList = syncList;
    this.syncStatusText = syncStatusText;
    this.statusCard = statusCard;
    this.amountText = amountText;
    this.secondaryButton = secondaryButton;
    this.detailText = detailText;
    this.contentGuideline = contentGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePurchaseStatusWithSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePurchaseStatusWithSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutResources.includePurchaseStatusWithSync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePurchaseStatusWithSyncBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by the ID looked up last.
    int id;
    // The first missing view ends the search. For example, with the first four children present
    // and syncContainer absent, id holds IdResources.syncContainer at the break and the seven
    // later lookups never run.
    missingId: {
      id = IdResources.titleText;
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

      // The sync views are checked between the icon and the status card, so when syncList and
      // statusCard are both absent the message names syncList.
      id = IdResources.syncContainer;
      ConstraintLayout syncContainer = ViewBindings.findChildViewById(rootView, id);
      if (syncContainer == null) {
        break missingId;
      }

      id = IdResources.syncList;
      ListView syncList = ViewBindings.findChildViewById(rootView, id);
      if (syncList == null) {
        break missingId;
      }

      id = IdResources.syncStatusText;
      TextView syncStatusText = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusText == null) {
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

      id = IdResources.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = IdResources.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = IdResources.contentGuideline;
      Guideline contentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentGuideline == null) {
        break missingId;
      }

      // The root is cast without a check, and the arguments must keep the constructor's parameter
      // order, since several share a type and a swap would still compile.
      return new IncludePurchaseStatusWithSyncBinding((ConstraintLayout) rootView, titleText,
          actionButton, subtitleText, iconImage, syncContainer, syncList, syncStatusText,
          statusCard, amountText, secondaryButton, detailText, contentGuideline);
    }
    // Reached only through a break, with id holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
