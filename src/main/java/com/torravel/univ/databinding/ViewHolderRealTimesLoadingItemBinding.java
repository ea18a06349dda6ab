/*
 * Wraps the view_holder_real_times_loading_item layout, exposing only its MaterialCardView root.
 * inflate creates the tree, and bind checks the root for null and casts it, with no child lookups.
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

public final class ViewHolderRealTimesLoadingItemBinding implements ViewBinding {
  private final @NonNull MaterialCardView rootCard;
  
  private ViewHolderRealTimesLoadingItemBinding(@NonNull MaterialCardView rootView) {
    this.rootCard = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }
  @NonNull
  public static ViewHolderRealTimesLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static ViewHolderRealTimesLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, and attaching is done separately and only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_holder_real_times_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static ViewHolderRealTimesLoadingItemBinding bind(@NonNull View rootView) {
    // No child views are required, so a null root is the only input rejected here. It throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than MaterialCardView makes this cast throw ClassCastException.
    return new ViewHolderRealTimesLoadingItemBinding((MaterialCardView) rootView);
  }
}
