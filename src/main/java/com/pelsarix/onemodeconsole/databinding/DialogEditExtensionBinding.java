/*
 * Binds the dialog_edit_extension layout: a ScrollView root with two edit fields, a text view and
 * a circular image. inflate builds the tree and passes it to bind. bind checks the four children
 * in field order and stops at the first missing one.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogEditExtensionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText dialogEdit1;

  @NonNull
  public final EditText dialogEdit2;

  @NonNull
  public final TextView linktitle;

  /**
   * The element under this ID must be a CircleImageView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CircleImageView mainIcon;

  private DialogEditExtensionBinding(@NonNull ScrollView rootView,
      @NonNull EditText dialogEdit1, @NonNull EditText dialogEdit2, @NonNull TextView linktitle,
      @NonNull CircleImageView mainIcon) {
    this.rootView = rootView;
    this.dialogEdit1 = dialogEdit1;
    this.dialogEdit2 = dialogEdit2;
    this.linktitle = linktitle;
    this.mainIcon = mainIcon;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root by hand if asked. The parent is still
    // passed so the root receives matching layout parameters.
    View root = inflater.inflate(R.layout.dialog_edit_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditExtensionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_edit_1;
      EditText dialogEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogEdit1 == null) {
        break missingId;
      }

      id = R.id.dialog_edit_2;
      EditText dialogEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogEdit2 == null) {
        break missingId;
      }

      id = R.id.linktitle;
      TextView linktitle = ViewBindings.findChildViewById(rootView, id);
      if (linktitle == null) {
        break missingId;
      }

      id = R.id.mainIcon;
      CircleImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new DialogEditExtensionBinding((ScrollView) rootView, dialogEdit1, dialogEdit2,
          linktitle, mainIcon);
    }
    // For example, if dialog_edit_2 is absent, the search stops there. linktitle and mainIcon are
    // never checked, and the message names dialog_edit_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
