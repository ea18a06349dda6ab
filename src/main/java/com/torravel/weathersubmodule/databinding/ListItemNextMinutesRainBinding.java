/*
 * Binds a small ConstraintLayout item holding two plain Views, a rain bar and a spacer, exposed as
 * public final fields. Inflation funnels into bind, which checks both ids in order and returns a
 * holder only when both exist. Otherwise it throws with the first missing id's resource name.
 */
package com.torravel.weathersubmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.tallinnbusstrolltramm.R;

public final class ListItemNextMinutesRainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View rainBar;

  @NonNull
  public final View spacer;

  private ListItemNextMinutesRainBinding(@NonNull ConstraintLayout rootView, @NonNull View rainBar,
      @NonNull View spacer) {
    this.rootView = rootView;
    this.rainBar = rainBar;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNextMinutesRainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNextMinutesRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching waits for the addView below and needs
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.list_item_next_minutes_rain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNextMinutesRainBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.rain_bar;
      View rainBar = ViewBindings.findChildViewById(rootView, id);
      if (rainBar == null) {
        break missingId;
      }

      // Checked only after rain_bar was found. If both are missing, the message names rain_bar,
      // and spacer is never looked up.
      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ListItemNextMinutesRainBinding((ConstraintLayout) rootView, rainBar, spacer);
    }
    // Names the missing id in package:id/entry form, for example ending in ":id/spacer" when only
    // the spacer is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
