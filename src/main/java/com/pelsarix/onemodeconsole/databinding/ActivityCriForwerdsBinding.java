/*
 * Gives typed access to the nine views of the activity_cri__forwerds layout under a ScrollView
 * root, including an app bar and toolbar, an upload button, a radio group, two radio buttons and
 * two text views. inflate creates the tree and bind resolves each view by ID, returning a
 * populated instance or throwing a NullPointerException that names the first missing one. The
 * radio buttons and the group are fetched independently by ID, so bind does not check where in the
 * tree each sits.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityCriForwerdsBinding implements ViewBinding {
  /**
   * bind casts its argument to ScrollView only after all nine lookups succeed, so a tree with
   * another top-level type throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final LinearLayout coordinator;

  @NonNull
  public final RadioButton radioButtonForwerds1;

  @NonNull
  public final RadioButton radioButtonForwerds2;

  @NonNull
  public final RadioGroup radiogroupForwerds;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView warntextview;

  @NonNull
  public final TextView warntextview2;

  private ActivityCriForwerdsBinding(@NonNull ScrollView rootView, @NonNull AppBarLayout appbar,
      @NonNull Button btnUpload, @NonNull LinearLayout coordinator,
      @NonNull RadioButton radioButtonForwerds1, @NonNull RadioButton radioButtonForwerds2,
      @NonNull RadioGroup radiogroupForwerds, @NonNull MaterialToolbar toolbar,
      @NonNull TextView warntextview, @NonNull TextView warntextview2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnUpload = btnUpload;
    this.coordinator = coordinator;
    this.radioButtonForwerds1 = radioButtonForwerds1;
    this.radioButtonForwerds2 = radioButtonForwerds2;
    this.radiogroupForwerds = radiogroupForwerds;
    this.toolbar = toolbar;
    this.warntextview = warntextview;
    this.warntextview2 = warntextview2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCriForwerdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCriForwerdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is activity_cri__forwerds, with two underscores. Calling inflate with
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_cri__forwerds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCriForwerdsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Checks run appbar, btn_upload, coordinator, the two radio buttons, radiogroup_forwerds,
    // toolbar, warntextview, warntextview2; a tree missing both warntextview and btn_upload
    // reports btn_upload.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.coordinator;
      LinearLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.radio_button_forwerds1;
      RadioButton radioButtonForwerds1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonForwerds1 == null) {
        break missingId;
      }

      id = R.id.radio_button_forwerds2;
      RadioButton radioButtonForwerds2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonForwerds2 == null) {
        break missingId;
      }

      id = R.id.radiogroup_forwerds;
      RadioGroup radiogroupForwerds = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupForwerds == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warntextview;
      TextView warntextview = ViewBindings.findChildViewById(rootView, id);
      if (warntextview == null) {
        break missingId;
      }

      id = R.id.warntextview2;
      TextView warntextview2 = ViewBindings.findChildViewById(rootView, id);
      if (warntextview2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. warntextview and warntextview2 share a
      // type, as do the two radio buttons, so swapping either pair would still compile but bind
      // the wrong views to the fields.
      return new ActivityCriForwerdsBinding((ScrollView) rootView, appbar, btnUpload, coordinator,
          radioButtonForwerds1, radioButtonForwerds2, radiogroupForwerds, toolbar, warntextview,
          warntextview2);
    }
    // A missing radio_button_forwerds2 is reported as
    // "com.pelsarix.onemodeconsole:id/radio_button_forwerds2".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes out through inflate to the caller unless
    // caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
