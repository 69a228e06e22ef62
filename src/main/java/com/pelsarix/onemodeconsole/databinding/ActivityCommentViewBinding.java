/*
 * Gives typed access to the views of the activity_comment_view layout: an image view, an edit
 * text, a RecyclerView and a text view under a LinearLayout root. inflate builds the tree and
 * delegates to bind, which looks each view up by ID and either returns an instance holding all
 * four or throws with the first missing ID. The one-argument inflate leaves the root detached,
 * while the three-argument form can add it to a given parent.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

public final class ActivityCommentViewBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so passing a tree with a different top view
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addcomment;

  @NonNull
  public final EditText commentEdittext;

  @NonNull
  public final RecyclerView recyclerCommentsFragment;

  @NonNull
  public final TextView txtComent;

  private ActivityCommentViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView addcomment,
      @NonNull EditText commentEdittext, @NonNull RecyclerView recyclerCommentsFragment,
      @NonNull TextView txtComent) {
    this.rootView = rootView;
    this.addcomment = addcomment;
    this.commentEdittext = commentEdittext;
    this.recyclerCommentsFragment = recyclerCommentsFragment;
    this.txtComent = txtComent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // With four lookups, a tree lacking only txtComent passes three checks before taking the exit.
    missingId: {
      id = R.id.addcomment;
      // The lookup result is cast to the declared type, so a view carrying this ID that is not an
      // ImageView throws ClassCastException here rather than being skipped.
      ImageView addcomment = ViewBindings.findChildViewById(rootView, id);
      if (addcomment == null) {
        break missingId;
      }

      id = R.id.comment_edittext;
      EditText commentEdittext = ViewBindings.findChildViewById(rootView, id);
      if (commentEdittext == null) {
        break missingId;
      }

      id = R.id.recycler_comments_fragment;
      RecyclerView recyclerCommentsFragment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCommentsFragment == null) {
        break missingId;
      }

      id = R.id.txtComent;
      TextView txtComent = ViewBindings.findChildViewById(rootView, id);
      if (txtComent == null) {
        break missingId;
      }

      return new ActivityCommentViewBinding((LinearLayout) rootView, addcomment, commentEdittext,
          recyclerCommentsFragment, txtComent);
    }
    // For a missing recycler_comments_fragment this yields
    // "com.pelsarix.onemodeconsole:id/recycler_comments_fragment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
