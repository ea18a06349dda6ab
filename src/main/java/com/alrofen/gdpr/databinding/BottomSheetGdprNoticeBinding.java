/*
 * Binds the GDPR notice bottom-sheet layout to typed fields. Both inflate overloads inflate the
 * layout and hand its root to bind, which looks up the button, title, body, consent check box and
 * link text under that root and builds the binding. The root must be a ConstraintLayout, because
 * bind casts it. Callers then read the public fields or getRoot, and no field changes after
 * construction.
 */
package com.alrofen.gdpr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetGdprNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox consentCheckBox;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  private BottomSheetGdprNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView titleText, @NonNull TextView bodyText, @NonNull CheckBox consentCheckBox,
      @NonNull TextView linkText) {
    this.rootView = rootView;
    this.button = button;
    this.consentCheckBox = consentCheckBox;
    this.linkText = linkText;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGdprNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGdprNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters, while false keeps the inflater from attaching the
    // view; attaching is done explicitly below, so one path serves both cases.
    View root = inflater.inflate(gdpr.Layouts.bottomSheetGdprNotice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGdprNoticeBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so when a lookup fails and the block is left early, the
    // message below names exactly that view.
    int id;
    // Each lookup breaks out of this labeled block on the first missing view, so only a complete
    // set reaches the constructor.
    missingId: {
      id = gdpr.Ids.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = gdpr.Ids.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = gdpr.Ids.bodyText;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = gdpr.Ids.consentCheckBox;
      CheckBox consentCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (consentCheckBox == null) {
        break missingId;
      }

      id = gdpr.Ids.linkText;
      TextView linkText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order (button, title, body, check box, link), not the
      // field order.
      return new BottomSheetGdprNoticeBinding((ConstraintLayout) rootView, button, titleText,
          bodyText, consentCheckBox, linkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
