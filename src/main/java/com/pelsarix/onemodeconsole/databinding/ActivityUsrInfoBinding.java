/*
 * Holds typed references to the views of the activity_usr_info layout, so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, which is the only way to get an
 * instance. Bind finds thirteen required children by id under the root. It then passes them, with
 * the root cast to RelativeLayout, to the private constructor. If any child is absent, bind throws
 * instead of returning a partial object, so every public field is set once and is non-null for the
 * binding's lifetime.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUsrInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * RelativeLayout; it is the same object bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView activityusrinfoImageView1;

  @NonNull
  public final LinearLayout activityusrinfoLinearLayout1;

  @NonNull
  public final LinearLayout activityusrinfoLinearLayout2;

  @NonNull
  public final LinearLayout activityusrinfoLinearLayout3;

  @NonNull
  public final LinearLayout activityusrinfoLinearLayout4;

  @NonNull
  public final LinearLayout activityusrinfoLinearLayout5;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ClickableTextView usrEmail;

  @NonNull
  public final ClickableTextView usrId;

  @NonNull
  public final ClickableTextView usrName;

  @NonNull
  public final ClickableTextView usrRpt;

  @NonNull
  public final ClickableTextView usrValue;

  /**
   * Private, so the only path to an instance is bind, which has already found every argument; the
   * constructor only stores references and does no checks of its own.
   */
  private ActivityUsrInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView activityusrinfoImageView1,
      @NonNull LinearLayout activityusrinfoLinearLayout1,
      @NonNull LinearLayout activityusrinfoLinearLayout2,
      @NonNull LinearLayout activityusrinfoLinearLayout3,
      @NonNull LinearLayout activityusrinfoLinearLayout4,
      @NonNull LinearLayout activityusrinfoLinearLayout5, @NonNull AppBarLayout appbar,
      @NonNull MaterialToolbar toolbar, @NonNull ClickableTextView usrEmail,
      @NonNull ClickableTextView usrId, @NonNull ClickableTextView usrName,
      @NonNull ClickableTextView usrRpt, @NonNull ClickableTextView usrValue) {
    this.rootView = rootView;
    this.activityusrinfoImageView1 = activityusrinfoImageView1;
    this.activityusrinfoLinearLayout1 = activityusrinfoLinearLayout1;
    this.activityusrinfoLinearLayout2 = activityusrinfoLinearLayout2;
    this.activityusrinfoLinearLayout3 = activityusrinfoLinearLayout3;
    this.activityusrinfoLinearLayout4 = activityusrinfoLinearLayout4;
    this.activityusrinfoLinearLayout5 = activityusrinfoLinearLayout5;
    this.appbar = appbar;
    this.toolbar = toolbar;
    this.usrEmail = usrEmail;
    this.usrId = usrId;
    this.usrName = usrName;
    this.usrRpt = usrRpt;
    this.usrValue = usrValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the caller must attach the root itself, for example as an activity's content
   * view.
   */
  @NonNull
  public static ActivityUsrInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsrInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so parent is used only to build layout
    // params and the add is done by hand below; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_usr_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after the attach, so if a child is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUsrInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // The labeled block lets each failed lookup break out to the shared error path below; id
    // always holds the last id tried, so it names exactly the view that was not found.
    missingId: {
      id = R.id.activityusrinfoImageView1;
      CircleImageView activityusrinfoImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (activityusrinfoImageView1 == null) {
        break missingId;
      }

      id = R.id.activityusrinfoLinearLayout1;
      LinearLayout activityusrinfoLinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (activityusrinfoLinearLayout1 == null) {
        break missingId;
      }

      id = R.id.activityusrinfoLinearLayout2;
      LinearLayout activityusrinfoLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (activityusrinfoLinearLayout2 == null) {
        break missingId;
      }

      id = R.id.activityusrinfoLinearLayout3;
      LinearLayout activityusrinfoLinearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (activityusrinfoLinearLayout3 == null) {
        break missingId;
      }

      id = R.id.activityusrinfoLinearLayout4;
      LinearLayout activityusrinfoLinearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (activityusrinfoLinearLayout4 == null) {
        break missingId;
      }

      id = R.id.activityusrinfoLinearLayout5;
      LinearLayout activityusrinfoLinearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (activityusrinfoLinearLayout5 == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.usr_email;
      ClickableTextView usrEmail = ViewBindings.findChildViewById(rootView, id);
      if (usrEmail == null) {
        break missingId;
      }

      id = R.id.usr_id;
      ClickableTextView usrId = ViewBindings.findChildViewById(rootView, id);
      if (usrId == null) {
        break missingId;
      }

      id = R.id.usr_name;
      ClickableTextView usrName = ViewBindings.findChildViewById(rootView, id);
      if (usrName == null) {
        break missingId;
      }

      id = R.id.usr_rpt;
      ClickableTextView usrRpt = ViewBindings.findChildViewById(rootView, id);
      if (usrRpt == null) {
        break missingId;
      }

      id = R.id.usr_value;
      ClickableTextView usrValue = ViewBindings.findChildViewById(rootView, id);
      if (usrValue == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityUsrInfoBinding((RelativeLayout) rootView, activityusrinfoImageView1,
          activityusrinfoLinearLayout1, activityusrinfoLinearLayout2, activityusrinfoLinearLayout3,
          activityusrinfoLinearLayout4, activityusrinfoLinearLayout5, appbar, toolbar, usrEmail,
          usrId, usrName, usrRpt, usrValue);
    }
    // Turns the int id into its full resource name, for example
    // com.pelsarix.onemodeconsole:id/usr_rpt when usr_rpt is absent, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
