/*
 * Holds typed references to the views of the activity_info_shortcut layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind. bind looks up each required child by id in a
 * fixed order and calls the private constructor only after all of them are found, so any instance
 * has every field non-null. Callers get the top-level view from getRoot and the children from the
 * public final fields, none of which change after construction.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding with getRoot narrowed to RelativeLayout, so callers get the concrete root
 * type without a cast.
 */
public final class ActivityInfoShortcutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout cmllnrar2;

  @NonNull
  public final CardView comcard1;

  @NonNull
  public final TextView comment;

  @NonNull
  public final EditText commentEdittext;

  /**
   * Here R.id.coordinator is a RelativeLayout inside the root, while ActivityShareAppBinding binds
   * the same id as a LinearLayout; each binding follows its own layout.
   */
  @NonNull
  public final RelativeLayout coordinator;

  @NonNull
  public final TextView editedBy;

  @NonNull
  public final LinearLayout editedByLinear;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ImageView idLinkThumbUp;

  @NonNull
  public final CircleImageView imgLink;

  @NonNull
  public final LinearLayout linearLds;

  @NonNull
  public final LinearLayout linr4;

  @NonNull
  public final TextView numOfThumbup;

  @NonNull
  public final ClickableTextView sharelink;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ClickableTextView userid;

  @NonNull
  public final ImageView userimg;

  /**
   * Private, so an instance can only come from bind, after every argument has passed its null
   * check.
   */
  private ActivityInfoShortcutBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout cmllnrar2, @NonNull CardView comcard1, @NonNull TextView comment,
      @NonNull EditText commentEdittext, @NonNull RelativeLayout coordinator,
      @NonNull TextView editedBy, @NonNull LinearLayout editedByLinear,
      @NonNull FloatingActionButton fabAdd, @NonNull ImageView idLinkThumbUp,
      @NonNull CircleImageView imgLink, @NonNull LinearLayout linearLds, @NonNull LinearLayout linr4,
      @NonNull TextView numOfThumbup, @NonNull ClickableTextView sharelink,
      @NonNull MaterialToolbar toolbar, @NonNull ClickableTextView userid,
      @NonNull ImageView userimg) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cmllnrar2 = cmllnrar2;
    this.comcard1 = comcard1;
    this.comment = comment;
    this.commentEdittext = commentEdittext;
    this.coordinator = coordinator;
    this.editedBy = editedBy;
    this.editedByLinear = editedByLinear;
    this.fabAdd = fabAdd;
    this.idLinkThumbUp = idLinkThumbUp;
    this.imgLink = imgLink;
    this.linearLds = linearLds;
    this.linr4 = linr4;
    this.numOfThumbup = numOfThumbup;
    this.sharelink = sharelink;
    this.toolbar = toolbar;
    this.userid = userid;
    this.userimg = userimg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not attached
    // anywhere; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent, which is the view
    // bind must receive; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_info_shortcut, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoShortcutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Labeled block: a failed lookup jumps to the code after the block, and the return at the end
    // is reached only when every lookup found its view.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported; for example, with both comment and toolbar missing, id stops at R.id.comment.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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
      RelativeLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.edited_by;
      TextView editedBy = ViewBindings.findChildViewById(rootView, id);
      if (editedBy == null) {
        break missingId;
      }

      id = R.id.edited_by_linear;
      LinearLayout editedByLinear = ViewBindings.findChildViewById(rootView, id);
      if (editedByLinear == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.id_link_thumb_up;
      ImageView idLinkThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (idLinkThumbUp == null) {
        break missingId;
      }

      id = R.id.img_link;
      CircleImageView imgLink = ViewBindings.findChildViewById(rootView, id);
      if (imgLink == null) {
        break missingId;
      }

      id = R.id.linear_lds;
      LinearLayout linearLds = ViewBindings.findChildViewById(rootView, id);
      if (linearLds == null) {
        break missingId;
      }

      id = R.id.linr4;
      LinearLayout linr4 = ViewBindings.findChildViewById(rootView, id);
      if (linr4 == null) {
        break missingId;
      }

      id = R.id.num_of_thumbup;
      TextView numOfThumbup = ViewBindings.findChildViewById(rootView, id);
      if (numOfThumbup == null) {
        break missingId;
      }

      id = R.id.sharelink;
      ClickableTextView sharelink = ViewBindings.findChildViewById(rootView, id);
      if (sharelink == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userid;
      ClickableTextView userid = ViewBindings.findChildViewById(rootView, id);
      if (userid == null) {
        break missingId;
      }

      id = R.id.userimg;
      ImageView userimg = ViewBindings.findChildViewById(rootView, id);
      if (userimg == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a RelativeLayout raises
      // ClassCastException only after all ids were found.
      return new ActivityInfoShortcutBinding((RelativeLayout) rootView, appbar, cmllnrar2, comcard1,
          comment, commentEdittext, coordinator, editedBy, editedByLinear, fabAdd, idLinkThumbUp,
          imgLink, linearLds, linr4, numOfThumbup, sharelink, toolbar, userid, userimg);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
