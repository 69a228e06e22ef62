/*
 * Gives typed access to the thirteen views of the activity_info_req layout under a RelativeLayout
 * root, among them an app bar and toolbar, image views, a CardView, text views, an edit text, a
 * floating action button and a ClickableTextView. Both inflate methods create the tree and hand it
 * to bind, which looks each view up by ID in a fixed order. When all are found it builds an
 * instance through the private constructor; otherwise it throws a NullPointerException naming the
 * first missing ID. Fields are final and public, so callers read them directly.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityInfoReqBinding implements ViewBinding {
  /**
   * bind casts to RelativeLayout only after all thirteen lookups succeed, so a wrong root type
   * surfaces as ClassCastException rather than as the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout cmllnrar2;

  @NonNull
  public final CardView comcard1;

  @NonNull
  public final TextView comment;

  @NonNull
  public final EditText commentEdittext;

  @NonNull
  public final LinearLayout coordinator;

  @NonNull
  public final TextView edited;

  @NonNull
  public final FloatingActionButton fabAdd;

  /**
   * The lookup assigns to ClickableTextView, so the view with ID sharelink must be that class or a
   * subclass.
   */
  @NonNull
  public final ClickableTextView sharelink;

  @NonNull
  public final TextView textRequest;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView userimg;

  /**
   * Parameters of the same type, such as backImg and userimg or comment, edited and textRequest,
   * are told apart only by position, so bind must pass them in exactly this order.
   */
  private ActivityInfoReqBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView backImg, @NonNull LinearLayout cmllnrar2, @NonNull CardView comcard1,
      @NonNull TextView comment, @NonNull EditText commentEdittext,
      @NonNull LinearLayout coordinator, @NonNull TextView edited,
      @NonNull FloatingActionButton fabAdd, @NonNull ClickableTextView sharelink,
      @NonNull TextView textRequest, @NonNull MaterialToolbar toolbar, @NonNull ImageView userimg) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backImg = backImg;
    this.cmllnrar2 = cmllnrar2;
    this.comcard1 = comcard1;
    this.comment = comment;
    this.commentEdittext = commentEdittext;
    this.coordinator = coordinator;
    this.edited = edited;
    this.fabAdd = fabAdd;
    this.sharelink = sharelink;
    this.textRequest = textRequest;
    this.toolbar = toolbar;
    this.userimg = userimg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoReqBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoReqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater; when it is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_info_req, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoReqBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Thirteen lookups run from appbar to userimg, and the first null ends the block, so with
    // comment_edittext and userimg both absent only comment_edittext is named.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.cmllnrar2;
      LinearLayout cmllnrar2 = ViewBindings.findChildViewById(rootView, id);
      if (cmllnrar2 == null) {
        break missingId;
      }

      id = R.id.comcard1;
      CardView comcard1 = ViewBindings.findChildViewById(rootView, id);
      if (comcard1 == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_edittext;
      EditText commentEdittext = ViewBindings.findChildViewById(rootView, id);
      if (commentEdittext == null) {
        break missingId;
      }

      id = R.id.coordinator;
      LinearLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.edited;
      TextView edited = ViewBindings.findChildViewById(rootView, id);
      if (edited == null) {
        break missingId;
      }

      id = R.id.fab_add;
      // Typed as the Material FloatingActionButton; a different view class under fab_add throws
      // ClassCastException at this assignment.
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.sharelink;
      ClickableTextView sharelink = ViewBindings.findChildViewById(rootView, id);
      if (sharelink == null) {
        break missingId;
      }

      id = R.id.text_request;
      TextView textRequest = ViewBindings.findChildViewById(rootView, id);
      if (textRequest == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userimg;
      ImageView userimg = ViewBindings.findChildViewById(rootView, id);
      if (userimg == null) {
        break missingId;
      }

      return new ActivityInfoReqBinding((RelativeLayout) rootView, appbar, backImg, cmllnrar2,
          comcard1, comment, commentEdittext, coordinator, edited, fabAdd, sharelink, textRequest,
          toolbar, userimg);
    }
    // A missing fab_add is reported as "com.pelsarix.onemodeconsole:id/fab_add".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds the ID of the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
