/*
 * Binds the fragment_maps layout, exposing an app bar, a toolbar, a chip, a slider and four
 * floating action buttons from a ConstraintLayout root. inflate builds the tree, optionally
 * attaches it to a parent, and forwards the root to bind. bind performs eight id lookups in a
 * fixed order and casts each hit to its Material component class; the first miss ends the sequence
 * with a NullPointerException naming that id. The fields are final and set once, so the holder
 * reflects the views found when bind ran.
 */
package com.torravel.weathersubmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;

public final class FragmentMapsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Chip chip;

  /**
   * actionButton1 to actionButton4 map by number to action_button_1 to action_button_4, and each
   * one is looked up separately.
   */
  @NonNull
  public final FloatingActionButton actionButton1;

  @NonNull
  public final FloatingActionButton actionButton2;

  @NonNull
  public final FloatingActionButton actionButton3;

  @NonNull
  public final FloatingActionButton actionButton4;

  @NonNull
  public final Slider slider;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentMapsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Chip chip,
      @NonNull FloatingActionButton actionButton1, @NonNull FloatingActionButton actionButton2,
      @NonNull FloatingActionButton actionButton3, @NonNull FloatingActionButton actionButton4,
      @NonNull Slider slider, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.chip = chip;
    this.actionButton1 = actionButton1;
    this.actionButton2 = actionButton2;
    this.actionButton3 = actionButton3;
    this.actionButton4 = actionButton4;
    this.slider = slider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the root is created detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; the root is added to parent by hand below, which
    // assumes parent is non-null when the flag is true.
    View root = inflater.inflate(Layouts.fragment_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // id is overwritten before every lookup, so on a break it still holds the id that just failed;
    // for example, with chip present and action_button_3 absent, the message names
    // action_button_3.
    missingId: {
      id = Ids.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = Ids.chip;
      Chip chip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = Ids.action_button_1;
      FloatingActionButton actionButton1 =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton1 == null) {
        break missingId;
      }

      id = Ids.action_button_2;
      FloatingActionButton actionButton2 =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton2 == null) {
        break missingId;
      }

      id = Ids.action_button_3;
      FloatingActionButton actionButton3 =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton3 == null) {
        break missingId;
      }

      id = Ids.action_button_4;
      FloatingActionButton actionButton4 =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton4 == null) {
        break missingId;
      }

      id = Ids.slider;
      Slider slider = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // toolbar is checked last, so its absence is reported only after the other seven ids have
      // all resolved.
      id = Ids.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast as the last step, so a root of another class passes every lookup and then
      // fails with ClassCastException.
      return new FragmentMapsBinding((ConstraintLayout) rootView, appBarLayout, chip, actionButton1,
          actionButton2, actionButton3, actionButton4, slider, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
