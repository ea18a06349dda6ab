/*
 * Turns the inflated view tree of the include_now_with_launcher layout into one object of typed
 * child references. Either inflate overload builds the tree from the layout resource and hands its
 * root to bind. A caller that already holds an inflated root can call bind directly. bind searches
 * for the children in a fixed sequence and stops at the first absent one with an exception;
 * otherwise it passes all of them to the private constructor. After that the object holds no
 * logic: getRoot and the public final fields only return what bind found.
 */
package com.torravel.weathersubmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.tallinnbusstrolltramm.R;

/**
 * Binds R.layout.include_now_with_launcher, whose root is a card, to 23 required children: six
 * guidelines, seven image views and ten text views. Only bind creates instances, so every field is
 * non-null once an object exists.
 */
public final class IncludeNowWithLauncherBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the plain View of the ViewBinding
   * interface to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Fields are declared in the same sequence in which bind searches for them and in which the
   * constructor takes them. Keep all three in step when a view is added to or removed from the
   * layout.
   */
  @NonNull
  public final Guideline guidelineOne;

  @NonNull
  public final Guideline guidelineTwo;

  @NonNull
  public final Guideline guidelineThree;

  @NonNull
  public final Guideline guidelineFour;

  @NonNull
  public final Guideline guidelineFive;

  @NonNull
  public final ImageView imageViewOne;

  @NonNull
  public final ImageView imageViewTwo;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final ImageView imageViewThree;

  @NonNull
  public final ImageView imageViewFour;

  @NonNull
  public final TextView textViewTwo;

  @NonNull
  public final ImageView imageViewFive;

  @NonNull
  public final TextView textViewThree;

  @NonNull
  public final TextView textViewFour;

  @NonNull
  public final TextView textViewFive;

  @NonNull
  public final TextView textViewSix;

  @NonNull
  public final TextView textViewSeven;

  @NonNull
  public final ImageView imageViewSix;

  @NonNull
  public final TextView textViewEight;

  @NonNull
  public final ImageView imageViewSeven;

  @NonNull
  public final TextView textViewNine;

  @NonNull
  public final Guideline guidelineSix;

  @NonNull
  public final TextView textViewTen;

  /**
   * Arguments are positional, and several share a type; the five Guidelines come first, for
   * instance. Swapping two arguments of the same type still compiles but binds each field to the
   * other view, so match them by name against the lookups in bind.
   */
  private IncludeNowWithLauncherBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline guidelineOne, @NonNull Guideline guidelineTwo,
      @NonNull Guideline guidelineThree, @NonNull Guideline guidelineFour,
      @NonNull Guideline guidelineFive, @NonNull ImageView imageViewOne,
      @NonNull ImageView imageViewTwo, @NonNull TextView textViewOne,
      @NonNull ImageView imageViewThree, @NonNull ImageView imageViewFour,
      @NonNull TextView textViewTwo, @NonNull ImageView imageViewFive,
      @NonNull TextView textViewThree, @NonNull TextView textViewFour,
      @NonNull TextView textViewFive, @NonNull TextView textViewSix,
      @NonNull TextView textViewSeven, @NonNull ImageView imageViewSix,
      @NonNull TextView textViewEight, @NonNull ImageView imageViewSeven,
      @NonNull TextView textViewNine, @NonNull Guideline guidelineSix,
      @NonNull TextView textViewTen) {
    this.rootView = rootView;
    this.guidelineOne = guidelineOne;
    this.guidelineTwo = guidelineTwo;
    this.guidelineThree = guidelineThree;
    this.guidelineFour = guidelineFour;
    this.guidelineFive = guidelineFive;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.textViewOne = textViewOne;
    this.imageViewThree = imageViewThree;
    this.imageViewFour = imageViewFour;
    this.textViewTwo = textViewTwo;
    this.imageViewFive = imageViewFive;
    this.textViewThree = textViewThree;
    this.textViewFour = textViewFour;
    this.textViewFive = textViewFive;
    this.textViewSix = textViewSix;
    this.textViewSeven = textViewSeven;
    this.imageViewSix = imageViewSix;
    this.textViewEight = textViewEight;
    this.imageViewSeven = imageViewSeven;
    this.textViewNine = textViewNine;
    this.guidelineSix = guidelineSix;
    this.textViewTen = textViewTen;
  }

  /**
   * Returns the same card instance on every call, the one that bind cast, so callers can add it to
   * a container or set it as content.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build layout params from, and the root's
   * XML width and height are not applied until the card is added somewhere.
   */
  @NonNull
  public static IncludeNowWithLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. It is given to the inflater so the root
   * gets layout params that suit that parent, and parent.addView is called on it when
   * attachToParent is true.
   */
  @NonNull
  public static IncludeNowWithLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card itself rather than the parent.
    // Attaching is done by hand below, so bind receives the card root in both cases and its cast
    // holds.
    View root = inflater.inflate(R.layout.include_now_with_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view. The cast to MaterialCardView happens only after every lookup succeeds, so a
   * root of another type fails with ClassCastException, and only when all children are present.
   */
  @NonNull
  public static IncludeNowWithLauncherBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump to the shared error path with break. The
    // block can only be left that way, because its last statement returns.
    missingId: {
      // id is overwritten before each lookup, so at a break it names exactly the child that was
      // absent. For example, if nowGuidelineOne and nowGuidelineTwo are found but
      // nowGuidelineThree is not, control leaves with id = R.id.nowGuidelineThree, and nothing
      // after it is searched.
      id = R.id.nowGuidelineOne;
      // findChildViewById returns null when no descendant of the root carries the ID. The result
      // is cast to the declared type without a check, so a view of another class under that ID
      // fails here with ClassCastException.
      Guideline guidelineOne = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOne == null) {
        break missingId;
      }

      id = R.id.nowGuidelineTwo;
      Guideline guidelineTwo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTwo == null) {
        break missingId;
      }

      id = R.id.nowGuidelineThree;
      Guideline guidelineThree = ViewBindings.findChildViewById(rootView, id);
      if (guidelineThree == null) {
        break missingId;
      }

      id = R.id.nowGuidelineFour;
      Guideline guidelineFour = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFour == null) {
        break missingId;
      }

      id = R.id.nowGuidelineFive;
      Guideline guidelineFive = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFive == null) {
        break missingId;
      }

      id = R.id.nowImageViewOne;
      ImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = R.id.nowImageViewTwo;
      ImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = R.id.nowTextViewOne;
      TextView textViewOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewOne == null) {
        break missingId;
      }

      id = R.id.nowImageViewThree;
      ImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThree == null) {
        break missingId;
      }

      id = R.id.nowImageViewFour;
      ImageView imageViewFour = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFour == null) {
        break missingId;
      }

      id = R.id.nowTextViewTwo;
      TextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwo == null) {
        break missingId;
      }

      id = R.id.nowImageViewFive;
      ImageView imageViewFive = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFive == null) {
        break missingId;
      }

      id = R.id.nowTextViewThree;
      TextView textViewThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewThree == null) {
        break missingId;
      }

      id = R.id.nowTextViewFour;
      TextView textViewFour = ViewBindings.findChildViewById(rootView, id);
      if (textViewFour == null) {
        break missingId;
      }

      id = R.id.nowTextViewFive;
      TextView textViewFive = ViewBindings.findChildViewById(rootView, id);
      if (textViewFive == null) {
        break missingId;
      }

      id = R.id.nowTextViewSix;
      TextView textViewSix = ViewBindings.findChildViewById(rootView, id);
      if (textViewSix == null) {
        break missingId;
      }

      id = R.id.nowTextViewSeven;
      TextView textViewSeven = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeven == null) {
        break missingId;
      }

      id = R.id.nowImageViewSix;
      ImageView imageViewSix = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSix == null) {
        break missingId;
      }

      id = R.id.nowTextViewEight;
      TextView textViewEight = ViewBindings.findChildViewById(rootView, id);
      if (textViewEight == null) {
        break missingId;
      }

      id = R.id.nowImageViewSeven;
      ImageView imageViewSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSeven == null) {
        break missingId;
      }

      id = R.id.nowTextViewNine;
      TextView textViewNine = ViewBindings.findChildViewById(rootView, id);
      if (textViewNine == null) {
        break missingId;
      }

      // nowGuidelineSix is searched late, after most text and image views. If both it and an
      // earlier view are absent, the earlier one is reported.
      id = R.id.nowGuidelineSix;
      Guideline guidelineSix = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSix == null) {
        break missingId;
      }

      id = R.id.nowTextViewTen;
      TextView textViewTen = ViewBindings.findChildViewById(rootView, id);
      if (textViewTen == null) {
        break missingId;
      }

      // Reached only when every local is non-null, which makes the non-null field annotations true
      // for every instance.
      return new IncludeNowWithLauncherBinding((MaterialCardView) rootView, guidelineOne,
          guidelineTwo, guidelineThree, guidelineFour, guidelineFive, imageViewOne, imageViewTwo,
          textViewOne, imageViewThree, imageViewFour, textViewTwo, imageViewFive, textViewThree,
          textViewFour, textViewFive, textViewSix, textViewSeven, imageViewSix, textViewEight,
          imageViewSeven, textViewNine, guidelineSix, textViewTen);
    }
    // getResourceName turns the numeric ID back into its package:id/entry form, for example ending
    // in id/nowGuidelineThree for the case above. It throws Resources.NotFoundException if the ID
    // is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No object is built before the throw, so a failed bind leaves no partial binding behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
