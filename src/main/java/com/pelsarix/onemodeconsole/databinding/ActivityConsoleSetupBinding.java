/*
 * Gives typed access to the eight views of the activity_console_setup layout under a
 * RelativeLayout root, among them a WebView, a progress bar, a reload image button, and a Material
 * app bar with toolbar. The inflate methods create the tree from that layout and pass it to bind,
 * which resolves every view by ID. bind then builds an instance through the private constructor or
 * throws a NullPointerException naming the first ID that was absent. Every public field is final
 * and set once in that constructor.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityConsoleSetupBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the ViewBinding return type to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar activityconsolesetupProgressBar1;

  @NonNull
  public final TextView activityconsolesetupTextView1;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as the app's own ClickableTextView, so the view with ID golohinsetup must be that class
   * or a subclass, or its lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ClickableTextView golohinsetup;

  @NonNull
  public final RelativeLayout mySetupRel;

  @NonNull
  public final ImageButton reloadbtn;

  @NonNull
  public final WebView setupweb;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityConsoleSetupBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar activityconsolesetupProgressBar1,
      @NonNull TextView activityconsolesetupTextView1, @NonNull AppBarLayout appbar,
      @NonNull ClickableTextView golohinsetup, @NonNull RelativeLayout mySetupRel,
      @NonNull ImageButton reloadbtn, @NonNull WebView setupweb, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.activityconsolesetupProgressBar1 = activityconsolesetupProgressBar1;
    this.activityconsolesetupTextView1 = activityconsolesetupTextView1;
    this.appbar = appbar;
    this.golohinsetup = golohinsetup;
    this.mySetupRel = mySetupRel;
    this.reloadbtn = reloadbtn;
    this.setupweb = setupweb;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsoleSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without a container's layout parameters
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsoleSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true the addView below does
    // it, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_console_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsoleSetupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Eight lookups run in the order shown, and the first one returning null jumps past the
    // constructor call; for example, a tree missing both appbar and toolbar reports appbar.
    missingId: {
      id = R.id.activityconsolesetupProgressBar1;
      ProgressBar activityconsolesetupProgressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (activityconsolesetupProgressBar1 == null) {
        break missingId;
      }

      id = R.id.activityconsolesetupTextView1;
      TextView activityconsolesetupTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (activityconsolesetupTextView1 == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.golohinsetup;
      ClickableTextView golohinsetup = ViewBindings.findChildViewById(rootView, id);
      if (golohinsetup == null) {
        break missingId;
      }

      id = R.id.my_setup_rel;
      RelativeLayout mySetupRel = ViewBindings.findChildViewById(rootView, id);
      if (mySetupRel == null) {
        break missingId;
      }

      id = R.id.reloadbtn;
      ImageButton reloadbtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadbtn == null) {
        break missingId;
      }

      id = R.id.setupweb;
      WebView setupweb = ViewBindings.findChildViewById(rootView, id);
      if (setupweb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityConsoleSetupBinding((RelativeLayout) rootView,
          activityconsolesetupProgressBar1, activityconsolesetupTextView1, appbar, golohinsetup,
          mySetupRel, reloadbtn, setupweb, toolbar);
    }
    // id still holds the value from the failed lookup, so a missing setupweb is reported as
    // "com.pelsarix.onemodeconsole:id/setupweb".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
