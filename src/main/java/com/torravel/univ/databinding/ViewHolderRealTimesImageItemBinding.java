/*
 * Binds the view_holder_real_times_image_item layout: a floating action button and an image view
 * inside a MaterialCardView root. inflate builds the tree and delegates to bind. bind looks up the
 * button first, then the image, and constructs the binding only when both are present. A missing
 * child ends the lookups with a NullPointerException giving that child's resource name.
 */
package com.torravel.univ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import res.LayoutIds;
import res.ViewIds;

public final class ViewHolderRealTimesImageItemBinding implements ViewBinding {
    @NonNull
    public final FloatingActionButton actionButton;
    @NonNull
    public final AppCompatImageView imageView;

private final @NonNull MaterialCardView rootCard;
  
  private ViewHolderRealTimesImageItemBinding(@NonNull MaterialCardView rootView,
      @NonNull FloatingActionButton actionButton, @NonNull AppCompatImageView imageView) {
    this.rootCard = rootView;
    this.actionButton = actionButton;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }
  @NonNull
  public static ViewHolderRealTimesImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static ViewHolderRealTimesImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is attached afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.view_holder_real_times_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static ViewHolderRealTimesImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is searched before the image. If both are missing, id stays at
      // real_times_image_action, and only that ID is reported.
      id = ViewIds.real_times_image_action;
      FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = ViewIds.real_times_image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      // The root is cast to MaterialCardView, which throws ClassCastException for other root
      // types. The two children are passed in lookup order.
      return new ViewHolderRealTimesImageItemBinding((MaterialCardView) rootView, actionButton,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
