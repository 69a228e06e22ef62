/*
 * Wraps the shortcut splash layout in typed fields for its circular image and name label, with the
 * RelativeLayout root also exposed as coordinator. Both inflate overloads finish in bind, which
 * resolves the two children by id and throws, naming the id, if either is missing.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutShortcutSplashCriBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind fills it with the same root object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout coordinator;

  @NonNull
  public final CircleImageView shortcutSplashImage;

  @NonNull
  public final TextView shortcutSplashName;

  private LayoutShortcutSplashCriBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout coordinator, @NonNull CircleImageView shortcutSplashImage,
      @NonNull TextView shortcutSplashName) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.shortcutSplashImage = shortcutSplashImage;
    this.shortcutSplashName = shortcutSplashName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortcutSplashCriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortcutSplashCriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and a true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.layout_shortcut_splash_cri, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortcutSplashCriBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // and never reaches the missing-view message.
      RelativeLayout coordinator = (RelativeLayout) rootView;

      // The image is checked before the name, so if both are missing, the error names
      // shortcut_splash_image.
      id = R.id.shortcut_splash_image;
      CircleImageView shortcutSplashImage = ViewBindings.findChildViewById(rootView, id);
      if (shortcutSplashImage == null) {
        break missingId;
      }

      id = R.id.shortcut_splash_name;
      TextView shortcutSplashName = ViewBindings.findChildViewById(rootView, id);
      if (shortcutSplashName == null) {
        break missingId;
      }

      return new LayoutShortcutSplashCriBinding((RelativeLayout) rootView, coordinator,
          shortcutSplashImage, shortcutSplashName);
    }
    // The id still holds the value from the failed lookup, which is how the message points at the
    // right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
