/*
 * Binds the views of the activity_about_app layout, whose root is a ScrollView, to typed final
 * fields. The inflate overloads turn the layout into views and hand its root to bind, which can
 * also be called on a root inflated elsewhere. bind fetches each of the eleven required children
 * by ID in a fixed order and reaches the private constructor only if all of them were found, so
 * every public field of an instance is non-null. getRoot returns the ScrollView for use as a
 * screen's content or inside a parent.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * getRoot narrows the ViewBinding return type to ScrollView, so callers get the concrete class
 * without a cast.
 */
public final class ActivityAboutAppBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView aboutApp;

  @NonNull
  public final ImageView aboutBack;

  @NonNull
  public final CardView aboutCard1;

  @NonNull
  public final ClickableTextView aboutInsta;

  @NonNull
  public final ClickableTextView aboutUpdate;

  /**
   * Holds the WebView found under the ID about_web. Field names follow their IDs in camelCase, and
   * IDs that are already camelCase, such as aboutApp, keep their spelling.
   */
  @NonNull
  public final WebView aboutWeb;

  @NonNull
  public final ClickableTextView appVersion;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ClickableTextView prblmFacing;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ClickableTextView usesApp;

  /**
   * Reached only from bind, once all eleven lookups have succeeded.
   */
  private ActivityAboutAppBinding(@NonNull ScrollView rootView, @NonNull ImageView aboutApp,
      @NonNull ImageView aboutBack, @NonNull CardView aboutCard1,
      @NonNull ClickableTextView aboutInsta, @NonNull ClickableTextView aboutUpdate,
      @NonNull WebView aboutWeb, @NonNull ClickableTextView appVersion,
      @NonNull AppBarLayout appbar, @NonNull ClickableTextView prblmFacing,
      @NonNull MaterialToolbar toolbar, @NonNull ClickableTextView usesApp) {
    this.rootView = rootView;
    this.aboutApp = aboutApp;
    this.aboutBack = aboutBack;
    this.aboutCard1 = aboutCard1;
    this.aboutInsta = aboutInsta;
    this.aboutUpdate = aboutUpdate;
    this.aboutWeb = aboutWeb;
    this.appVersion = appVersion;
    this.appbar = appbar;
    this.prblmFacing = prblmFacing;
    this.toolbar = toolbar;
    this.usesApp = usesApp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, which leaves the root detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root. The parent
    // still shapes the root's layout params, and any attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that returns null breaks out of this block with id set to the failing ID. The
    // order of the lookups decides which ID is named when more than one is missing: if both
    // aboutBack and about_web are absent, only aboutBack is reported.
    missingId: {
      id = R.id.aboutApp;
      ImageView aboutApp = ViewBindings.findChildViewById(rootView, id);
      if (aboutApp == null) {
        break missingId;
      }

      id = R.id.aboutBack;
      ImageView aboutBack = ViewBindings.findChildViewById(rootView, id);
      if (aboutBack == null) {
        break missingId;
      }

      id = R.id.about_card1;
      CardView aboutCard1 = ViewBindings.findChildViewById(rootView, id);
      if (aboutCard1 == null) {
        break missingId;
      }

      id = R.id.aboutInsta;
      ClickableTextView aboutInsta = ViewBindings.findChildViewById(rootView, id);
      if (aboutInsta == null) {
        break missingId;
      }

      id = R.id.aboutUpdate;
      ClickableTextView aboutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (aboutUpdate == null) {
        break missingId;
      }

      id = R.id.about_web;
      WebView aboutWeb = ViewBindings.findChildViewById(rootView, id);
      if (aboutWeb == null) {
        break missingId;
      }

      id = R.id.app_version;
      ClickableTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.prblm_facing;
      ClickableTextView prblmFacing = ViewBindings.findChildViewById(rootView, id);
      if (prblmFacing == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uses_app;
      ClickableTextView usesApp = ViewBindings.findChildViewById(rootView, id);
      if (usesApp == null) {
        break missingId;
      }

      // The cast assumes the root element is a ScrollView; otherwise a ClassCastException is
      // thrown after all the lookups have passed.
      return new ActivityAboutAppBinding((ScrollView) rootView, aboutApp, aboutBack, aboutCard1,
          aboutInsta, aboutUpdate, aboutWeb, appVersion, appbar, prblmFacing, toolbar, usesApp);
    }
    // For example, a missing WebView gives "Missing required view with ID:
    // com.pelsarix.onemodeconsole:id/about_web".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception rather than producing a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
