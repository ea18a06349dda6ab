/*
 * Binds a ConstraintLayout-rooted layout holding a single AppCompatTextView and exposes it as the
 * public monthName field. The inflate overloads inflate the layout and hand the root to bind,
 * which checks for the text view by id before creating the holder. Instances only come from bind,
 * so monthName is already checked for null and stays fixed for the holder's lifetime.
 */
package com.torravel.weathersubmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.tallinnbusstrolltramm.R;

public final class ListItemMonthNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView monthName;

  private ListItemMonthNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView monthName) {
    this.rootView = rootView;
    this.monthName = monthName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMonthNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout params are not sized by any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMonthNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflating: the parent supplies layout params here, and the root is
    // only added by the addView below when the flag is true. That path needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.list_item_month_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMonthNameBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.month_name;
      // The lookup searches the root's child views by the month_name id; a null result skips the
      // return and falls through to the error path.
      AppCompatTextView monthName = ViewBindings.findChildViewById(rootView, id);
      if (monthName == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new ListItemMonthNameBinding((ConstraintLayout) rootView, monthName);
    }
    // getResourceName gives the package:type/entry form, so a missing text view yields a message
    // ending in ":id/month_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
