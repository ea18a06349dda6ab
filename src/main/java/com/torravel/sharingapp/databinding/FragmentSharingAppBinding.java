/*
 * Binds a fragment layout made of a ConstraintLayout root and two ExtendedFloatingActionButtons.
 * inflate creates the view tree and hands it to bind. bind finds both buttons beneath the root and
 * builds the object, or throws a NullPointerException naming the first id that is absent. The
 * fields are final, so a binding stays tied to the single tree it was built from.
 */
package com.torravel.sharingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import h2.LayoutIds;
import h2.ViewIds;

/** ViewBinding for @layout/fragment_sharing_app. */
public final class FragmentSharingAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton shareFab;

  @NonNull
  public final ExtendedFloatingActionButton exportFab;

  private FragmentSharingAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton shareFab,
      @NonNull ExtendedFloatingActionButton exportFab) {
    this.rootView = rootView;
    this.shareFab = shareFab;
    this.exportFab = exportFab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharingAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below so the parent only supplies LayoutParams here; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_sharing_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharingAppBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. A break therefore leaves id on the missing view, which the code
    // after the block turns into a resource name for the message.
    missingId: {
      id = ViewIds.share_fab;
      ExtendedFloatingActionButton shareFab = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (shareFab == null) {
        break missingId;
      }

      id = ViewIds.export_fab;
      ExtendedFloatingActionButton exportFab = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (exportFab == null) {
        break missingId;
      }

      // Both buttons are found before the root is cast, so a missing button is reported ahead of a
      // wrong root class.
      return new FragmentSharingAppBinding((ConstraintLayout) rootView, shareFab, exportFab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for either button; if both are missing, only share_fab is named because it is looked
    // up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
