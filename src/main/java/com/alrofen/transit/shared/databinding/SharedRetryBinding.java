/*
 * Binds the shared retry layout: a MaterialButton, a ConstraintLayout Group and a message TextView
 * found under a ConstraintLayout root. Both inflate overloads funnel into bind. bind checks the
 * views in the order button, group, message, and throws a NullPointerException with the resource
 * name of the first one missing.
 */
package com.alrofen.transit.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import shared.Ids;
import shared.Layouts;

public final class SharedRetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialButton retryButton;

  /**
   * A Group has no children of its own in the view tree. It is found by ID like any other view,
   * and it lets callers change the visibility of the views it references together.
   */
  @NonNull
  public final Group retryGroup;

  private SharedRetryBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton retryButton,
      @NonNull Group retryGroup, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.retryGroup = retryGroup;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(Layouts.sharedRetry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedRetryBinding bind(@NonNull View rootView) {
    // id holds the ID of the current lookup, so a failed lookup reports that view and not an
    // earlier one.
    int id;
    missingId: {
      id = Ids.retryButton;
      MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = Ids.retryGroup;
      Group retryGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (retryGroup == null) {
        break missingId;
      }

      id = Ids.messageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Returned only when every lookup found its view.
      return new SharedRetryBinding((ConstraintLayout) rootView, retryButton, retryGroup, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
