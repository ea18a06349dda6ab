/*
 * Holds typed references to the 27 named views of the purchases offering layout, plus its
 * ConstraintLayout root, so callers reach each view through a field instead of looking it up by
 * id. Callers start at inflate, which builds the view tree from the layout resource and passes it
 * to bind. They can also call bind directly on a tree that already exists. bind looks up every id
 * in a fixed order and builds the object only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first id that was not found. Every field is final, so a binding
 * stays tied to the one tree it was built from.
 */
package com.torravel.purchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import b2.LayoutResources;
import b2.ResourceIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for @layout/include_purchases_offering_with_sync. */
public final class IncludePurchasesOfferingWithSyncBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout there, so a root of another class fails with
   * ClassCastException. It is private and reached only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * A ConstraintLayout Guideline is a positioning helper, yet bind still requires it like any
   * visible view, and a layout without it fails to bind.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * A nested ConstraintLayout found by id beneath the root; it is a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout featuresLayout;

  /**
   * bind only fetches this ListView; its rows depend on whatever adapter the caller sets on it.
   */
  @NonNull
  public final ListView featuresList;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ListView optionsList;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView badgeText;

  /**
   * Typed as plain Button, unlike primaryButton and secondaryButton, so the cast in bind accepts
   * any Button subclass for this id.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final Guideline midGuideline;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView statusText;

  /**
   * bind casts this lookup to Chip, so a view of another class under this id throws
   * ClassCastException there.
   */
  @NonNull
  public final Chip chipView;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView closingText;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup; the
   * constructor stores the arguments with no checks of its own.
   */
  private IncludePurchasesOfferingWithSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull Guideline startGuideline,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout featuresLayout, @NonNull ListView featuresList,
      @NonNull ConstraintLayout detailsLayout, @NonNull ListView optionsList,
      @NonNull TextView priceText, @NonNull Guideline endGuideline, @NonNull TextView badgeText,
      @NonNull Button actionButton, @NonNull TextView footerText,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialCardView infoCard, @NonNull Guideline midGuideline,
      @NonNull TextView labelText, @NonNull TextView valueText, @NonNull TextView noteText,
      @NonNull TextView hintText, @NonNull TextView statusText, @NonNull Chip chipView,
      @NonNull TextView tagText, @NonNull TextView summaryText, @NonNull Guideline bottomGuideline,
      @NonNull TextView closingText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.startGuideline = startGuideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.featuresLayout = featuresLayout;
    this.featuresList = featuresList;
    this.detailsLayout = detailsLayout;
    this.optionsList = optionsList;
    this.priceText = priceText;
    this.endGuideline = endGuideline;
    this.badgeText = badgeText;
    this.actionButton = actionButton;
    this.footerText = footerText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.infoCard = infoCard;
    this.midGuideline = midGuideline;
    this.labelText = labelText;
    this.valueText = valueText;
    this.noteText = noteText;
    this.hintText = hintText;
    this.statusText = statusText;
    this.chipView = chipView;
    this.tagText = tagText;
    this.summaryText = summaryText;
    this.bottomGuideline = bottomGuideline;
    this.closingText = closingText;
  }

  /**
   * Returns the same root on every call, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not turned into LayoutParams, so the
   * caller must supply params or add the view to a container that generates defaults.
   */
  @NonNull
  public static IncludePurchasesOfferingWithSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePurchasesOfferingWithSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false for attaching lets the inflater build LayoutParams of the
    // parent's type, while the actual add is left to the step below.
    View root = inflater.inflate(LayoutResources.include_purchases_offering_with_sync, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent or
    // this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the missing-view check covers both paths.
    return bind(root);
  }

  @NonNull
  public static IncludePurchasesOfferingWithSyncBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. It is set before each lookup so that, after a break, it
    // still names the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error code after it and skips
    // construction, so reaching the return means all 27 lookups succeeded.
    missingId: {
      id = ResourceIds.card_view;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, returning null when nothing matches. The cast throws ClassCastException if the
      // match has another class.
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Lookups run in constructor-argument order, so when several views are absent only the first
      // in this order is reported.
      id = ResourceIds.start_guideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ResourceIds.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.features_layout;
      ConstraintLayout featuresLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (featuresLayout == null) {
        break missingId;
      }

      id = ResourceIds.features_list;
      ListView featuresList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (featuresList == null) {
        break missingId;
      }

      id = ResourceIds.details_layout;
      ConstraintLayout detailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ResourceIds.options_list;
      ListView optionsList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = ResourceIds.price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.end_guideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ResourceIds.badge_text;
      TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = ResourceIds.action_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.primary_button;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.secondary_button;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.info_card;
      MaterialCardView infoCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = ResourceIds.mid_guideline;
      Guideline midGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (midGuideline == null) {
        break missingId;
      }

      id = ResourceIds.label_text;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.value_text;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.note_text;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ResourceIds.hint_text;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.chip_view;
      Chip chipView = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipView == null) {
        break missingId;
      }

      id = ResourceIds.tag_text;
      TextView tagText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = ResourceIds.summary_text;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ResourceIds.bottom_guideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ResourceIds.closing_text;
      TextView closingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closingText == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup, so a missing child is reported
      // before a wrong root class is.
      return new IncludePurchasesOfferingWithSyncBinding((ConstraintLayout) rootView, cardView,
          startGuideline, titleText, subtitleText, featuresLayout, featuresList, detailsLayout,
          optionsList, priceText, endGuideline, badgeText, actionButton, footerText, primaryButton,
          secondaryButton, infoCard, midGuideline, labelText, valueText, noteText, hintText,
          statusText, chipView, tagText, summaryText, bottomGuideline, closingText);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if only
    // closing_text is absent, the message ends with the full name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves the caller with no partly built binding; nothing has been stored
    // anywhere yet.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
