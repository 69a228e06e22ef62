/*
 * Binds the download_file_dialog layout: a RelativeLayout root with cancel and download buttons, a
 * plain view, an edit field, a heading text and a Material TextInputLayout. inflate builds the
 * tree and passes it to bind. bind looks up each child by ID in declaration order and throws with
 * the first missing ID's resource name. coordinator is the root itself rather than a child.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DownloadFileDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final RelativeLayout coordinator;

  @NonNull
  public final View dnlgv1;

  @NonNull
  public final Button downloadBtn;

  @NonNull
  public final EditText fillEdittext;

  @NonNull
  public final TextView headingText;

  /**
   * A Material Components TextInputLayout; fillEdittext is found by its own ID, not through this
   * field.
   */
  @NonNull
  public final TextInputLayout txtinput;

  private DownloadFileDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
      @NonNull RelativeLayout coordinator, @NonNull View dnlgv1, @NonNull Button downloadBtn,
      @NonNull EditText fillEdittext, @NonNull TextView headingText,
      @NonNull TextInputLayout txtinput) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.coordinator = coordinator;
    this.dnlgv1 = dnlgv1;
    this.downloadBtn = downloadBtn;
    this.fillEdittext = fillEdittext;
    this.headingText = headingText;
    this.txtinput = txtinput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. The explicit addView below does that when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.download_file_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadFileDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // coordinator is the root view cast directly, with no child lookup. It is the same object
      // that getRoot() returns and cannot trigger the missing-view exception.
      RelativeLayout coordinator = (RelativeLayout) rootView;

      id = R.id.dnlgv1;
      View dnlgv1 = ViewBindings.findChildViewById(rootView, id);
      if (dnlgv1 == null) {
        break missingId;
      }

      id = R.id.download_btn;
      Button downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.fill_edittext;
      EditText fillEdittext = ViewBindings.findChildViewById(rootView, id);
      if (fillEdittext == null) {
        break missingId;
      }

      id = R.id.heading_text;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.txtinput;
      TextInputLayout txtinput = ViewBindings.findChildViewById(rootView, id);
      if (txtinput == null) {
        break missingId;
      }

      // rootView is cast twice, once above for coordinator and again here. Both casts require a
      // RelativeLayout root.
      return new DownloadFileDialogBinding((RelativeLayout) rootView, cancelBtn, coordinator,
          dnlgv1, downloadBtn, fillEdittext, headingText, txtinput);
    }
    // For example, if heading_text is absent, the cancel, dnlgv1, download and fill lookups
    // succeed, id is R.id.heading_text, and txtinput is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
