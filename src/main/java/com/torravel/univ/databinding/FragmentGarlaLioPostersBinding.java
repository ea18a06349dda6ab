/*
 * Wraps the fragment_route_trip_posters layout in four typed view fields: a BigImageView from the
 * piasy library, two floating action buttons and a plain ImageView. inflate creates the tree and
 * defers to bind, which looks each view up by id in that order and builds the instance only when
 * all four exist, otherwise throwing with the first missing id's name.
 */
package com.torravel.univ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.piasy.biv.view.BigImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import res.ViewIds;
import res.LayoutIds;

public final class FragmentGarlaLioPostersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById returns its result as the declared type, so a view of another class under
   * ViewIds.bigImageView raises ClassCastException in bind rather than a null check failing.
   */
  @NonNull
  public final BigImageView bigImageView;

  @NonNull
  public final FloatingActionButton firstButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FloatingActionButton secondButton;

  private FragmentGarlaLioPostersBinding(@NonNull ConstraintLayout rootView,
      @NonNull BigImageView bigImageView, @NonNull FloatingActionButton firstButton,
      @NonNull ImageView imageView, @NonNull FloatingActionButton secondButton) {
    this.rootView = rootView;
    this.bigImageView = bigImageView;
    this.firstButton = firstButton;
    this.imageView = imageView;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarlaLioPostersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done after inflation rather than by the inflater, so bind always receives the
   * layout's own root; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentGarlaLioPostersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_route_trip_posters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarlaLioPostersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order fixes which id is reported: with both imageView and secondButton absent, the message
    // names imageView.
    missingId: {
      id = ViewIds.bigImageView;
      BigImageView bigImageView = ViewBindings.findChildViewById(rootView, id);
      if (bigImageView == null) {
        break missingId;
      }

      id = ViewIds.firstButton;
      FloatingActionButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.secondButton;
      FloatingActionButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // All four lookups succeeded here; the cast of rootView is the last step that can fail.
      return new FragmentGarlaLioPostersBinding((ConstraintLayout) rootView, bigImageView,
          firstButton, imageView, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
