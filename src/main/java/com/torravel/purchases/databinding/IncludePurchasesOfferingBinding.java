/*
 * Binds the offering sub-layout, a ConstraintLayout root holding two cards, two guidelines, a
 * purchase button, a chip and eleven text views. bind looks up all seventeen children from the
 * root in a fixed order and builds the binding only when every one is found; otherwise it throws
 * NullPointerException naming the first missing ID. FragmentPurchasesBinding calls bind on its
 * included root, so a missing child here surfaces while that fragment's layout is being bound.
 * inflate is the path for standalone use.
 */
package com.torravel.purchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdResources;
import resources.LayoutResources;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

public final class IncludePurchasesOfferingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView offerCard;

  /**
   * Guidelines are Views in the hierarchy, so they are required like the visible children, and a
   * layout without one fails bind.
   */
  @NonNull
  public final Guideline offerGuideline;

  @NonNull
  public final TextView offerTitleText;

  @NonNull
  public final TextView offerSubtitleText;

  /**
   * Typed as the framework Button rather than MaterialButton, so the cast in bind accepts any
   * Button subclass.
   */
  @NonNull
  public final Button purchaseButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final MaterialCardView featuredCard;

  @NonNull
  public final Guideline featuredGuideline;

  @NonNull
  public final TextView featuredTitleText;

  @NonNull
  public final TextView featuredSubtitleText;

  @NonNull
  public final TextView featuredPriceText;

  @NonNull
  public final TextView benefitText;

  @NonNull
  public final TextView badgeText;

  /**
   * Required in addition to badgeText; bind fails if either one is absent.
   */
  @NonNull
  public final Chip badgeChip;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final TextView restoreText;

  private IncludePurchasesOfferingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView offerCard, @NonNull Guideline offerGuideline,
      @NonNull TextView offerTitleText, @NonNull TextView offerSubtitleText,
      @NonNull Button purchaseButton, @NonNull TextView priceText,
      @NonNull MaterialCardView featuredCard, @NonNull Guideline featuredGuideline,
      @NonNull TextView featuredTitleText, @NonNull TextView featuredSubtitleText,
      @NonNull TextView featuredPriceText, @NonNull TextView benefitText,
      @NonNull TextView badgeText, @NonNull Chip badgeChip, @NonNull TextView footnoteText,
      @NonNull TextView legalText, @NonNull TextView restoreText) {
    this.rootView = rootView;
    this.offerCard = offerCard;
    this.offerGuideline = offerGuideline;
    this.offerTitleText = offerTitleText;
    this.offerSubtitleText = offerSubtitleText;
    this.purchaseButton = purchaseButton;
    this.priceText = priceText;
    this.featuredCard = featuredCard;
    this.featuredGuideline = featuredGuideline;
    this.featuredTitleText = featuredTitleText;
    this.featuredSubtitleText = featuredSubtitleText;
    this.featuredPriceText = featuredPriceText;
    this.benefitText = benefitText;
    this.badgeText = badgeText;
    this.badgeChip = badgeChip;
    this.footnoteText = footnoteText;
    this.legalText = legalText;
    this.restoreText = restoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePurchasesOfferingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePurchasesOfferingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters without attaching it;
    // attachToParent alone controls addView.
    View root = inflater.inflate(LayoutResources.includePurchasesOffering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePurchasesOfferingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by the ID looked up last.
    int id;
    // For example, with the first six children present and featuredCard absent, id holds
    // IdResources.featuredCard at the break, so the exception names it and the remaining ten
    // lookups never run.
    missingId: {
      id = IdResources.offerCard;
      MaterialCardView offerCard = ViewBindings.findChildViewById(rootView, id);
      if (offerCard == null) {
        break missingId;
      }

      id = IdResources.offerGuideline;
      Guideline offerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (offerGuideline == null) {
        break missingId;
      }

      id = IdResources.offerTitleText;
      TextView offerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (offerTitleText == null) {
        break missingId;
      }

      id = IdResources.offerSubtitleText;
      TextView offerSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (offerSubtitleText == null) {
        break missingId;
      }

      id = IdResources.purchaseButton;
      // Any view under this ID that is not a Button throws ClassCastException here rather than
      // breaking out as missing.
      Button purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = IdResources.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = IdResources.featuredCard;
      MaterialCardView featuredCard = ViewBindings.findChildViewById(rootView, id);
      if (featuredCard == null) {
        break missingId;
      }

      id = IdResources.featuredGuideline;
      Guideline featuredGuideline = ViewBindings.findChildViewById(rootView, id);
      if (featuredGuideline == null) {
        break missingId;
      }

      id = IdResources.featuredTitleText;
      TextView featuredTitleText = ViewBindings.findChildViewById(rootView, id);
      if (featuredTitleText == null) {
        break missingId;
      }

      id = IdResources.featuredSubtitleText;
      TextView featuredSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (featuredSubtitleText == null) {
        break missingId;
      }

      id = IdResources.featuredPriceText;
      TextView featuredPriceText = ViewBindings.findChildViewById(rootView, id);
      if (featuredPriceText == null) {
        break missingId;
      }

      id = IdResources.benefitText;
      TextView benefitText = ViewBindings.findChildViewById(rootView, id);
      if (benefitText == null) {
        break missingId;
      }

      id = IdResources.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = IdResources.badgeChip;
      // The generic lookup is cast to Chip, so a plain TextView under this ID fails with
      // ClassCastException.
      Chip badgeChip = ViewBindings.findChildViewById(rootView, id);
      if (badgeChip == null) {
        break missingId;
      }

      id = IdResources.footnoteText;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = IdResources.legalText;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = IdResources.restoreText;
      TextView restoreText = ViewBindings.findChildViewById(rootView, id);
      if (restoreText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order;
      // swapping two TextViews here would compile yet wire the wrong views.
      return new IncludePurchasesOfferingBinding((ConstraintLayout) rootView, offerCard,
          offerGuideline, offerTitleText, offerSubtitleText, purchaseButton, priceText,
          featuredCard, featuredGuideline, featuredTitleText, featuredSubtitleText,
          featuredPriceText, benefitText, badgeText, badgeChip, footnoteText, legalText,
          restoreText);
    }
    // Reached only through a break; getResourceName turns the stored ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
