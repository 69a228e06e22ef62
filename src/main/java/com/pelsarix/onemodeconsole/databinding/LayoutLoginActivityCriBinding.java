/*
 * Wraps the login screen layout in an object holding typed, non-null references to its image, text
 * label, progress bar and sign-in button. Both inflate overloads end in bind, which looks up each
 * child by id under the given root and throws on the first one it cannot find. A binding therefore
 * exists only when every view is present, and its fields are set once by the private constructor.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;
import com.google.android.gms.common.SignInButton;

public final class LayoutLoginActivityCriBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot with its return type narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loginsignupImageView1;

  @NonNull
  public final TextView loginsignupTextView1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SignInButton signInButton;

  private LayoutLoginActivityCriBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loginsignupImageView1, @NonNull TextView loginsignupTextView1,
      @NonNull ProgressBar progressBar, @NonNull SignInButton signInButton) {
    this.rootView = rootView;
    this.loginsignupImageView1 = loginsignupImageView1;
    this.loginsignupTextView1 = loginsignupTextView1;
    this.progressBar = progressBar;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginActivityCriBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's XML layout attributes are not matched
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginActivityCriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the explicit addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_login_activity_cri, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginActivityCriBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Views are checked in the order written, so if both the text view and the progress bar are
    // absent, the error names loginsignupTextView1.
    missingId: {
      id = R.id.loginsignupImageView1;
      ImageView loginsignupImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (loginsignupImageView1 == null) {
        break missingId;
      }

      id = R.id.loginsignupTextView1;
      TextView loginsignupTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (loginsignupTextView1 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signInButton;
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups succeed, so a root of another
      // type fails with ClassCastException, not with the missing-view error.
      return new LayoutLoginActivityCriBinding((RelativeLayout) rootView, loginsignupImageView1,
          loginsignupTextView1, progressBar, signInButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
