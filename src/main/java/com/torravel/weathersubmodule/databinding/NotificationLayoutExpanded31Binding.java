/*
 * Holds typed references to the views of an expanded notification layout made of five image views
 * and ten text views under a RelativeLayout root. inflate creates the tree from that layout
 * without attaching it and adds it to a parent only when asked, then bind resolves every child by
 * id. The binding is built only when all fifteen children are found. Otherwise a
 * NullPointerException names the first missing id.
 */
package com.torravel.weathersubmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weatherres.WeatherIds;
import weatherres.WeatherLayouts;

public final class NotificationLayoutExpanded31Binding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout after all lookups, so a root of another type throws
   * ClassCastException at that point.
   */
  private final RelativeLayout rootView;

  /**
   * Field numbers match id numbers here: each textViewN is bound to notificationTextN and each
   * imageViewN to notificationImageN.
   */
  public final ImageView imageView1;

  public final TextView textView1;

  public final ImageView imageView2;

  public final TextView textView2;

  public final ImageView imageView3;

  public final TextView textView3;

  public final ImageView imageView4;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final ImageView imageView5;

  public final TextView textView10;

  private NotificationLayoutExpanded31Binding(RelativeLayout rootView,
      ImageView imageView1, TextView textView1, ImageView imageView2,
      TextView textView2, ImageView imageView3, TextView textView3,
      ImageView imageView4, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, ImageView imageView5, TextView textView10) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.textView1 = textView1;
    this.imageView2 = imageView2;
    this.textView2 = textView2;
    this.imageView3 = imageView3;
    this.textView3 = textView3;
    this.imageView4 = imageView4;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.imageView5 = imageView5;
    this.textView10 = textView10;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups alternate image and text for the first four pairs, then run notificationText5 to
   * notificationText9, then notificationImage5 and notificationText10. Each success nests the next
   * check, so a single null drops straight out of the labelled block with id holding the failing
   * value. If notificationImage3 were missing, the error would name it and the remaining lookups
   * would not run.
   */
  public static NotificationLayoutExpanded31Binding bind(View rootView) {
    int id;
    // No break is used, so falling off the end of this block is the only way to reach the throw.
    missingId: {
      id = WeatherIds.notificationImage1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 != null) {
        id = WeatherIds.notificationText1;
        TextView textView1 = ViewBindings.findChildViewById(rootView, id);
        if (textView1 != null) {
          id = WeatherIds.notificationImage2;
          ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
          if (imageView2 != null) {
            id = WeatherIds.notificationText2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 != null) {
              id = WeatherIds.notificationImage3;
              ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
              if (imageView3 != null) {
                id = WeatherIds.notificationText3;
                TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                if (textView3 != null) {
                  id = WeatherIds.notificationImage4;
                  ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
                  if (imageView4 != null) {
                    id = WeatherIds.notificationText4;
                    TextView textView4 = ViewBindings.findChildViewById(rootView, id);
                    if (textView4 != null) {
                      id = WeatherIds.notificationText5;
                      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
                      if (textView5 != null) {
                        id = WeatherIds.notificationText6;
                        TextView textView6 = ViewBindings.findChildViewById(rootView, id);
                        if (textView6 != null) {
                          id = WeatherIds.notificationText7;
                          TextView textView7 = ViewBindings.findChildViewById(rootView, id);
                          if (textView7 != null) {
                            id = WeatherIds.notificationText8;
                            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
                            if (textView8 != null) {
                              id = WeatherIds.notificationText9;
                              TextView textView9 = ViewBindings.findChildViewById(rootView, id);
                              if (textView9 != null) {
                                id = WeatherIds.notificationImage5;
                                ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
                                if (imageView5 != null) {
                                  id = WeatherIds.notificationText10;
                                  TextView textView10 = ViewBindings.findChildViewById(rootView, id);
                                  if (textView10 != null) {
                                    // Reached only when all fifteen lookups returned views.
                                    return new NotificationLayoutExpanded31Binding((RelativeLayout) rootView,
                                        imageView1, textView1, imageView2, textView2, imageView3,
                                        textView3, imageView4, textView4, textView5, textView6,
                                        textView7, textView8, textView9, imageView5, textView10);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Converts the numeric id into its resource name for the message. getResourceName throws its
    // own Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static NotificationLayoutExpanded31Binding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and attachment is skipped.
    return inflate(inflater, null, false);
  }

  public static NotificationLayoutExpanded31Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done by addView below, so it
    // happens at most once.
    View root = inflater.inflate(WeatherLayouts.notificationLayoutExpanded31, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // Binding after attaching means a missing view throws while the root already belongs to the
    // parent.
    return bind(root);
  }
}
