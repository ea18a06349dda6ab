/*
 * Gives typed access to the nine views of the fragment_stop_favorites_list layout: a floating
 * button, a TextInputLayout with an AutoCompleteTextView, a list, two LinearLayout and TextView
 * pairs, and a progress bar. inflate builds the tree and passes the root to bind, which looks each
 * view up in a fixed order and constructs the binding only if every one exists, otherwise throwing
 * with the first missing id's name.
 */
package com.torravel.univ.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import res.ViewIds;
import res.LayoutIds;

public final class FragmentStopFavoritesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from ViewIds.favoritesListButton; every other field is bound from an id of its own
   * name.
   */
  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final AutoCompleteTextView autoCompleteText;

  /**
   * recyclerView, the two layouts, the two texts and progressIndicator come from the same ViewIds
   * constants that FragmentAllFavsBinding binds.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextInputLayout textInputLayout;

  private FragmentStopFavoritesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingButton, @NonNull AutoCompleteTextView autoCompleteText,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout firstLayout,
      @NonNull TextView firstText, @NonNull LinearLayout secondLayout,
      @NonNull TextView secondText, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.floatingButton = floatingButton;
    this.autoCompleteText = autoCompleteText;
    this.recyclerView = recyclerView;
    this.firstLayout = firstLayout;
    this.firstText = firstText;
    this.secondLayout = secondLayout;
    this.secondText = secondText;
    this.progressIndicator = progressIndicator;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the returned root is detached.
   */
  @NonNull
  public static FragmentStopFavoritesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is done unattached so the inflater hands back the layout root for bind; addView
   * attaches afterwards and fails if parent is null while attachToParent is true.
   */
  @NonNull
  public static FragmentStopFavoritesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_stop_favorites_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStopFavoritesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run from floatingButton to textInputLayout. If only textInputLayout is missing, all
    // eight earlier views are found and the exception names textInputLayout; if autoCompleteText
    // is missing as well, it names autoCompleteText instead.
    missingId: {
      id = ViewIds.favoritesListButton;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = ViewIds.autoCompleteText;
      AutoCompleteTextView autoCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteText == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ViewIds.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ViewIds.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ViewIds.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded, so every public field receives a non-null
      // view; the root cast can still throw.
      return new FragmentStopFavoritesListBinding((ConstraintLayout) rootView, floatingButton,
          autoCompleteText, recyclerView, firstLayout, firstText, secondLayout, secondText,
          progressIndicator, textInputLayout);
    }
    // The name looked up is that of the id left by the last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
