/*
 * Holds typed references to the views of a GDPR settings screen layout built from plain Button and
 * CheckBox widgets and an appcompat Toolbar. inflate builds the view tree from that layout and
 * passes its root to bind. bind finds fifteen required children by id and throws with the missing
 * id's name if any lookup fails, so an instance exists only when all of them are present.
 */
package com.alrofen.gdpr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityGdprSettingsBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout only after every child has been found, so a root of
   * another type fails with ClassCastException instead of the missing-view message.
   */
  private final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  public final CheckBox checkBox;

  public final View view1;

  public final View view2;

  /**
   * textView1 is bound to settingsText3, and textView2 and textView3 to settingsText1 and
   * settingsText2. The field numbers are positional and are not id numbers.
   */
  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final Button button1;

  public final TextView textView4;

  public final TextView textView5;

  public final Button button2;

  public final TextView textView6;

  public final CheckBox checkBox2;

  /**
   * The appcompat Toolbar type means the layout's toolbar view must be an instance of that class,
   * or the assignment in bind fails with ClassCastException.
   */
  public final Toolbar toolbar;

  public final TextView textView7;

  private ActivityGdprSettingsBinding(ConstraintLayout rootView,
      AppBarLayout appBarLayout, CheckBox checkBox, View view1,
      View view2, TextView textView1, TextView textView2,
      TextView textView3, Button button1, TextView textView4,
      TextView textView5, Button button2, TextView textView6,
      CheckBox checkBox2, Toolbar toolbar, TextView textView7) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.checkBox = checkBox;
    this.view1 = view1;
    this.view2 = view2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.button1 = button1;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.button2 = button2;
    this.textView6 = textView6;
    this.checkBox2 = checkBox2;
    this.toolbar = toolbar;
    this.textView7 = textView7;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves children in a fixed order, each lookup nested inside the success of the previous one.
   * The first null ends the chain and drops out of the labelled block to the throw. If
   * settingsButton2 is missing, for instance, textView6, checkBox2, toolbar and textView7 are
   * never searched, and the error names settingsButton2.
   */
  public static ActivityGdprSettingsBinding bind(View rootView) {
    // Updated before each lookup so that, after a failed one, it still holds the id that returned
    // null.
    int id;
    missingId: {
      id = gdprres.GdprIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout != null) {
        id = gdprres.GdprIds.settingsCheckBox1;
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
          id = gdprres.GdprIds.settingsView1;
          View view1 = ViewBindings.findChildViewById(rootView, id);
          if (view1 != null) {
            id = gdprres.GdprIds.settingsView2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 != null) {
              id = gdprres.GdprIds.settingsText3;
              TextView textView1 = ViewBindings.findChildViewById(rootView, id);
              if (textView1 != null) {
                id = gdprres.GdprIds.settingsText1;
                TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                if (textView2 != null) {
                  id = gdprres.GdprIds.settingsText2;
                  TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                  if (textView3 != null) {
                    id = gdprres.GdprIds.settingsButton1;
                    Button button1 = ViewBindings.findChildViewById(rootView, id);
                    if (button1 != null) {
                      id = gdprres.GdprIds.settingsText6;
                      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
                      if (textView4 != null) {
                        id = gdprres.GdprIds.settingsText7;
                        TextView textView5 = ViewBindings.findChildViewById(rootView, id);
                        if (textView5 != null) {
                          id = gdprres.GdprIds.settingsButton2;
                          Button button2 = ViewBindings.findChildViewById(rootView, id);
                          if (button2 != null) {
                            id = gdprres.GdprIds.settingsText8;
                            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
                            if (textView6 != null) {
                              id = gdprres.GdprIds.settingsCheckBox2;
                              CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
                              if (checkBox2 != null) {
                                id = gdprres.GdprIds.toolbar;
                                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                  id = gdprres.GdprIds.settingsText9;
                                  TextView textView7 = ViewBindings.findChildViewById(rootView, id);
                                  if (textView7 != null) {
                                    return new ActivityGdprSettingsBinding((ConstraintLayout) rootView,
                                        appBarLayout, checkBox, view1, view2, textView1, textView2,
                                        textView3, button1, textView4, textView5, button2, textView6,
                                        checkBox2, toolbar, textView7);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Converts the numeric id into its resource name so that the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityGdprSettingsBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so no parent layout params are generated and the root is not attached.
    return inflate(inflater, null, false);
  }

  public static ActivityGdprSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. The parent only shapes layout params, and attachment happens
    // once, by the explicit addView below.
    View root = inflater.inflate(gdprres.GdprLayouts.activityGdprSettings, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
