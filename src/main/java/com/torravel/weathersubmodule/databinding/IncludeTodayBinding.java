/*
 * Builds a typed view of the include_today layout. The inflate overloads create the tree from the
 * layout resource and forward its root to bind. bind then searches for each child ID in turn:
 * guidelines, nested ConstraintLayouts, and the image and text views. It aborts on the first
 * absent one with an exception naming it. When all are found, they go positionally into the
 * private constructor. The returned object only holds these references; getRoot and the public
 * fields give them back unchanged.
 */
package com.torravel.weathersubmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.tallinnbusstrolltramm.R;

/**
 * Binds R.layout.include_today, a card root, to 28 required children: three guidelines, four
 * ConstraintLayouts, ten image views and eleven text views. All of them are searched for under the
 * same root, and bind creates an instance only when all are present.
 */
public final class IncludeTodayBinding implements ViewBinding {
  /**
   * Private card root, returned by getRoot with the narrower MaterialCardView type instead of
   * View.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Fields follow the lookup sequence in bind and the constructor's parameter list, starting with
   * guidelineOne and ending with textViewEleven. All three have to change together.
   */
  @NonNull
  public final Guideline guidelineOne;

  /**
   * The ConstraintLayouts are bound as fields in their own right. Views nested inside them are
   * still found from the card root, because findChildViewById searches the root's whole subtree.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final ConstraintLayout constraintLayoutTwo;

  @NonNull
  public final Guideline guidelineTwo;

  @NonNull
  public final ConstraintLayout constraintLayoutThree;

  @NonNull
  public final ConstraintLayout constraintLayoutFour;

  @NonNull
  public final ImageView imageViewOne;

  @NonNull
  public final ImageView imageViewTwo;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final ImageView imageViewThree;

  @NonNull
  public final Guideline guidelineThree;

  @NonNull
  public final ImageView imageViewFour;

  @NonNull
  public final TextView textViewTwo;

  @NonNull
  public final ImageView imageViewFive;

  @NonNull
  public final TextView textViewThree;

  @NonNull
  public final ImageView imageViewSix;

  @NonNull
  public final TextView textViewFour;

  @NonNull
  public final TextView textViewFive;

  @NonNull
  public final TextView textViewSix;

  @NonNull
  public final ImageView imageViewSeven;

  @NonNull
  public final TextView textViewSeven;

  @NonNull
  public final ImageView imageViewEight;

  @NonNull
  public final TextView textViewEight;

  @NonNull
  public final TextView textViewNine;

  @NonNull
  public final ImageView imageViewNine;

  @NonNull
  public final TextView textViewTen;

  @NonNull
  public final ImageView imageViewTen;

  @NonNull
  public final TextView textViewEleven;

  /**
   * Takes the arguments by position only. Because several neighbours share a type, such as
   * constraintLayoutOne and constraintLayoutTwo or the image views, a swapped pair still compiles
   * but binds fields to the wrong views. Only bind calls this, with values already checked
   * non-null.
   */
  private IncludeTodayBinding(@NonNull MaterialCardView rootView, @NonNull Guideline guidelineOne,
      @NonNull ConstraintLayout constraintLayoutOne,
      @NonNull ConstraintLayout constraintLayoutTwo, @NonNull Guideline guidelineTwo,
      @NonNull ConstraintLayout constraintLayoutThree,
      @NonNull ConstraintLayout constraintLayoutFour, @NonNull ImageView imageViewOne,
      @NonNull ImageView imageViewTwo, @NonNull TextView textViewOne,
      @NonNull ImageView imageViewThree, @NonNull Guideline guidelineThree,
      @NonNull ImageView imageViewFour, @NonNull TextView textViewTwo,
      @NonNull ImageView imageViewFive, @NonNull TextView textViewThree,
      @NonNull ImageView imageViewSix, @NonNull TextView textViewFour,
      @NonNull TextView textViewFive, @NonNull TextView textViewSix,
      @NonNull ImageView imageViewSeven, @NonNull TextView textViewSeven,
      @NonNull ImageView imageViewEight, @NonNull TextView textViewEight,
      @NonNull TextView textViewNine, @NonNull ImageView imageViewNine,
      @NonNull TextView textViewTen, @NonNull ImageView imageViewTen,
      @NonNull TextView textViewEleven) {
    this.rootView = rootView;
    this.guidelineOne = guidelineOne;
    this.constraintLayoutOne = constraintLayoutOne;
    this.constraintLayoutTwo = constraintLayoutTwo;
    this.guidelineTwo = guidelineTwo;
    this.constraintLayoutThree = constraintLayoutThree;
    this.constraintLayoutFour = constraintLayoutFour;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.textViewOne = textViewOne;
    this.imageViewThree = imageViewThree;
    this.guidelineThree = guidelineThree;
    this.imageViewFour = imageViewFour;
    this.textViewTwo = textViewTwo;
    this.imageViewFive = imageViewFive;
    this.textViewThree = textViewThree;
    this.imageViewSix = imageViewSix;
    this.textViewFour = textViewFour;
    this.textViewFive = textViewFive;
    this.textViewSix = textViewSix;
    this.imageViewSeven = imageViewSeven;
    this.textViewSeven = textViewSeven;
    this.imageViewEight = imageViewEight;
    this.textViewEight = textViewEight;
    this.textViewNine = textViewNine;
    this.imageViewNine = imageViewNine;
    this.textViewTen = textViewTen;
    this.imageViewTen = imageViewTen;
    this.textViewEleven = textViewEleven;
  }

  /**
   * Returns the card that bind cast, the same instance on each call.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container from which to create layout params, and the
   * XML size of the card root is left unapplied until it is added to a parent.
   */
  @NonNull
  public static IncludeTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false. With true, parent.addView is called
   * on it after inflation.
   */
  @NonNull
  public static IncludeTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflater returns the card root, not parent. The
    // manual addView below does the attaching, which keeps the cast in bind valid in both cases.
    View root = inflater.inflate(R.layout.include_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after addView, so a missing child makes bind throw while the card is already attached
    // to parent.
    return bind(root);
  }

  /**
   * The root is cast to MaterialCardView only once every child is found. A non-card root therefore
   * throws ClassCastException only when the layout is otherwise complete; if a child is missing,
   * the missing-view exception comes first.
   */
  @NonNull
  public static IncludeTodayBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks to the error code after this block. Because the block ends with a
    // return, falling out of it means a view was absent.
    missingId: {
      // id is reassigned before every search, so at a break it holds the ID of the absent view.
      // For example, if todayImageViewTwo is missing, the seven lookups before it succeed, id is
      // R.id.todayImageViewTwo, and the remaining twenty views are not searched.
      id = R.id.todayGuidelineOne;
      // Yields null when no descendant has this ID. The cast to the declared type is unchecked, so
      // a view of a different class under this ID throws ClassCastException here.
      Guideline guidelineOne = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOne == null) {
        break missingId;
      }

      id = R.id.todayConstraintLayoutOne;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.todayConstraintLayoutTwo;
      ConstraintLayout constraintLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTwo == null) {
        break missingId;
      }

      id = R.id.todayGuidelineTwo;
      Guideline guidelineTwo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTwo == null) {
        break missingId;
      }

      id = R.id.todayConstraintLayoutThree;
      ConstraintLayout constraintLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutThree == null) {
        break missingId;
      }

      id = R.id.todayConstraintLayoutFour;
      ConstraintLayout constraintLayoutFour = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFour == null) {
        break missingId;
      }

      id = R.id.todayImageViewOne;
      ImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = R.id.todayImageViewTwo;
      ImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = R.id.todayTextViewOne;
      TextView textViewOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewOne == null) {
        break missingId;
      }

      id = R.id.todayImageViewThree;
      ImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThree == null) {
        break missingId;
      }

      // guidelineThree sits between image views in the sequence, so a missing earlier image or
      // text view is reported before it.
      id = R.id.todayGuidelineThree;
      Guideline guidelineThree = ViewBindings.findChildViewById(rootView, id);
      if (guidelineThree == null) {
        break missingId;
      }

      id = R.id.todayImageViewFour;
      ImageView imageViewFour = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFour == null) {
        break missingId;
      }

      id = R.id.todayTextViewTwo;
      TextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwo == null) {
        break missingId;
      }

      id = R.id.todayImageViewFive;
      ImageView imageViewFive = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFive == null) {
        break missingId;
      }

      id = R.id.todayTextViewThree;
      TextView textViewThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewThree == null) {
        break missingId;
      }

      id = R.id.todayImageViewSix;
      ImageView imageViewSix = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSix == null) {
        break missingId;
      }

      id = R.id.todayTextViewFour;
      TextView textViewFour = ViewBindings.findChildViewById(rootView, id);
      if (textViewFour == null) {
        break missingId;
      }

      id = R.id.todayTextViewFive;
      TextView textViewFive = ViewBindings.findChildViewById(rootView, id);
      if (textViewFive == null) {
        break missingId;
      }

      id = R.id.todayTextViewSix;
      TextView textViewSix = ViewBindings.findChildViewById(rootView, id);
      if (textViewSix == null) {
        break missingId;
      }

      id = R.id.todayImageViewSeven;
      ImageView imageViewSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSeven == null) {
        break missingId;
      }

      id = R.id.todayTextViewSeven;
      TextView textViewSeven = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeven == null) {
        break missingId;
      }

      id = R.id.todayImageViewEight;
      ImageView imageViewEight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEight == null) {
        break missingId;
      }

      id = R.id.todayTextViewEight;
      TextView textViewEight = ViewBindings.findChildViewById(rootView, id);
      if (textViewEight == null) {
        break missingId;
      }

      id = R.id.todayTextViewNine;
      TextView textViewNine = ViewBindings.findChildViewById(rootView, id);
      if (textViewNine == null) {
        break missingId;
      }

      id = R.id.todayImageViewNine;
      ImageView imageViewNine = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNine == null) {
        break missingId;
      }

      id = R.id.todayTextViewTen;
      TextView textViewTen = ViewBindings.findChildViewById(rootView, id);
      if (textViewTen == null) {
        break missingId;
      }

      id = R.id.todayImageViewTen;
      ImageView imageViewTen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTen == null) {
        break missingId;
      }

      id = R.id.todayTextViewEleven;
      TextView textViewEleven = ViewBindings.findChildViewById(rootView, id);
      if (textViewEleven == null) {
        break missingId;
      }

      // Every local has passed its null check by now, which is what the @NonNull fields rely on.
      return new IncludeTodayBinding((MaterialCardView) rootView, guidelineOne, constraintLayoutOne,
          constraintLayoutTwo, guidelineTwo, constraintLayoutThree, constraintLayoutFour,
          imageViewOne, imageViewTwo, textViewOne, imageViewThree, guidelineThree, imageViewFour,
          textViewTwo, imageViewFive, textViewThree, imageViewSix, textViewFour, textViewFive,
          textViewSix, imageViewSeven, textViewSeven, imageViewEight, textViewEight, textViewNine,
          imageViewNine, textViewTen, imageViewTen, textViewEleven);
    }
    // getResourceName converts the numeric ID into a package:id/entry string, for example ending
    // in id/todayImageViewTwo in the case traced above. If the ID is absent from the resources, it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a caller never receives a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
