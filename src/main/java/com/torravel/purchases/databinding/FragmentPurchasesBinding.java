/*
 * Binds the purchases fragment layout: a ConstraintLayout root holding a scroll view, a progress
 * indicator and three included sub-layouts, each wrapped in its own binding. inflate inflates the
 * layout and defers to bind, which looks up every required child in a fixed order and builds the
 * nested bindings as it goes. The object is constructed only once all five children are found;
 * otherwise bind throws NullPointerException naming the first missing ID.
 */
package com.torravel.purchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdResources;
import resources.LayoutResources;

import com.alrofen.transit.shared.databinding.SharedRetryBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentPurchasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by that binding's own bind, so its required children were all checked before this object
   * exists.
   */
  @NonNull
  public final IncludePurchasesOfferingBinding includePurchasesOffering;

  /**
   * Binding of the shared retry sub-layout, taken from another module's binding classes.
   */
  @NonNull
  public final SharedRetryBinding includeRetry;

  @NonNull
  public final IncludePurchaseStatusBinding includePurchaseStatus;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  private FragmentPurchasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludePurchasesOfferingBinding includePurchasesOffering,
      @NonNull SharedRetryBinding includeRetry,
      @NonNull IncludePurchaseStatusBinding includePurchaseStatus,
      @NonNull NestedScrollView scrollView,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.includePurchasesOffering = includePurchasesOffering;
    this.includeRetry = includeRetry;
    this.includePurchaseStatus = includePurchaseStatus;
    this.scrollView = scrollView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters from parent without attaching it;
    // attaching is left to the check below.
    View root = inflater.inflate(LayoutResources.fragmentPurchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by the ID looked up last.
    int id;
    missingId: {
      id = IdResources.includePurchasesOffering;
      // Each included sub-layout is bound right after it is found, so a view missing inside it
      // throws from the nested bind, naming that layout's ID, before the later lookups here run.
      View includePurchasesOffering = ViewBindings.findChildViewById(rootView, id);
      if (includePurchasesOffering == null) {
        break missingId;
      }
      IncludePurchasesOfferingBinding binding_includePurchasesOffering = IncludePurchasesOfferingBinding.bind(includePurchasesOffering);

      id = IdResources.includeRetry;
      View includeRetry = ViewBindings.findChildViewById(rootView, id);
      if (includeRetry == null) {
        break missingId;
      }
      SharedRetryBinding binding_includeRetry = SharedRetryBinding.bind(includeRetry);

      id = IdResources.includePurchaseStatus;
      View includePurchaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (includePurchaseStatus == null) {
        break missingId;
      }
      IncludePurchaseStatusBinding binding_includePurchaseStatus = IncludePurchaseStatusBinding.bind(includePurchaseStatus);

      // If the scroll view is absent, id still holds IdResources.scrollView at the break, so the
      // message names that resource, and the three include bindings already built are discarded.
      id = IdResources.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = IdResources.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException even
      // when every child is present.
      return new FragmentPurchasesBinding((ConstraintLayout) rootView,
          binding_includePurchasesOffering, binding_includeRetry, binding_includePurchaseStatus,
          scrollView, progressIndicator);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
