/*
 * Binds a ConstraintLayout item whose only required child is a plain View with the spacer id. The
 * inflate overloads pass the root to bind, which checks for that child and then creates the
 * holder. The spacer id is also looked up by the rain bar binding, and each lookup searches only
 * the root it is given.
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

public final class ListItemNextMinutesRainSpacerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View spacer;

  private ListItemNextMinutesRainSpacerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View spacer) {
    this.rootView = rootView;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNextMinutesRainSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so container layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNextMinutesRainSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root its layout params without adding it. The
    // addView below runs only when the flag is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_next_minutes_rain_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNextMinutesRainSpacerBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required child view that is missing.
    int id;
    missingId: {
      // The lookup searches this root's child views, so a spacer in another item cannot satisfy
      // it.
      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ListItemNextMinutesRainSpacerBinding((ConstraintLayout) rootView, spacer);
    }
    // Gives the package:id/entry name, so the message ends in ":id/spacer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
