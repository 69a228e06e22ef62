/*
 * Wraps the shortcut web-view layout in typed fields for its WebView, progress bar, error and
 * offline panels, and their buttons. The RelativeLayout root doubles as contentMain. Both inflate
 * overloads route through bind, which resolves seven children by id in a fixed order and throws on
 * the first absent one, so every field of a built instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LayoutShortcutViewActivityCriBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself here, not a child found by id.
   */
  @NonNull
  public final RelativeLayout contentMain;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final Button loadhomepageButton;

  @NonNull
  public final LinearLayout offlineLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button tryAgainButton;

  @NonNull
  public final WebView webView;

  private LayoutShortcutViewActivityCriBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentMain, @NonNull LinearLayout errorLayout,
      @NonNull FloatingActionButton fabAdd, @NonNull Button loadhomepageButton,
      @NonNull LinearLayout offlineLayout, @NonNull ProgressBar progressBar,
      @NonNull Button tryAgainButton, @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.errorLayout = errorLayout;
    this.fabAdd = fabAdd;
    this.loadhomepageButton = loadhomepageButton;
    this.offlineLayout = offlineLayout;
    this.progressBar = progressBar;
    this.tryAgainButton = tryAgainButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortcutViewActivityCriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortcutViewActivityCriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because attaching is done only by the
    // addView call below.
    View root = inflater.inflate(R.layout.layout_shortcut_view_activity_cri, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortcutViewActivityCriBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookup order is error_layout, fab_add, loadhomepage_button, offline_layout, progressBar,
    // try_again_button, webView. If fab_add and webView are both missing, only fab_add is
    // reported.
    missingId: {
      // The cast comes first, so a root that is not a RelativeLayout throws ClassCastException
      // before any child is checked.
      RelativeLayout contentMain = (RelativeLayout) rootView;

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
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

      // The root is passed twice, once as rootView and once as contentMain, so both fields refer
      // to one view.
      return new LayoutShortcutViewActivityCriBinding((RelativeLayout) rootView, contentMain,
          errorLayout, fabAdd, loadhomepageButton, offlineLayout, progressBar, tryAgainButton,
          webView);
    }
    // The id holds whichever lookup failed, and getResourceName turns it into a name such as
    // com.pelsarix.onemodeconsole:id/webView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
