/*
 * Binds the view_holder_real_time_item layout, a MaterialCardView root holding nine text or
 * container views and two ConstraintLayout barriers. inflate builds the tree, and bind then
 * resolves all eleven children by ID in a fixed sequence. A binding is created only when none is
 * missing. The first null lookup ends the sequence and throws a NullPointerException with that
 * ID's resource name. Two of the IDs, route_name and route_icon, are the same ones
 * ViewHolderRouteBinding looks up.
 */
package com.torravel.univ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import res.LayoutIds;
import res.ViewIds;

public final class ViewHolderRealTimeItemBinding implements ViewBinding {
    @NonNull
    public final TextView delayView;
    @NonNull
    public final FrameLayout iconContainer;
    @NonNull
    public final TextView routeNameView;
    @NonNull
    public final TextView stopNameView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView etaView;
    @NonNull
    public final TextView distanceView;
    @NonNull
    public final TextView scheduleView;
    @NonNull
    public final TextView statusView;
    /**
     * A Barrier is a ConstraintLayout helper view. bind finds it by ID and requires it exactly as
     * it requires the visible views.
     */
    @NonNull
    public final Barrier nameBarrier;
    @NonNull
    public final Barrier iconBarrier;

private final @NonNull MaterialCardView rootCard;
  
  private ViewHolderRealTimeItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView routeNameView, @NonNull TextView stopNameView, @NonNull Barrier nameBarrier,
      @NonNull TextView timeView, @NonNull TextView delayView, @NonNull TextView statusView,
      @NonNull TextView distanceView, @NonNull TextView etaView, @NonNull TextView scheduleView,
      @NonNull FrameLayout iconContainer, @NonNull Barrier iconBarrier) {
    this.rootCard = rootView;
    this.routeNameView = routeNameView;
    this.stopNameView = stopNameView;
    this.nameBarrier = nameBarrier;
    this.timeView = timeView;
    this.delayView = delayView;
    this.statusView = statusView;
    this.distanceView = distanceView;
    this.etaView = etaView;
    this.scheduleView = scheduleView;
    this.iconContainer = iconContainer;
    this.iconBarrier = iconBarrier;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }
  @NonNull
  public static ViewHolderRealTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static ViewHolderRealTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attaching left to the call below. That
    // call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_holder_real_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static ViewHolderRealTimeItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, on any break, it identifies the failing lookup. For
    // example, if real_time_delay is absent, the route name, stop name, name barrier and time were
    // already found, and the message names real_time_delay.
    missingId: {
      id = ViewIds.real_time_route_name;
      TextView routeNameView = ViewBindings.findChildViewById(rootView, id);
      if (routeNameView == null) {
        break missingId;
      }
      id = ViewIds.real_time_stop_name;
      TextView stopNameView = ViewBindings.findChildViewById(rootView, id);
      if (stopNameView == null) {
        break missingId;
      }
      id = ViewIds.real_time_name_barrier;
      Barrier nameBarrier = ViewBindings.findChildViewById(rootView, id);
      if (nameBarrier == null) {
        break missingId;
      }
      id = ViewIds.real_time_time;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }
      id = ViewIds.real_time_delay;
      TextView delayView = ViewBindings.findChildViewById(rootView, id);
      if (delayView == null) {
        break missingId;
      }
      id = ViewIds.real_time_status;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }
      id = ViewIds.real_time_distance;
      TextView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }
      id = ViewIds.real_time_eta;
      TextView etaView = ViewBindings.findChildViewById(rootView, id);
      if (etaView == null) {
        break missingId;
      }
      // scheduleView is found under route_name and iconContainer under route_icon. Both are
      // searched within this item's own tree only.
      id = ViewIds.route_name;
      TextView scheduleView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleView == null) {
        break missingId;
      }
      id = ViewIds.route_icon;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }
      id = ViewIds.real_time_icon_barrier;
      Barrier iconBarrier = ViewBindings.findChildViewById(rootView, id);
      if (iconBarrier == null) {
        break missingId;
      }
      // The arguments follow lookup order, not field declaration order. Because the parameters are
      // positional and most are TextViews, a swapped pair compiles but binds the wrong view to a
      // field. The root cast throws ClassCastException if the root is not a MaterialCardView.
      return new ViewHolderRealTimeItemBinding((MaterialCardView) rootView, routeNameView,
          stopNameView, nameBarrier, timeView, delayView, statusView, distanceView, etaView,
          scheduleView, iconContainer, iconBarrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
