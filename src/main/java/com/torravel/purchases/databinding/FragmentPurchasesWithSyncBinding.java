/*
 * Binds the sync variant of the purchases fragment layout, whose ConstraintLayout root holds a
 * scroll view, a progress indicator and three included sub-layouts: sync variants of the offering
 * and status layouts plus the shared retry layout. inflate inflates the layout and passes the tree
 * to bind, which finds each child in a fixed order and binds each include as soon as it is found.
 * The object is built only when all five are present; a missing child stops the lookups, and bind
 * throws NullPointerException naming that child's ID.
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

public final class FragmentPurchasesWithSyncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the sync offering binding, whose bind has already checked its own children.
   */
  @NonNull
  public final IncludePurchasesOfferingWithSyncBinding includePurchasesOffering;

  /**
   * Looked up in bind by IdResources.includePurchaseStatusWithSync; the field keeps the shorter
   * name.
   */
  @NonNull
  public final IncludePurchaseStatusWithSyncBinding includePurchaseStatus;

  @NonNull
  public final SharedRetryBinding includeRetry;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  private FragmentPurchasesWithSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludePurchasesOfferingWithSyncBinding includePurchasesOffering,
      @NonNull IncludePurchaseStatusWithSyncBinding includePurchaseStatus,
      @NonNull SharedRetryBinding includeRetry, @NonNull NestedScrollView scrollView,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.includePurchasesOffering = includePurchasesOffering;
    this.includePurchaseStatus = includePurchaseStatus;
    this.includeRetry = includeRetry;
    this.scrollView = scrollView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasesWithSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasesWithSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutResources.fragmentPurchasesWithSync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasesWithSyncBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by the ID looked up last.
    int id;
    missingId: {
      id = IdResources.includePurchasesOffering;
      View includePurchasesOffering = ViewBindings.findChildViewById(rootView, id);
      if (includePurchasesOffering == null) {
        break missingId;
      }
      IncludePurchasesOfferingWithSyncBinding binding_includePurchasesOffering = IncludePurchasesOfferingWithSyncBinding.bind(includePurchasesOffering);

      // Status is checked before retry here, unlike the non-sync binding, so when both are missing
      // the message names the status ID rather than the retry ID.
      id = IdResources.includePurchaseStatusWithSync;
      View includePurchaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (includePurchaseStatus == null) {
        break missingId;
      }
      IncludePurchaseStatusWithSyncBinding binding_includePurchaseStatus = IncludePurchaseStatusWithSyncBinding.bind(includePurchaseStatus);

      id = IdResources.includeRetry;
      View includeRetry = ViewBindings.findChildViewById(rootView, id);
      if (includeRetry == null) {
        break missingId;
      }
      SharedRetryBinding binding_includeRetry = SharedRetryBinding.bind(includeRetry);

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

      // The root is cast without a check, so a root of another type fails with ClassCastException
      // after all lookups succeed.
      return new FragmentPurchasesWithSyncBinding((ConstraintLayout) rootView,
          binding_includePurchasesOffering, binding_includePurchaseStatus, binding_includeRetry,
          scrollView, progressIndicator);
    }
    // Reached only through a break, with id holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
