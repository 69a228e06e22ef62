/*
 * Wraps the splash screen layout in typed fields for two text views, nine buttons, an inner
 * RelativeLayout and the ConstraintLayout root, which also fills splashMain. Both inflate
 * overloads finish in bind, which checks eleven children by id and throws, naming the first id it
 * cannot find. The private constructor only stores the views, so every field of a built instance
 * is non-null.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

public final class LayoutSplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView end;

  /**
   * The nine logo buttons are declared, and looked up, in alphabetical order of their names rather
   * than in numeric order.
   */
  @NonNull
  public final Button logoEight;

  @NonNull
  public final Button logoFive;

  @NonNull
  public final Button logoFour;

  @NonNull
  public final Button logoNine;

  @NonNull
  public final Button logoOne;

  @NonNull
  public final Button logoSeven;

  @NonNull
  public final Button logoSix;

  @NonNull
  public final Button logoThree;

  @NonNull
  public final Button logoTwo;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Holds the same root object as rootView, assigned by a cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout splashMain;

  private LayoutSplashScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull TextView end, @NonNull Button logoEight, @NonNull Button logoFive,
      @NonNull Button logoFour, @NonNull Button logoNine, @NonNull Button logoOne,
      @NonNull Button logoSeven, @NonNull Button logoSix, @NonNull Button logoThree,
      @NonNull Button logoTwo, @NonNull RelativeLayout relativeLayout2,
      @NonNull ConstraintLayout splashMain) {
    this.rootView = rootView;
    this.appName = appName;
    this.end = end;
    this.logoEight = logoEight;
    this.logoFive = logoFive;
    this.logoFour = logoFour;
    this.logoNine = logoNine;
    this.logoOne = logoOne;
    this.logoSeven = logoSeven;
    this.logoSix = logoSix;
    this.logoThree = logoThree;
    this.logoTwo = logoTwo;
    this.relativeLayout2 = relativeLayout2;
    this.splashMain = splashMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and attaching happens in the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashScreenBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Checks run app_name, end, then the logo buttons eight, five, four, nine, one, seven, six,
    // three, two, then relativeLayout2. The first null stops the block and its id is reported.
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      // Because eight is checked before two, a layout missing both logo_two and logo_eight reports
      // logo_eight.
      id = R.id.logo_eight;
      Button logoEight = ViewBindings.findChildViewById(rootView, id);
      if (logoEight == null) {
        break missingId;
      }

      id = R.id.logo_five;
      Button logoFive = ViewBindings.findChildViewById(rootView, id);
      if (logoFive == null) {
        break missingId;
      }

      id = R.id.logo_four;
      Button logoFour = ViewBindings.findChildViewById(rootView, id);
      if (logoFour == null) {
        break missingId;
      }

      id = R.id.logo_nine;
      Button logoNine = ViewBindings.findChildViewById(rootView, id);
      if (logoNine == null) {
        break missingId;
      }

      id = R.id.logo_one;
      Button logoOne = ViewBindings.findChildViewById(rootView, id);
      if (logoOne == null) {
        break missingId;
      }

      id = R.id.logo_seven;
      Button logoSeven = ViewBindings.findChildViewById(rootView, id);
      if (logoSeven == null) {
        break missingId;
      }

      id = R.id.logo_six;
      Button logoSix = ViewBindings.findChildViewById(rootView, id);
      if (logoSix == null) {
        break missingId;
      }

      id = R.id.logo_three;
      Button logoThree = ViewBindings.findChildViewById(rootView, id);
      if (logoThree == null) {
        break missingId;
      }

      id = R.id.logo_two;
      Button logoTwo = ViewBindings.findChildViewById(rootView, id);
      if (logoTwo == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups succeed, so a root of the wrong type
      // throws ClassCastException only when every child is present.
      ConstraintLayout splashMain = (ConstraintLayout) rootView;

      return new LayoutSplashScreenBinding((ConstraintLayout) rootView, appName, end, logoEight,
          logoFive, logoFour, logoNine, logoOne, logoSeven, logoSix, logoThree, logoTwo,
          relativeLayout2, splashMain);
    }
    // getResourceName converts the failing id into a qualified name such as
    // com.pelsarix.onemodeconsole:id/logo_one for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
