/*
 * Wraps the activity_tnn_trolley_section layout, exposing its root ConstraintLayout and six child
 * views as public final fields. inflate builds the tree and passes the root to bind. bind resolves
 * each of the six IDs in turn and constructs the object only when all are present, so no field is
 * ever null. Otherwise it throws an exception naming the first ID it failed to find.
 */
package com.torravel.tallinnbusstrolltramm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torravel.tallinnbusstrolltramm.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.divider.MaterialDivider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTnnTrolleySectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final MaterialDivider adsDivider;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind can construct an instance, and only from views it has already verified.
   */
  private ActivityTnnTrolleySectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsContainer, @NonNull MaterialDivider adsDivider,
      @NonNull AppBarLayout appBarLayout, @NonNull BottomNavigationView bottomBar,
      @NonNull FrameLayout container, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.adsDivider = adsDivider;
    this.appBarLayout = appBarLayout;
    this.bottomBar = bottomBar;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTnnTrolleySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTnnTrolleySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because true would make LayoutInflater return parent instead
    // of the root that bind needs. parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_tnn_trolley_section, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this addView call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTnnTrolleySectionBinding bind(@NonNull View rootView) {
    // Each step records the ID it looks up so a missing view can be named in the exception.
    int id;
    // Breaking out on a null lookup leaves id holding the failed ID and jumps past the return to
    // the throw.
    missingId: {
      // Checks run in field order, so with both adsContainer and appBarLayout missing, the message
      // names adsContainer.
      id = R.id.adsContainer;
      FrameLayout adsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.adsDivider;
      MaterialDivider adsDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (adsDivider == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      BottomNavigationView bottomBar = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after every one of the six lookups has succeeded.
      return new ActivityTnnTrolleySectionBinding((ConstraintLayout) rootView, adsContainer,
          adsDivider, appBarLayout, bottomBar, container, toolbar);
    }
    // Gives a string of the form package:id/entry. A missing appBarLayout, for example, produces a
    // message ending in ":id/appBarLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
