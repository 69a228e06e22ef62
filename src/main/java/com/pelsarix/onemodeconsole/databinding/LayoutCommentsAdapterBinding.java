/*
 * Binds the layout_comments_adapter layout, whose RelativeLayout root holds eight required
 * children: two ClickableTextViews, a CircleImageView, a TextView, a LinearLayout, a nested
 * RelativeLayout and two plain Views. inflate creates the tree and passes its root to bind. bind
 * resolves each child by id in field order and constructs the binding only when all are present,
 * so callers may use any field without a null check. A missing child produces a
 * NullPointerException carrying its resource name.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutCommentsAdapterBinding implements ViewBinding {
  /**
   * Private. getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClickableTextView commentAuthor;

  @NonNull
  public final ClickableTextView commentBody;

  @NonNull
  public final CircleImageView commentPhoto;

  @NonNull
  public final TextView editedBy;

  @NonNull
  public final LinearLayout editedByLinear;

  @NonNull
  public final RelativeLayout itemCommentLinear;

  @NonNull
  public final View tstView1;

  @NonNull
  public final View tstView2;

  private LayoutCommentsAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ClickableTextView commentAuthor, @NonNull ClickableTextView commentBody,
      @NonNull CircleImageView commentPhoto, @NonNull TextView editedBy,
      @NonNull LinearLayout editedByLinear, @NonNull RelativeLayout itemCommentLinear,
      @NonNull View tstView1, @NonNull View tstView2) {
    this.rootView = rootView;
    this.commentAuthor = commentAuthor;
    this.commentBody = commentBody;
    this.commentPhoto = commentPhoto;
    this.editedBy = editedBy;
    this.editedByLinear = editedByLinear;
    this.itemCommentLinear = itemCommentLinear;
    this.tstView1 = tstView1;
    this.tstView2 = tstView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to apply to, and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns this layout's root rather than parent, and that
    // root is what bind casts.
    View root = inflater.inflate(R.layout.layout_comments_adapter, parent, false);
    // Attaching here requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentsAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break reports the earliest missing view. A layout lacking
    // both edited_by and tstView2 reports edited_by.
    missingId: {
      id = R.id.comment_author;
      ClickableTextView commentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (commentAuthor == null) {
        break missingId;
      }

      id = R.id.comment_body;
      ClickableTextView commentBody = ViewBindings.findChildViewById(rootView, id);
      if (commentBody == null) {
        break missingId;
      }

      id = R.id.comment_photo;
      CircleImageView commentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (commentPhoto == null) {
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

      id = R.id.item_comment_linear;
      // findChildViewById looks among the root's descendants, so item_comment_linear must be a
      // child RelativeLayout distinct from the root, even though both share that type.
      RelativeLayout itemCommentLinear = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentLinear == null) {
        break missingId;
      }

      id = R.id.tstView1;
      // Typed as plain View, so any view class with this id satisfies the lookup. Only its absence
      // breaks out.
      View tstView1 = ViewBindings.findChildViewById(rootView, id);
      if (tstView1 == null) {
        break missingId;
      }

      id = R.id.tstView2;
      View tstView2 = ViewBindings.findChildViewById(rootView, id);
      if (tstView2 == null) {
        break missingId;
      }

      // The root element must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutCommentsAdapterBinding((RelativeLayout) rootView, commentAuthor,
          commentBody, commentPhoto, editedBy, editedByLinear, itemCommentLinear, tstView1,
          tstView2);
    }
    // Turns the failing int id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
