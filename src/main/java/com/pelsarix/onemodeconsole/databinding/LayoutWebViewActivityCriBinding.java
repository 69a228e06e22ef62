/*
 * Wraps the web-view activity layout in typed fields for its app bar, toolbar, WebView, progress
 * bar, error and offline panels, and their buttons. The CoordinatorLayout root is also exposed as
 * coordinator. Both inflate overloads pass through bind, which resolves nine children by id in a
 * fixed order and throws, naming the first one absent. contentMain is a RelativeLayout child found
 * by id here, not the root.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class LayoutWebViewActivityCriBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Found by the content_main id under the root, so it is a different object from rootView.
   */
  @NonNull
  public final RelativeLayout contentMain;

  /**
   * The root itself, assigned by a cast in bind, so it matches getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final Button loadhomepageButton;

  @NonNull
  public final LinearLayout offlineLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Button tryAgainButton;

  @NonNull
  public final WebView webView;

  private LayoutWebViewActivityCriBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RelativeLayout contentMain,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout errorLayout,
      @NonNull Button loadhomepageButton, @NonNull LinearLayout offlineLayout,
      @NonNull ProgressBar progressBar, @NonNull MaterialToolbar toolbar,
      @NonNull Button tryAgainButton, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contentMain = contentMain;
    this.coordinator = coordinator;
    this.errorLayout = errorLayout;
    this.loadhomepageButton = loadhomepageButton;
    this.offlineLayout = offlineLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tryAgainButton = tryAgainButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebViewActivityCriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebViewActivityCriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the root is attached only by the
    // addView call below.
    View root = inflater.inflate(R.layout.layout_web_view_activity_cri, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebViewActivityCriBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Order is appbar, content_main, error_layout, loadhomepage_button, offline_layout,
    // progressBar, toolbar, try_again_button, webView. If toolbar and webView are both missing,
    // only toolbar is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.content_main;
      RelativeLayout contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }

      // The cast sits between the lookups: once appbar and content_main are found, a root that is
      // not a CoordinatorLayout throws ClassCastException before error_layout is checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.loadhomepage_button;
      Button loadhomepageButton = ViewBindings.findChildViewById(rootView, id);
      if (loadhomepageButton == null) {
        break missingId;
      }

      id = R.id.offline_layout;
      LinearLayout offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and coordinator end up as the same
      // object.
      return new LayoutWebViewActivityCriBinding((CoordinatorLayout) rootView, appbar, contentMain,
          coordinator, errorLayout, loadhomepageButton, offlineLayout, progressBar, toolbar,
          tryAgainButton, webView);
    }
    // The id keeps the value of the failed lookup, and getResourceName renders it as a name such
    // as com.pelsarix.onemodeconsole:id/content_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
