/*
 * Wraps a view inflated from the libraries_social_licenses_license layout, whose LinearLayout root
 * must contain a TextView with ID license. Inflating leads to bind, which looks that child up and
 * either builds the binding or throws.
 */
package com.torravel.tallinnbusstrolltramm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.tallinnbusstrolltramm.R;

public final class LibrariesSocialLicensesLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView license;

  private LibrariesSocialLicensesLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView license) {
    this.rootView = rootView;
    this.license = license;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibrariesSocialLicensesLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibrariesSocialLicensesLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters to the inflated root; attachToParent
    // true with no parent would fail at addView.
    View root = inflater.inflate(R.layout.libraries_social_licenses_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibrariesSocialLicensesLicenseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.license;
      TextView license = ViewBindings.findChildViewById(rootView, R.id.license);
      if (license == null) {
        break missingId;
      }

      return new LibrariesSocialLicensesLicenseBinding((LinearLayout) rootView, license);
    }
    // getResourceName turns id into its full resource name, one ending in id/license here, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
