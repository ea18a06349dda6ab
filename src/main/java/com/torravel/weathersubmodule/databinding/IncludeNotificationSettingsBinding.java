/*
 * Binds the notification settings card and exposes a MaterialButton, an ImageView and a
 * SwitchMaterial as final fields. inflate inflates the layout, optionally attaches it, and calls
 * bind. bind resolves the three children in order and throws with the first missing id's name if
 * any is absent. No listeners are registered and no state is set here; the caller wires up the
 * button and switch after obtaining the binding.
 */
package com.torravel.weathersubmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import v3.Ids;
import v3.Layouts;

public final class IncludeNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final MaterialButton settingsButton;

  @NonNull
  public final ImageView bellIcon;

  /**
   * Typed as SwitchMaterial, so a view under Ids.enabled_switch that is not a SwitchMaterial fails
   * the implicit cast in bind.
   */
  @NonNull
  public final SwitchMaterial enabledSwitch;

  private IncludeNotificationSettingsBinding(@NonNull MaterialCardView rootCard,
      @NonNull MaterialButton settingsButton, @NonNull ImageView bellIcon,
      @NonNull SwitchMaterial enabledSwitch) {
    this.rootCard = rootCard;
    this.settingsButton = settingsButton;
    this.bellIcon = bellIcon;
    this.enabledSwitch = enabledSwitch;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static IncludeNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the returned view is the card itself.
    View root = inflater.inflate(Layouts.include_notification_settings, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, which is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNotificationSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = Ids.settings_button;
      MaterialButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = Ids.bell_icon;
      ImageView bellIcon = ViewBindings.findChildViewById(rootView, id);
      if (bellIcon == null) {
        break missingId;
      }

      id = Ids.enabled_switch;
      // Last of the three lookups; the binding is built only if the button and icon before it were
      // also found.
      SwitchMaterial enabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enabledSwitch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a MaterialCardView.
      return new IncludeNotificationSettingsBinding((MaterialCardView) rootView, settingsButton,
          bellIcon, enabledSwitch);
    }
    // For example, if the button is missing, id is still Ids.settings_button, because the block
    // breaks at the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
