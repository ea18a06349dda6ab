/*
 * Holds typed references to the views of one GDPR settings screen layout and builds them from an
 * inflated tree. The inflate overloads inflate that layout without attaching it, optionally add it
 * to a parent, then hand the root to bind. bind looks up seventeen required children by id and
 * fails fast with the id's name if any is absent. Callers read the public final fields after
 * creation, and none of them is null, because bind constructs the object only once every lookup
 * has succeeded.
 */
package com.alrofen.gdpr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivityGdprSettings2Binding implements ViewBinding {
  /**
   * The inflated root itself. bind casts it to ConstraintLayout only after all child lookups
   * succeed, so a root of another type throws ClassCastException rather than the missing-view
   * error.
   */
  private final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  /**
   * A MaterialCheckBox here, while checkBox2 is a plain CheckBox. The variable type in bind sets
   * the cast applied to each looked-up view, so a widget of the wrong class fails with
   * ClassCastException.
   */
  public final MaterialCheckBox checkBox;

  public final View view1;

  public final View view2;

  /**
   * Field numbers do not follow the id numbers: textView1 is bound to settingsText4 and textView3
   * to settingsText1, so check bind before renaming or reordering.
   */
  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final MaterialButton button1;

  public final TextView textView5;

  public final TextView textView6;

  public final LinearProgressIndicator progressIndicator;

  public final MaterialButton button2;

  public final TextView textView7;

  public final CheckBox checkBox2;

  public final MaterialToolbar toolbar;

  public final TextView textView8;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityGdprSettings2Binding(ConstraintLayout rootView,
      AppBarLayout appBarLayout, MaterialCheckBox checkBox, View view1,
      View view2, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, MaterialButton button1,
      TextView textView5, TextView textView6,
      LinearProgressIndicator progressIndicator, MaterialButton button2,
      TextView textView7, CheckBox checkBox2, MaterialToolbar toolbar,
      TextView textView8) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.checkBox = checkBox;
    this.view1 = view1;
    this.view2 = view2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.button1 = button1;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.progressIndicator = progressIndicator;
    this.button2 = button2;
    this.textView7 = textView7;
    this.checkBox2 = checkBox2;
    this.toolbar = toolbar;
    this.textView8 = textView8;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each child with ViewBindings.findChildViewById in a fixed order and stores the
   * current id before every lookup. A null at any step skips the remaining nested ifs and falls
   * out of the labelled block, so id then names the first missing view. For example, if the
   * progress indicator is absent, the lookups stop there and the error names the progressIndicator
   * resource.
   */
  public static ActivityGdprSettings2Binding bind(View rootView) {
    int id;
    // The label only scopes the lookups and there is no break, so reaching the end of this block
    // means some view was missing.
    missingId: {
      id = gdprres.GdprIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout != null) {
        id = gdprres.GdprIds.settingsCheckBox1;
        MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
          id = gdprres.GdprIds.settingsView1;
          View view1 = ViewBindings.findChildViewById(rootView, id);
          if (view1 != null) {
            id = gdprres.GdprIds.settingsView2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 != null) {
              id = gdprres.GdprIds.settingsText4;
              TextView textView1 = ViewBindings.findChildViewById(rootView, id);
              if (textView1 != null) {
                id = gdprres.GdprIds.settingsText5;
                TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                if (textView2 != null) {
                  id = gdprres.GdprIds.settingsText1;
                  TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                  if (textView3 != null) {
                    id = gdprres.GdprIds.settingsText2;
                    TextView textView4 = ViewBindings.findChildViewById(rootView, id);
                    if (textView4 != null) {
                      id = gdprres.GdprIds.settingsButton1;
                      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
                      if (button1 != null) {
                        id = gdprres.GdprIds.settingsText6;
                        TextView textView5 = ViewBindings.findChildViewById(rootView, id);
                        if (textView5 != null) {
                          id = gdprres.GdprIds.settingsText7;
                          TextView textView6 = ViewBindings.findChildViewById(rootView, id);
                          if (textView6 != null) {
                            id = gdprres.GdprIds.progressIndicator;
                            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
                            if (progressIndicator != null) {
                              id = gdprres.GdprIds.settingsButton2;
                              MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
                              if (button2 != null) {
                                id = gdprres.GdprIds.settingsText8;
                                TextView textView7 = ViewBindings.findChildViewById(rootView, id);
                                if (textView7 != null) {
                                  id = gdprres.GdprIds.settingsCheckBox2;
                                  CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
                                  if (checkBox2 != null) {
                                    id = gdprres.GdprIds.toolbar;
                                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                      id = gdprres.GdprIds.settingsText9;
                                      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
                                      if (textView8 != null) {
                                        return new ActivityGdprSettings2Binding((ConstraintLayout) rootView,
                                            appBarLayout, checkBox, view1, view2, textView1,
                                            textView2, textView3, textView4, button1, textView5,
                                            textView6, progressIndicator, button2, textView7,
                                            checkBox2, toolbar, textView8);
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
      }
    }
    // getResourceName turns the failing integer id into its package:type/entry name so that the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException instead of returning null, so callers never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityGdprSettings2Binding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  public static ActivityGdprSettings2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent is used
    // only to build layout params and the view is added explicitly on the next step.
    View root = inflater.inflate(gdprres.GdprLayouts.activityGdprSettings2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    // The root is bound after attaching, so a missing view throws while the root is already in the
    // parent.
    return bind(root);
  }
}
