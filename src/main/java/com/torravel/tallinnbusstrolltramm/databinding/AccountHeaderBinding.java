/*
 * Binds the account header layout. Its ConstraintLayout root holds a TextView, a
 * CircularProgressIndicator, a Google SignInButton, and avatar, name and email views. inflate
 * builds the tree and passes it to bind, which resolves six ids beneath the root in order. bind
 * stops at the first missing id with a NullPointerException naming it. contentLayout is not looked
 * up by id but is the root itself, so contentLayout and getRoot() are the same object and a change
 * to one, such as visibility, shows on the other.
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
import com.google.android.gms.common.SignInButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for @layout/account_header. */
public final class AccountHeaderBinding implements ViewBinding {
  /**
   * The same instance as contentLayout; private and returned by getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView explanationText;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final SignInButton signInButton;

  /**
   * Assigned from the root rather than found by id, so it is never a separate nested layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView displayNameText;

  @NonNull
  public final TextView emailText;

  private AccountHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView explanationText, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull SignInButton signInButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView avatarImage, @NonNull TextView displayNameText,
      @NonNull TextView emailText) {
    this.rootView = rootView;
    this.explanationText = explanationText;
    this.loadingIndicator = loadingIndicator;
    this.signInButton = signInButton;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.displayNameText = displayNameText;
    this.emailText = emailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below so the parent only supplies LayoutParams; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.account_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a failed lookup still holds the id to report.
      id = R.id.explanationTv;
      TextView explanationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      id = R.id.linkingProgressPb;
      CircularProgressIndicator loadingIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.signInBt;
      SignInButton signInButton = (SignInButton) ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // The root is reused because findChildViewById searches only beneath the root and cannot
      // return the root itself. This cast runs before the last three lookups, so a
      // non-ConstraintLayout root throws ClassCastException even if those views are also missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.userAvatarIv;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.userDisplayNameTv;
      TextView displayNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (displayNameText == null) {
        break missingId;
      }

      id = R.id.userEmailTv;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      // rootView is cast again for the first argument. Since contentLayout came from the same
      // view, both arguments are the identical object.
      return new AccountHeaderBinding((ConstraintLayout) rootView, explanationText,
          loadingIndicator, signInButton, contentLayout, avatarImage, displayNameText, emailText);
    }
    // Reports only the first missing id in lookup order, for example explanationTv when it and
    // every later view are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
