/*
 * Wraps the fragment_account layout, holding the root ConstraintLayout, four child views and a
 * nested binding for an included header. bind looks up the IDs in order, turns the include's root
 * view into an AccountHeaderBinding, and constructs the object only when every lookup succeeds.
 * Otherwise it throws an exception naming the first missing ID.
 */
package com.torravel.tallinnbusstrolltramm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torravel.tallinnbusstrolltramm.R;
import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so no cast is applied and any view type carrying this ID is accepted.
   */
  @NonNull
  public final View headerDivider;

  /**
   * Holds a binding object rather than a view. The header's own widgets are reached through its
   * fields.
   */
  @NonNull
  public final AccountHeaderBinding includeHeader;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView versionNameText;

  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerDivider, @NonNull AccountHeaderBinding includeHeader,
      @NonNull ImageView logoImage, @NonNull NavigationView navView,
      @NonNull TextView versionNameText) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.includeHeader = includeHeader;
    this.logoImage = logoImage;
    this.navView = navView;
    this.versionNameText = versionNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, because true would return parent instead of the inflated root that
    // bind needs. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Each step records the ID it looks up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.includeHeader;
      // The include is first found as a plain View, so a missing include is reported by ID like
      // any other view.
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // Runs only after the null check, and before logoIv is looked up. Anything this call throws
      // therefore surfaces ahead of any later missing ID.
      AccountHeaderBinding binding_includeHeader = AccountHeaderBinding.bind(includeHeader);

      // Field names differ from their IDs here: logoImage comes from logoIv, navView from
      // nav_view, and versionNameText from versionNameTv.
      id = R.id.logoIv;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.versionNameTv;
      TextView versionNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionNameText == null) {
        break missingId;
      }

      return new FragmentAccountBinding((ConstraintLayout) rootView, headerDivider,
          binding_includeHeader, logoImage, navView, versionNameText);
    }
    // The name has the form package:id/entry, so a missing nav_view yields a message ending in
    // ":id/nav_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
