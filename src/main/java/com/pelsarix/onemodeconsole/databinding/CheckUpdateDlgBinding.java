/*
 * Binds the check_update_dlg layout, a RelativeLayout holding two Buttons, four TextViews, an
 * ImageView and a nested RelativeLayout. Both inflate overloads end in bind, which finds those
 * eight children by id in a fixed order and hands them to the private constructor. The first
 * absent child aborts with a NullPointerException naming its resource, so callers get either a
 * binding whose public fields are all non-null or no binding at all.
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

public final class CheckUpdateDlgBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout; bind casts the view it is given to this
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button alertExitBtn;

  @NonNull
  public final TextView alertMsg;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button alertUpdateBtn;

  @NonNull
  public final ImageView checkupdatedlgImageView1;

  /**
   * A RelativeLayout found by id beneath the root, so it is a separate view from rootView and not
   * the root itself.
   */
  @NonNull
  public final RelativeLayout checkupdatedlgRelativeLayout1;

  @NonNull
  public final TextView checkupdatedlgTextView1;

  @NonNull
  public final TextView checkupdatedlgTextView2;

  private CheckUpdateDlgBinding(@NonNull RelativeLayout rootView, @NonNull Button alertExitBtn,
      @NonNull TextView alertMsg, @NonNull TextView alertTitle, @NonNull Button alertUpdateBtn,
      @NonNull ImageView checkupdatedlgImageView1,
      @NonNull RelativeLayout checkupdatedlgRelativeLayout1,
      @NonNull TextView checkupdatedlgTextView1, @NonNull TextView checkupdatedlgTextView2) {
    this.rootView = rootView;
    this.alertExitBtn = alertExitBtn;
    this.alertMsg = alertMsg;
    this.alertTitle = alertTitle;
    this.alertUpdateBtn = alertUpdateBtn;
    this.checkupdatedlgImageView1 = checkupdatedlgImageView1;
    this.checkupdatedlgRelativeLayout1 = checkupdatedlgRelativeLayout1;
    this.checkupdatedlgTextView1 = checkupdatedlgTextView1;
    this.checkupdatedlgTextView2 = checkupdatedlgTextView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckUpdateDlgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored because no container supplies
    // layout params; the caller attaches the root itself, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckUpdateDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the manual addView below does that instead
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.check_update_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckUpdateDlgBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // The lookup order decides which id is reported: if both alert_msg and alert_title are absent,
    // the break happens with id set to alert_msg.
    missingId: {
      id = R.id.alert_exit_btn;
      Button alertExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (alertExitBtn == null) {
        break missingId;
      }

      id = R.id.alert_msg;
      TextView alertMsg = ViewBindings.findChildViewById(rootView, id);
      if (alertMsg == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.alert_update_btn;
      Button alertUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (alertUpdateBtn == null) {
        break missingId;
      }

      id = R.id.checkupdatedlgImageView1;
      ImageView checkupdatedlgImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (checkupdatedlgImageView1 == null) {
        break missingId;
      }

      id = R.id.checkupdatedlgRelativeLayout1;
      RelativeLayout checkupdatedlgRelativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (checkupdatedlgRelativeLayout1 == null) {
        break missingId;
      }

      id = R.id.checkupdatedlgTextView1;
      TextView checkupdatedlgTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (checkupdatedlgTextView1 == null) {
        break missingId;
      }

      id = R.id.checkupdatedlgTextView2;
      TextView checkupdatedlgTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (checkupdatedlgTextView2 == null) {
        break missingId;
      }

      // All eight children were found; the cast requires the passed root to be a RelativeLayout,
      // or a ClassCastException is thrown.
      return new CheckUpdateDlgBinding((RelativeLayout) rootView, alertExitBtn, alertMsg,
          alertTitle, alertUpdateBtn, checkupdatedlgImageView1, checkupdatedlgRelativeLayout1,
          checkupdatedlgTextView1, checkupdatedlgTextView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
