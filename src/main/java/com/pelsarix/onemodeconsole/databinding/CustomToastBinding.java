/*
 * Binds the custom_toast layout. inflate builds the tree, and bind resolves the image and text
 * children, failing with the resource name of the first one that is absent. The relative-layout
 * field is the root itself, not a looked-up child.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customToastImageView;

  @NonNull
  public final RelativeLayout customToastRelativeLayout;

  @NonNull
  public final TextView customToastTextView;

  private CustomToastBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customToastImageView,
      @NonNull RelativeLayout customToastRelativeLayout, @NonNull TextView customToastTextView) {
    this.rootView = rootView;
    this.customToastImageView = customToastImageView;
    this.customToastRelativeLayout = customToastRelativeLayout;
    this.customToastTextView = customToastTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the optional addView below is the only attach step.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_toastImageView;
      ImageView customToastImageView = ViewBindings.findChildViewById(rootView, id);
      if (customToastImageView == null) {
        break missingId;
      }

      // This field is the root view itself, taken by cast rather than by child lookup. It and
      // getRoot() return the same object, and it can never be reported missing.
      RelativeLayout customToastRelativeLayout = (RelativeLayout) rootView;

      id = R.id.custom_toastTextView;
      TextView customToastTextView = ViewBindings.findChildViewById(rootView, id);
      if (customToastTextView == null) {
        break missingId;
      }

      return new CustomToastBinding((RelativeLayout) rootView, customToastImageView,
          customToastRelativeLayout, customToastTextView);
    }
    // id still holds whichever of the two lookups returned null. For example, it is
    // R.id.custom_toastTextView if the image was found but the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
