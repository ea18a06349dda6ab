/*
 * Holds typed references to the five views of a GDPR notice bottom-sheet layout. inflate creates
 * the tree from that layout without attaching it and adds it to the parent only on request. bind
 * resolves two buttons, two text views and a MaterialCheckBox by id, and throws with the resource
 * name of the first one that is missing.
 */
package com.alrofen.gdpr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class BottomSheetGdprNotice2Binding implements ViewBinding {
  /**
   * Cast to ConstraintLayout in bind only after all five children are found.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton button1;

  public final MaterialButton button2;

  public final TextView textView1;

  public final MaterialCheckBox checkBox;

  public final TextView textView2;

  private BottomSheetGdprNotice2Binding(ConstraintLayout rootView,
      MaterialButton button1, MaterialButton button2, TextView textView1,
      MaterialCheckBox checkBox, TextView textView2) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.textView1 = textView1;
    this.checkBox = checkBox;
    this.textView2 = textView2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order noticeButton1, noticeButton2, noticeText1, noticeCheckBox,
   * noticeText2. If noticeText1 is absent, the later two are never searched and the exception
   * names the noticeText1 resource.
   */
  public static BottomSheetGdprNotice2Binding bind(View rootView) {
    int id;
    missingId: {
      id = gdprres.GdprIds.noticeButton1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 != null) {
        id = gdprres.GdprIds.noticeButton2;
        MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
        if (button2 != null) {
          id = gdprres.GdprIds.noticeText1;
          TextView textView1 = ViewBindings.findChildViewById(rootView, id);
          if (textView1 != null) {
            id = gdprres.GdprIds.noticeCheckBox;
            MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox != null) {
              id = gdprres.GdprIds.noticeText2;
              TextView textView2 = ViewBindings.findChildViewById(rootView, id);
              if (textView2 != null) {
                return new BottomSheetGdprNotice2Binding((ConstraintLayout) rootView, button1,
                    button2, textView1, checkBox, textView2);
              }
            }
          }
        }
      }
    }
    // id still holds the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BottomSheetGdprNotice2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetGdprNotice2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching is done once, by addView, and only when requested. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(gdprres.GdprLayouts.bottomSheetGdprNotice2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
