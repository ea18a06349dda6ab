/*
 * Wraps a view inflated from the libraries_social_licenses_license_menu_activity layout: a
 * LinearLayout root holding a ListView with ID license_list. Both inflate overloads hand the new
 * view to bind, which requires that child and otherwise throws NullPointerException naming it.
 */
package com.torravel.tallinnbusstrolltramm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.tallinnbusstrolltramm.R;

public final class LibrariesSocialLicensesLicenseMenuActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView licenseList;

  private LibrariesSocialLicensesLicenseMenuActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ListView licenseList) {
    this.rootView = rootView;
    this.licenseList = licenseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibrariesSocialLicensesLicenseMenuActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibrariesSocialLicensesLicenseMenuActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated view itself rather than parent, which is
    // what bind needs; attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.libraries_social_licenses_license_menu_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibrariesSocialLicensesLicenseMenuActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, if license_list is absent, the code after the block
      // reports that name.
      id = R.id.license_list;
      ListView licenseList = ViewBindings.findChildViewById(rootView, R.id.license_list);
      if (licenseList == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new LibrariesSocialLicensesLicenseMenuActivityBinding((LinearLayout) rootView,
          licenseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
