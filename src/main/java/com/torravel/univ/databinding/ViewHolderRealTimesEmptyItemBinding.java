/*
 * Wraps the view_holder_real_times_empty_item layout, whose only bound view is its
 * MaterialCardView root. inflate creates the tree and passes it to bind, which checks the root and
 * casts it without looking up any children.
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

public final class ViewHolderRealTimesEmptyItemBinding implements ViewBinding {
  private final @NonNull MaterialCardView rootCard;
  
  private ViewHolderRealTimesEmptyItemBinding(@NonNull MaterialCardView rootView) {
    this.rootCard = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }
  @NonNull
  public static ViewHolderRealTimesEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static ViewHolderRealTimesEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_holder_real_times_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static ViewHolderRealTimesEmptyItemBinding bind(@NonNull View rootView) {
    // With no children to check, the only failure case handled here is a null root. It throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a MaterialCardView, or this cast throws ClassCastException.
    return new ViewHolderRealTimesEmptyItemBinding((MaterialCardView) rootView);
  }
}
