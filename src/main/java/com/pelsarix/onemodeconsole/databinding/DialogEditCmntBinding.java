/*
 * Gives typed access to the dialog_edit_cmnt layout, whose root is a CardView holding an image and
 * an edit field. The inflate overloads produce the tree, and bind checks that both children exist
 * before building the binding.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

public final class DialogEditCmntBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addcomment;

  @NonNull
  public final EditText commentEdittext;

  private DialogEditCmntBinding(@NonNull CardView rootView, @NonNull ImageView addcomment,
      @NonNull EditText commentEdittext) {
    this.rootView = rootView;
    this.addcomment = addcomment;
    this.commentEdittext = commentEdittext;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCmntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCmntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to addView. Passing
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_edit_cmnt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCmntBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addcomment;
      ImageView addcomment = ViewBindings.findChildViewById(rootView, id);
      if (addcomment == null) {
        break missingId;
      }

      id = R.id.comment_edittext;
      EditText commentEdittext = ViewBindings.findChildViewById(rootView, id);
      if (commentEdittext == null) {
        break missingId;
      }

      // Both children are known to be non-null by now. The cast requires the root to be a
      // CardView.
      return new DialogEditCmntBinding((CardView) rootView, addcomment, commentEdittext);
    }
    // id names the first of the two views that was not found, and getResourceName turns it into a
    // readable entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
