/*
 * Wraps the root of list_item_month_empty_day so it can be used as a ViewBinding; inflate passes
 * the new root straight to bind.
 */
package com.torravel.weathersubmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.torravel.tallinnbusstrolltramm.R;

/**
 * Binds R.layout.list_item_month_empty_day, which has no required children, so only the root is kept.
 */
public final class ListItemMonthEmptyDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ListItemMonthEmptyDayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMonthEmptyDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMonthEmptyDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_month_empty_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMonthEmptyDayBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root would otherwise pass the cast and be stored. The check
    // keeps getRoot from ever returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast is the only type check, so any root that is not a ConstraintLayout throws
    // ClassCastException.
    return new ListItemMonthEmptyDayBinding((ConstraintLayout) rootView);
  }
}
