/*
 * Maps the view tree of the include_sun layout to typed fields. inflate creates the tree and
 * immediately calls bind, which walks a fixed list of IDs under the given root. A missing ID
 * aborts with an exception that names that ID; otherwise every found view goes positionally into
 * the private constructor. The resulting object only stores and returns those references. Its
 * getRoot gives back the same card that bind received.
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
 * Binds R.layout.include_sun, a card root, to 23 required children: eighteen text views, one
 * guideline and four image views. Instances exist only through bind, so no public field is ever
 * null.
 */
public final class IncludeSunBinding implements ViewBinding {
  /**
   * Stored privately and handed out by getRoot as a MaterialCardView, narrower than the View that
   * ViewBinding declares.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Field, constructor-parameter and lookup order all match: the first ten text views, then
   * guidelineOne and imageViewOne, and so on. Changing one list means changing the other two.
   */
  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewTwo;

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
  public final TextView textViewEight;

  @NonNull
  public final TextView textViewNine;

  @NonNull
  public final TextView textViewTen;

  @NonNull
  public final Guideline guidelineOne;

  @NonNull
  public final ImageView imageViewOne;

  @NonNull
  public final TextView textViewEleven;

  @NonNull
  public final TextView textViewTwelve;

  @NonNull
  public final TextView textViewThirteen;

  @NonNull
  public final TextView textViewFourteen;

  @NonNull
  public final ImageView imageViewTwo;

  @NonNull
  public final TextView textViewFifteen;

  @NonNull
  public final ImageView imageViewThree;

  @NonNull
  public final ImageView imageViewFour;

  @NonNull
  public final TextView textViewSixteen;

  @NonNull
  public final TextView textViewSeventeen;

  @NonNull
  public final TextView textViewEighteen;

  /**
   * Eighteen of the parameters are TextViews, many of them adjacent. Swapping two of them compiles
   * cleanly but wires each field to the other view, so this constructor relies entirely on bind
   * passing arguments in declaration order.
   */
  private IncludeSunBinding(@NonNull MaterialCardView rootView, @NonNull TextView textViewOne,
      @NonNull TextView textViewTwo, @NonNull TextView textViewThree, @NonNull TextView textViewFour,
      @NonNull TextView textViewFive, @NonNull TextView textViewSix, @NonNull TextView textViewSeven,
      @NonNull TextView textViewEight, @NonNull TextView textViewNine, @NonNull TextView textViewTen,
      @NonNull Guideline guidelineOne, @NonNull ImageView imageViewOne,
      @NonNull TextView textViewEleven, @NonNull TextView textViewTwelve,
      @NonNull TextView textViewThirteen, @NonNull TextView textViewFourteen,
      @NonNull ImageView imageViewTwo, @NonNull TextView textViewFifteen,
      @NonNull ImageView imageViewThree, @NonNull ImageView imageViewFour,
      @NonNull TextView textViewSixteen, @NonNull TextView textViewSeventeen,
      @NonNull TextView textViewEighteen) {
    this.rootView = rootView;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.textViewThree = textViewThree;
    this.textViewFour = textViewFour;
    this.textViewFive = textViewFive;
    this.textViewSix = textViewSix;
    this.textViewSeven = textViewSeven;
    this.textViewEight = textViewEight;
    this.textViewNine = textViewNine;
    this.textViewTen = textViewTen;
    this.guidelineOne = guidelineOne;
    this.imageViewOne = imageViewOne;
    this.textViewEleven = textViewEleven;
    this.textViewTwelve = textViewTwelve;
    this.textViewThirteen = textViewThirteen;
    this.textViewFourteen = textViewFourteen;
    this.imageViewTwo = imageViewTwo;
    this.textViewFifteen = textViewFifteen;
    this.imageViewThree = imageViewThree;
    this.imageViewFour = imageViewFour;
    this.textViewSixteen = textViewSixteen;
    this.textViewSeventeen = textViewSeventeen;
    this.textViewEighteen = textViewEighteen;
  }

  /**
   * Always the instance that bind cast to MaterialCardView; it is never re-created.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach. Without a container, the root's layout width and
   * height from XML are not turned into layout params until the card is placed in one.
   */
  @NonNull
  public static IncludeSunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   * When it is false, parent only supplies layout params and may be null.
   */
  @NonNull
  public static IncludeSunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the card itself and not parent. Adding it
    // manually afterwards keeps bind's root a card either way.
    View root = inflater.inflate(R.layout.include_sun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a child throws after the root has already been
    // attached.
    return bind(root);
  }

  /**
   * Casts the root only at the end. A non-card root with all children present throws
   * ClassCastException; a non-card root missing a child throws the missing-view exception instead.
   */
  @NonNull
  public static IncludeSunBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Every failed check breaks out of this block into the shared error code below. The only other
    // way out is the return at its end.
    missingId: {
      // id is assigned before each search so that, after a break, it identifies the absent view.
      // For example, if only sunImageViewTwo is missing, the sixteen earlier lookups succeed,
      // control breaks with id = R.id.sunImageViewTwo, and the last six views are never searched.
      id = R.id.sunTextViewOne;
      // Returns null when nothing under the root has this ID. The generic result is cast unchecked
      // to TextView, so a different view class under the ID throws ClassCastException at this
      // line.
      TextView textViewOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewOne == null) {
        break missingId;
      }

      id = R.id.sunTextViewTwo;
      TextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwo == null) {
        break missingId;
      }

      id = R.id.sunTextViewThree;
      TextView textViewThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewThree == null) {
        break missingId;
      }

      id = R.id.sunTextViewFour;
      TextView textViewFour = ViewBindings.findChildViewById(rootView, id);
      if (textViewFour == null) {
        break missingId;
      }

      id = R.id.sunTextViewFive;
      TextView textViewFive = ViewBindings.findChildViewById(rootView, id);
      if (textViewFive == null) {
        break missingId;
      }

      id = R.id.sunTextViewSix;
      TextView textViewSix = ViewBindings.findChildViewById(rootView, id);
      if (textViewSix == null) {
        break missingId;
      }

      id = R.id.sunTextViewSeven;
      TextView textViewSeven = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeven == null) {
        break missingId;
      }

      id = R.id.sunTextViewEight;
      TextView textViewEight = ViewBindings.findChildViewById(rootView, id);
      if (textViewEight == null) {
        break missingId;
      }

      id = R.id.sunTextViewNine;
      TextView textViewNine = ViewBindings.findChildViewById(rootView, id);
      if (textViewNine == null) {
        break missingId;
      }

      id = R.id.sunTextViewTen;
      TextView textViewTen = ViewBindings.findChildViewById(rootView, id);
      if (textViewTen == null) {
        break missingId;
      }

      // The only guideline comes eleventh in the sequence, after all ten leading text views. An
      // absent text view before it is reported first.
      id = R.id.sunGuidelineOne;
      Guideline guidelineOne = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOne == null) {
        break missingId;
      }

      id = R.id.sunImageViewOne;
      ImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = R.id.sunTextViewEleven;
      TextView textViewEleven = ViewBindings.findChildViewById(rootView, id);
      if (textViewEleven == null) {
        break missingId;
      }

      id = R.id.sunTextViewTwelve;
      TextView textViewTwelve = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwelve == null) {
        break missingId;
      }

      id = R.id.sunTextViewThirteen;
      TextView textViewThirteen = ViewBindings.findChildViewById(rootView, id);
      if (textViewThirteen == null) {
        break missingId;
      }

      id = R.id.sunTextViewFourteen;
      TextView textViewFourteen = ViewBindings.findChildViewById(rootView, id);
      if (textViewFourteen == null) {
        break missingId;
      }

      id = R.id.sunImageViewTwo;
      ImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = R.id.sunTextViewFifteen;
      TextView textViewFifteen = ViewBindings.findChildViewById(rootView, id);
      if (textViewFifteen == null) {
        break missingId;
      }

      id = R.id.sunImageViewThree;
      ImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThree == null) {
        break missingId;
      }

      id = R.id.sunImageViewFour;
      ImageView imageViewFour = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFour == null) {
        break missingId;
      }

      id = R.id.sunTextViewSixteen;
      TextView textViewSixteen = ViewBindings.findChildViewById(rootView, id);
      if (textViewSixteen == null) {
        break missingId;
      }

      id = R.id.sunTextViewSeventeen;
      TextView textViewSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeventeen == null) {
        break missingId;
      }

      id = R.id.sunTextViewEighteen;
      TextView textViewEighteen = ViewBindings.findChildViewById(rootView, id);
      if (textViewEighteen == null) {
        break missingId;
      }

      // Runs only after all lookups returned non-null, which is what makes the @NonNull fields
      // hold for every instance.
      return new IncludeSunBinding((MaterialCardView) rootView, textViewOne, textViewTwo,
          textViewThree, textViewFour, textViewFive, textViewSix, textViewSeven, textViewEight,
          textViewNine, textViewTen, guidelineOne, imageViewOne, textViewEleven, textViewTwelve,
          textViewThirteen, textViewFourteen, imageViewTwo, textViewFifteen, imageViewThree,
          imageViewFour, textViewSixteen, textViewSeventeen, textViewEighteen);
    }
    // getResourceName maps the numeric ID to a package:id/entry string, for example ending in
    // id/sunImageViewTwo in the case traced above. An ID unknown to the resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing has been constructed at this point, so a failed bind never yields a partial object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
