/*
 * Binds the activity_nrmlweb layout: a LinearLayout root containing one WebView, nrmlweb. Both
 * inflate overloads end in bind, which requires that WebView and throws an exception naming it if
 * it is absent.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

public final class ActivityNrmlwebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView nrmlweb;

  private ActivityNrmlwebBinding(@NonNull LinearLayout rootView, @NonNull WebView nrmlweb) {
    this.rootView = rootView;
    this.nrmlweb = nrmlweb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrmlwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrmlwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done through addView when requested,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nrmlweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrmlwebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nrmlweb;
      WebView nrmlweb = ViewBindings.findChildViewById(rootView, id);
      if (nrmlweb == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view exception.
      return new ActivityNrmlwebBinding((LinearLayout) rootView, nrmlweb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
