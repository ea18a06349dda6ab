/*
 * Binds the shared data-retrieval progress layout, which holds two LinearProgressIndicators and a
 * status TextView under a ConstraintLayout root. inflate builds the view tree and calls bind,
 * which finds the three children by ID in order. bind either returns a binding with every field
 * set or throws, naming the first ID not found. The fields are final, so a binding always refers
 * to the views of one inflated tree.
 */
package com.alrofen.transit.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import shared.Ids;
import shared.Layouts;

public final class SharedRetrievingDataProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator primaryProgress;

  @NonNull
  public final LinearProgressIndicator secondaryProgress;

  @NonNull
  public final TextView statusText;

  private SharedRetrievingDataProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator primaryProgress,
      @NonNull LinearProgressIndicator secondaryProgress, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.primaryProgress = primaryProgress;
    this.secondaryProgress = secondaryProgress;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedRetrievingDataProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedRetrievingDataProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the layout parameters come from it; the view is
    // added by hand below only when attachToParent is true.
    View root = inflater.inflate(Layouts.sharedRetrievingDataProgress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedRetrievingDataProgressBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up, so the failure path after the labeled block can name it.
    int id;
    missingId: {
      id = Ids.primaryProgress;
      LinearProgressIndicator primaryProgress =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (primaryProgress == null) {
        break missingId;
      }

      id = Ids.secondaryProgress;
      LinearProgressIndicator secondaryProgress =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (secondaryProgress == null) {
        break missingId;
      }

      id = Ids.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // All three lookups succeeded; casting the root assumes the layout's top element is a
      // ConstraintLayout.
      return new SharedRetrievingDataProgressBinding((ConstraintLayout) rootView, primaryProgress,
          secondaryProgress, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
