/*
 * Wraps the view_holder_real_times_error_item layout, whose MaterialCardView root is the only view
 * exposed. inflate builds the tree and bind wraps the root directly, since no child lookups are
 * required.
 */
package com.torravel.univ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import res.LayoutIds;

public final class ViewHolderRealTimesErrorItemBinding implements ViewBinding {
  private final @NonNull MaterialCardView rootCard;
  
  private ViewHolderRealTimesErrorItemBinding(@NonNull MaterialCardView rootView) {
    this.rootCard = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }
  @NonNull
  public static ViewHolderRealTimesErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static ViewHolderRealTimesErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the root's layout params, and attaching is a separate optional step that
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_holder_real_times_error_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static ViewHolderRealTimesErrorItemBinding bind(@NonNull View rootView) {
    // The root is the only thing bind depends on. A null root fails immediately with a
    // NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the inflated or supplied root is a
    // MaterialCardView.
    return new ViewHolderRealTimesErrorItemBinding((MaterialCardView) rootView);
  }
}
