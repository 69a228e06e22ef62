/*
 * Binds the layout_dialog_editext layout: a ScrollView root whose tree holds a ClickableTextView,
 * a LinearLayout, a CardView, a FloatingActionButton and an EditText. Callers obtain an instance
 * from inflate or directly from bind with an existing view. bind resolves the five children in
 * field order, returns a binding only when all exist, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LayoutDialogEditextBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ClickableTextView adderTipsTv;

  @NonNull
  public final LinearLayout coordinator;

  @NonNull
  public final CardView cvv11;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final EditText writeRequest;

  private LayoutDialogEditextBinding(@NonNull ScrollView rootView,
      @NonNull ClickableTextView adderTipsTv, @NonNull LinearLayout coordinator,
      @NonNull CardView cvv11, @NonNull FloatingActionButton fabAdd,
      @NonNull EditText writeRequest) {
    this.rootView = rootView;
    this.adderTipsTv = adderTipsTv;
    this.coordinator = coordinator;
    this.cvv11 = cvv11;
    this.fabAdd = fabAdd;
    this.writeRequest = writeRequest;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogEditextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogEditextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's ScrollView root, not parent. If
    // attaching is requested, the next branch does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_editext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogEditextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run adder_tips_tv, coordinator, cvv11, fab_add, write_request. If fab_add is the
    // only absent view, id stays on fab_add at the break, and write_request is not searched.
    missingId: {
      id = R.id.adder_tips_tv;
      ClickableTextView adderTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (adderTipsTv == null) {
        break missingId;
      }

      id = R.id.coordinator;
      LinearLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.cvv11;
      CardView cvv11 = ViewBindings.findChildViewById(rootView, id);
      if (cvv11 == null) {
        break missingId;
      }

      id = R.id.fab_add;
      // The type check happens at this generic assignment, so a non-FloatingActionButton with this
      // id throws ClassCastException instead of reaching the break.
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.write_request;
      EditText writeRequest = ViewBindings.findChildViewById(rootView, id);
      if (writeRequest == null) {
        break missingId;
      }

      // The cast requires a ScrollView root. A ScrollView takes one direct child, so the five
      // views must sit within that single subtree.
      return new LayoutDialogEditextBinding((ScrollView) rootView, adderTipsTv, coordinator, cvv11,
          fabAdd, writeRequest);
    }
    // Reached only through a break. The full resource name of the failing id goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
