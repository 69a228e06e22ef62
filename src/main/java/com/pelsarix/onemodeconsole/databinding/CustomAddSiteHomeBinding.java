/*
 * Binds the custom_add_site_home layout, a LinearLayout root, to typed fields for its four
 * Switches, five ImageViews and one EditText. Bind checks those ten children by id in a fixed
 * order and returns a binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent id. Both inflate overloads end in bind, so the same
 * check applies whether the caller inflates the layout or passes in a view built elsewhere.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

public final class CustomAddSiteHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bwtheme;

  @NonNull
  public final ImageView dstpm;

  /**
   * Typed as the framework android.widget.Switch; each lookup result is cast to the declared
   * local's type, so the view in the layout must be that class or a subclass or a
   * ClassCastException is thrown.
   */
  @NonNull
  public final Switch fabEnableDesktopmode;

  @NonNull
  public final ImageView fabEnableInstraction;

  @NonNull
  public final Switch fabEnableLongclickSwitch;

  @NonNull
  public final Switch fabEnableNightmode;

  @NonNull
  public final Switch fabEnableSwitch;

  @NonNull
  public final EditText fillEdittext;

  @NonNull
  public final ImageView longClickFabInstraction;

  @NonNull
  public final ImageView pageImage;

  private CustomAddSiteHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView bwtheme,
      @NonNull ImageView dstpm, @NonNull Switch fabEnableDesktopmode,
      @NonNull ImageView fabEnableInstraction, @NonNull Switch fabEnableLongclickSwitch,
      @NonNull Switch fabEnableNightmode, @NonNull Switch fabEnableSwitch,
      @NonNull EditText fillEdittext, @NonNull ImageView longClickFabInstraction,
      @NonNull ImageView pageImage) {
    this.rootView = rootView;
    this.bwtheme = bwtheme;
    this.dstpm = dstpm;
    this.fabEnableDesktopmode = fabEnableDesktopmode;
    this.fabEnableInstraction = fabEnableInstraction;
    this.fabEnableLongclickSwitch = fabEnableLongclickSwitch;
    this.fabEnableNightmode = fabEnableNightmode;
    this.fabEnableSwitch = fabEnableSwitch;
    this.fillEdittext = fillEdittext;
    this.longClickFabInstraction = longClickFabInstraction;
    this.pageImage = pageImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAddSiteHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent with attachToParent false, so nothing is added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAddSiteHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it only supplies layout params here; attaching is done by the addView
    // below, which requires parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.custom_add_site_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, such as a dialog's content; it must be a LinearLayout with
   * all ten ids somewhere beneath it.
   */
  @NonNull
  public static CustomAddSiteHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      // Lookups follow the ids in alphabetical order, from bwtheme through page_image, so the
      // error names the first absent id in that order.
      id = R.id.bwtheme;
      ImageView bwtheme = ViewBindings.findChildViewById(rootView, id);
      if (bwtheme == null) {
        break missingId;
      }

      id = R.id.dstpm;
      ImageView dstpm = ViewBindings.findChildViewById(rootView, id);
      if (dstpm == null) {
        break missingId;
      }

      id = R.id.fab_enable_desktopmode;
      Switch fabEnableDesktopmode = ViewBindings.findChildViewById(rootView, id);
      if (fabEnableDesktopmode == null) {
        break missingId;
      }

      id = R.id.fab_enable_instraction;
      ImageView fabEnableInstraction = ViewBindings.findChildViewById(rootView, id);
      if (fabEnableInstraction == null) {
        break missingId;
      }

      id = R.id.fab_enable_longclick_switch;
      Switch fabEnableLongclickSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fabEnableLongclickSwitch == null) {
        break missingId;
      }

      id = R.id.fab_enable_nightmode;
      Switch fabEnableNightmode = ViewBindings.findChildViewById(rootView, id);
      if (fabEnableNightmode == null) {
        break missingId;
      }

      id = R.id.fab_enable_switch;
      Switch fabEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fabEnableSwitch == null) {
        break missingId;
      }

      id = R.id.fill_edittext;
      EditText fillEdittext = ViewBindings.findChildViewById(rootView, id);
      if (fillEdittext == null) {
        break missingId;
      }

      id = R.id.long_click_fab_instraction;
      ImageView longClickFabInstraction = ViewBindings.findChildViewById(rootView, id);
      if (longClickFabInstraction == null) {
        break missingId;
      }

      id = R.id.page_image;
      ImageView pageImage = ViewBindings.findChildViewById(rootView, id);
      if (pageImage == null) {
        break missingId;
      }

      // Only reached when every lookup matched; the cast to LinearLayout fails if the passed root
      // is of another type.
      return new CustomAddSiteHomeBinding((LinearLayout) rootView, bwtheme, dstpm,
          fabEnableDesktopmode, fabEnableInstraction, fabEnableLongclickSwitch, fabEnableNightmode,
          fabEnableSwitch, fillEdittext, longClickFabInstraction, pageImage);
    }
    // id still holds the value of the failed lookup, for example R.id.fill_edittext when that
    // EditText is absent, which puts com.pelsarix.onemodeconsole:id/fill_edittext in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
