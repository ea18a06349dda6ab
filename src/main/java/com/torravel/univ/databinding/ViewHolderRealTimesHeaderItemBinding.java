/*
 * Binds the view_holder_real_times_header_item layout: one header text view inside a
 * ConstraintLayout root. inflate creates the tree, and bind finds the header by ID. bind returns
 * the binding only when the header exists. Otherwise it throws a NullPointerException naming the
 * missing ID.
 */
package com.torravel.univ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class ViewHolderRealTimesHeaderItemBinding implements ViewBinding {
  private final @NonNull ConstraintLayout rootLayout;

  /**
   * The only required child. bind fails rather than leaving this field null.
   */
  public final @NonNull TextView headerView;
  
  private ViewHolderRealTimesHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerView) {
    this.rootLayout = rootView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
  @NonNull
  public static ViewHolderRealTimesHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static ViewHolderRealTimesHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_holder_real_times_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static ViewHolderRealTimesHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean real_times_header was not found, and id holds
    // exactly that ID.
    missingId: {
      id = ViewIds.real_times_header;
      TextView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ViewHolderRealTimesHeaderItemBinding((ConstraintLayout) rootView, headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
