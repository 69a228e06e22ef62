/*
 * Binds the seventeen required views of the activity_adder_cri layout, rooted in a RelativeLayout,
 * to typed final fields. The inflate overloads inflate that layout and pass its root to bind,
 * which can also be used on a root created elsewhere. bind finds each child by ID in the order the
 * fields are declared and calls the private constructor only when every lookup returned a view.
 * The first ID with no match ends binding with an exception. The result exposes the views as
 * public fields and the root through getRoot.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Implements ViewBinding with a RelativeLayout root; the private constructor leaves bind as the
 * only factory.
 */
public final class ActivityAdderCriBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed CardView to match the variable that bind assigns from the ID activityaddercriTextView1,
   * which keeps its camelCase spelling. A view of another class under that ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CardView activityaddercriTextView1;

  @NonNull
  public final ImageView adderInfo1;

  @NonNull
  public final ClickableTextView adderTipsTv;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView cadrV2;

  /**
   * cadrV3 is a LinearLayout, while cadrV2 is a CardView and cadrV4 a TextView. Each type comes
   * from the matching declaration in bind, so changing a view's class in the layout means changing
   * both the field and its lookup.
   */
  @NonNull
  public final LinearLayout cadrV3;

  @NonNull
  public final TextView cadrV4;

  @NonNull
  public final CardView cvv11;

  @NonNull
  public final TextView definer;

  /**
   * The ProgressBar found under ic_launcher_progress; like every field, it is non-null in any
   * instance that gets built.
   */
  @NonNull
  public final ProgressBar icLauncherProgress;

  @NonNull
  public final ImageView imageviewAddThumb;

  @NonNull
  public final LinearLayout linearAdder4;

  @NonNull
  public final EditText projectNameEdit;

  @NonNull
  public final MaterialButton sbmtBtn;

  @NonNull
  public final EditText thumbLink;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EditText versionEdit;

  /**
   * Stores its eighteen arguments, the root plus seventeen children, without checks of its own,
   * because bind has already rejected nulls.
   */
  private ActivityAdderCriBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView activityaddercriTextView1, @NonNull ImageView adderInfo1,
      @NonNull ClickableTextView adderTipsTv, @NonNull AppBarLayout appbar,
      @NonNull CardView cadrV2, @NonNull LinearLayout cadrV3, @NonNull TextView cadrV4,
      @NonNull CardView cvv11, @NonNull TextView definer, @NonNull ProgressBar icLauncherProgress,
      @NonNull ImageView imageviewAddThumb, @NonNull LinearLayout linearAdder4,
      @NonNull EditText projectNameEdit, @NonNull MaterialButton sbmtBtn,
      @NonNull EditText thumbLink, @NonNull MaterialToolbar toolbar,
      @NonNull EditText versionEdit) {
    this.rootView = rootView;
    this.activityaddercriTextView1 = activityaddercriTextView1;
    this.adderInfo1 = adderInfo1;
    this.adderTipsTv = adderTipsTv;
    this.appbar = appbar;
    this.cadrV2 = cadrV2;
    this.cadrV3 = cadrV3;
    this.cadrV4 = cadrV4;
    this.cvv11 = cvv11;
    this.definer = definer;
    this.icLauncherProgress = icLauncherProgress;
    this.imageviewAddThumb = imageviewAddThumb;
    this.linearAdder4 = linearAdder4;
    this.projectNameEdit = projectNameEdit;
    this.sbmtBtn = sbmtBtn;
    this.thumbLink = thumbLink;
    this.toolbar = toolbar;
    this.versionEdit = versionEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdderCriBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller has to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdderCriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root; the parent, when given,
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_adder_cri, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding runs after attaching, so a failed lookup throws while the root stays added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAdderCriBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out with id set to the missing ID, skipping the return. With
    // seventeen lookups in sequence, only the earliest missing view is reported: if both definer
    // and version_edit are absent, the message names definer, and version_edit shows up only after
    // definer is restored.
    missingId: {
      id = R.id.activityaddercriTextView1;
      CardView activityaddercriTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (activityaddercriTextView1 == null) {
        break missingId;
      }

      id = R.id.adder_info_1;
      ImageView adderInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (adderInfo1 == null) {
        break missingId;
      }

      id = R.id.adder_tips_tv;
      ClickableTextView adderTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (adderTipsTv == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cadr_v2;
      CardView cadrV2 = ViewBindings.findChildViewById(rootView, id);
      if (cadrV2 == null) {
        break missingId;
      }

      id = R.id.cadr_v3;
      LinearLayout cadrV3 = ViewBindings.findChildViewById(rootView, id);
      if (cadrV3 == null) {
        break missingId;
      }

      id = R.id.cadr_v4;
      TextView cadrV4 = ViewBindings.findChildViewById(rootView, id);
      if (cadrV4 == null) {
        break missingId;
      }

      id = R.id.cvv11;
      CardView cvv11 = ViewBindings.findChildViewById(rootView, id);
      if (cvv11 == null) {
        break missingId;
      }

      id = R.id.definer;
      TextView definer = ViewBindings.findChildViewById(rootView, id);
      if (definer == null) {
        break missingId;
      }

      id = R.id.ic_launcher_progress;
      // findChildViewById searches below the root and returns null when nothing matches; the check
      // that follows turns that null into a break.
      ProgressBar icLauncherProgress = ViewBindings.findChildViewById(rootView, id);
      if (icLauncherProgress == null) {
        break missingId;
      }

      id = R.id.imageview_add_thumb;
      ImageView imageviewAddThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAddThumb == null) {
        break missingId;
      }

      id = R.id.linear_adder4;
      LinearLayout linearAdder4 = ViewBindings.findChildViewById(rootView, id);
      if (linearAdder4 == null) {
        break missingId;
      }

      id = R.id.project_name_edit;
      EditText projectNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (projectNameEdit == null) {
        break missingId;
      }

      id = R.id.sbmt_btn;
      MaterialButton sbmtBtn = ViewBindings.findChildViewById(rootView, id);
      if (sbmtBtn == null) {
        break missingId;
      }

      id = R.id.thumb_link;
      EditText thumbLink = ViewBindings.findChildViewById(rootView, id);
      if (thumbLink == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version_edit;
      EditText versionEdit = ViewBindings.findChildViewById(rootView, id);
      if (versionEdit == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes that root class; any other root class throws
      // ClassCastException, but only after all seventeen lookups have passed.
      return new ActivityAdderCriBinding((RelativeLayout) rootView, activityaddercriTextView1,
          adderInfo1, adderTipsTv, appbar, cadrV2, cadrV3, cadrV4, cvv11, definer,
          icLauncherProgress, imageviewAddThumb, linearAdder4, projectNameEdit, sbmtBtn, thumbLink,
          toolbar, versionEdit);
    }
    // getResourceName yields "package:type/entry". A missing progress bar reads "Missing required
    // view with ID: com.pelsarix.onemodeconsole:id/ic_launcher_progress".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps every public field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
