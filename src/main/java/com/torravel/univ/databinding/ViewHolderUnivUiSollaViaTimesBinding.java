/*
 * Inflates or wraps the view_holder_univ_ui_stop_routes_times layout and keeps typed references to
 * its MaterialCardView root, a Barrier, five TextViews and a FrameLayout. Both inflate overloads
 * end in bind, which finds the seven children in a fixed order and throws an exception naming the
 * first ID it cannot find. Several time fields are found under IDs that do not match their field
 * names, so the view IDs in the layout and those used in bind must be kept in step.
 */
package com.torravel.univ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import resources.ViewIds;
import resources.LayoutIds;

public final class ViewHolderUnivUiSollaViaTimesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView routeText;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView timeOne;

  @NonNull
  public final TextView timeTwo;

  @NonNull
  public final TextView timeThree;

  @NonNull
  public final TextView timeFour;

  @NonNull
  public final FrameLayout container;

  private ViewHolderUnivUiSollaViaTimesBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView routeText, @NonNull Barrier barrier, @NonNull TextView timeOne,
      @NonNull TextView timeTwo, @NonNull TextView timeThree, @NonNull TextView timeFour,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.routeText = routeText;
    this.barrier = barrier;
    this.timeOne = timeOne;
    this.timeTwo = timeTwo;
    this.timeThree = timeThree;
    this.timeFour = timeFour;
    this.container = container;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderUnivUiSollaViaTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderUnivUiSollaViaTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so the inflated card, not the parent, is returned. It is added by
    // hand when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.view_holder_univ_ui_stop_routes_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderUnivUiSollaViaTimesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = ViewIds.routeText;
      TextView routeText = ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      // The Barrier is looked up like any other child, so it too must carry its ID in the layout
      // or binding fails.
      id = ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // timeOne is found under ViewIds.primaryText, timeTwo under ViewIds.timeTwo, timeThree under
      // ViewIds.secondaryText and timeFour under ViewIds.tertiaryText. Renaming one of these IDs
      // in the layout means changing the matching line here.
      id = ViewIds.primaryText;
      TextView timeOne = ViewBindings.findChildViewById(rootView, id);
      if (timeOne == null) {
        break missingId;
      }

      id = ViewIds.timeTwo;
      TextView timeTwo = ViewBindings.findChildViewById(rootView, id);
      if (timeTwo == null) {
        break missingId;
      }

      id = ViewIds.secondaryText;
      TextView timeThree = ViewBindings.findChildViewById(rootView, id);
      if (timeThree == null) {
        break missingId;
      }

      id = ViewIds.tertiaryText;
      TextView timeFour = ViewBindings.findChildViewById(rootView, id);
      if (timeFour == null) {
        break missingId;
      }

      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails this cast with ClassCastException.
      return new ViewHolderUnivUiSollaViaTimesBinding((MaterialCardView) rootView, routeText,
          barrier, timeOne, timeTwo, timeThree, timeFour, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
