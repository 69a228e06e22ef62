/*
 * Binds the dlg_crash_appcri layout: a RelativeLayout root with a close image, a copy button, an
 * inner RelativeLayout, title and message text views, and three views typed only as View. inflate
 * builds the tree, and bind resolves all eight children in declaration order. bind throws on the
 * first child that is absent and otherwise returns an instance whose fields are all non-null.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

public final class DlgCrashAppcriBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closecrash;

  @NonNull
  public final Button crashcopybtn;

  @NonNull
  public final RelativeLayout crashlinear1;

  @NonNull
  public final TextView crashmessage;

  @NonNull
  public final TextView crashtitle;

  /**
   * Typed as plain View, so any widget class under this ID satisfies the lookup. The same holds
   * for cv2 and cv3, and callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View cv1;

  @NonNull
  public final View cv2;

  @NonNull
  public final View cv3;

  private DlgCrashAppcriBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closecrash, @NonNull Button crashcopybtn,
      @NonNull RelativeLayout crashlinear1, @NonNull TextView crashmessage,
      @NonNull TextView crashtitle, @NonNull View cv1, @NonNull View cv2, @NonNull View cv3) {
    this.rootView = rootView;
    this.closecrash = closecrash;
    this.crashcopybtn = crashcopybtn;
    this.crashlinear1 = crashlinear1;
    this.crashmessage = crashmessage;
    this.crashtitle = crashtitle;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgCrashAppcriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgCrashAppcriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters, since attaching is done separately by addView.
    // Both a null parent with attachToParent false and a real parent with true are valid.
    View root = inflater.inflate(R.layout.dlg_crash_appcri, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgCrashAppcriBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early is the only route to the exception below. A successful pass
    // returns the binding from inside the block, so id must be assigned before every lookup for
    // the error message to be right.
    missingId: {
      id = R.id.closecrash;
      ImageView closecrash = ViewBindings.findChildViewById(rootView, id);
      if (closecrash == null) {
        break missingId;
      }

      id = R.id.crashcopybtn;
      Button crashcopybtn = ViewBindings.findChildViewById(rootView, id);
      if (crashcopybtn == null) {
        break missingId;
      }

      id = R.id.crashlinear1;
      RelativeLayout crashlinear1 = ViewBindings.findChildViewById(rootView, id);
      if (crashlinear1 == null) {
        break missingId;
      }

      id = R.id.crashmessage;
      TextView crashmessage = ViewBindings.findChildViewById(rootView, id);
      if (crashmessage == null) {
        break missingId;
      }

      id = R.id.crashtitle;
      TextView crashtitle = ViewBindings.findChildViewById(rootView, id);
      if (crashtitle == null) {
        break missingId;
      }

      id = R.id.cv1;
      View cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv2;
      View cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.cv3;
      View cv3 = ViewBindings.findChildViewById(rootView, id);
      if (cv3 == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the root must also be a RelativeLayout or this cast
      // throws.
      return new DlgCrashAppcriBinding((RelativeLayout) rootView, closecrash, crashcopybtn,
          crashlinear1, crashmessage, crashtitle, cv1, cv2, cv3);
    }
    // If several views are missing, only the first in the order above is reported. For example,
    // with cv2 and cv3 both absent, the message names cv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
