/*
 * Wraps the activity_support layout in an object whose public final fields hold the root
 * ConstraintLayout and thirteen named child views. Callers get an instance from inflate, which
 * builds the view tree and passes its root to bind, or they call bind directly on a tree that
 * already exists. bind looks up each ID in a fixed order and constructs the object only when every
 * lookup succeeds, so no field is ever null once an instance exists. When a lookup fails, bind
 * throws and names the missing ID.
 */
package com.torravel.tallinnbusstrolltramm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torravel.tallinnbusstrolltramm.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Chip elronChip;

  @NonNull
  public final FloatingActionButton emailFab;

  @NonNull
  public final TextView genericMessageEmail;

  @NonNull
  public final TextView genericMessageWhatsapp;

  /**
   * Bound from the ID supportContactsCv. supportContactsCard, supportDischargeText,
   * supportEmailCard and supportWhatsappCard all carry names that differ from their layout IDs, so
   * search by ID when editing the XML.
   */
  @NonNull
  public final MaterialCardView supportContactsCard;

  @NonNull
  public final TextView supportDischargeText;

  @NonNull
  public final MaterialCardView supportEmailCard;

  @NonNull
  public final MaterialCardView supportWhatsappCard;

  @NonNull
  public final Chip tltChip;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FloatingActionButton whatsappFab;

  /**
   * The constructor is private, so bind is the only route to an instance, and bind passes in only
   * views it has already found.
   */
  private ActivitySupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsContainer, @NonNull AppBarLayout appBarLayout,
      @NonNull Chip elronChip, @NonNull FloatingActionButton emailFab,
      @NonNull TextView genericMessageEmail, @NonNull TextView genericMessageWhatsapp,
      @NonNull MaterialCardView supportContactsCard, @NonNull TextView supportDischargeText,
      @NonNull MaterialCardView supportEmailCard, @NonNull MaterialCardView supportWhatsappCard,
      @NonNull Chip tltChip, @NonNull Toolbar toolbar,
      @NonNull FloatingActionButton whatsappFab) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.appBarLayout = appBarLayout;
    this.elronChip = elronChip;
    this.emailFab = emailFab;
    this.genericMessageEmail = genericMessageEmail;
    this.genericMessageWhatsapp = genericMessageWhatsapp;
    this.supportContactsCard = supportContactsCard;
    this.supportDischargeText = supportDischargeText;
    this.supportEmailCard = supportEmailCard;
    this.supportWhatsappCard = supportWhatsappCard;
    this.tltChip = tltChip;
    this.toolbar = toolbar;
    this.whatsappFab = whatsappFab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater returns the parent rather
    // than the new root, and bind would search the wrong view. The parent is still passed so that
    // the root receives layout params suited to it.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      // Attachment is done here by hand instead. When attachToParent is true, parent must be
      // non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Each step records the ID it looks up so a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks past the return, leaving id holding the ID that
    // failed, and control falls through to the throw below.
    missingId: {
      // Lookup order decides which ID is reported when several are missing. For example, if both
      // elronChip and toolbar are absent, the chain stops at elronChip and only that ID appears in
      // the message.
      id = R.id.adsContainer;
      FrameLayout adsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.elronChip;
      Chip elronChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (elronChip == null) {
        break missingId;
      }

      id = R.id.emailFab;
      FloatingActionButton emailFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (emailFab == null) {
        break missingId;
      }

      id = R.id.generic_message_email;
      TextView genericMessageEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (genericMessageEmail == null) {
        break missingId;
      }

      id = R.id.generic_message_whatsapp;
      TextView genericMessageWhatsapp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (genericMessageWhatsapp == null) {
        break missingId;
      }

      id = R.id.supportContactsCv;
      MaterialCardView supportContactsCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (supportContactsCard == null) {
        break missingId;
      }

      id = R.id.supportDischargeTv;
      TextView supportDischargeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supportDischargeText == null) {
        break missingId;
      }

      id = R.id.supportEmailCv;
      MaterialCardView supportEmailCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (supportEmailCard == null) {
        break missingId;
      }

      id = R.id.supportWhatsappCv;
      MaterialCardView supportWhatsappCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (supportWhatsappCard == null) {
        break missingId;
      }

      id = R.id.tltChip;
      Chip tltChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (tltChip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.whatsappFab;
      FloatingActionButton whatsappFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (whatsappFab == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have returned a view.
      return new ActivitySupportBinding((ConstraintLayout) rootView, adsContainer, appBarLayout,
          elronChip, emailFab, genericMessageEmail, genericMessageWhatsapp, supportContactsCard,
          supportDischargeText, supportEmailCard, supportWhatsappCard, tltChip, toolbar,
          whatsappFab);
    }
    // getResourceName turns the numeric ID into a string of the form package:type/entry. A missing
    // toolbar, for instance, yields a message ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
