/*
 * Binds the views of the activity_add_request layout, rooted in a RelativeLayout, to typed final
 * fields. Inflating goes through the inflate overloads, which end in bind, and bind can also wrap
 * a root inflated by other code. bind resolves ten required children by ID in a fixed order and
 * builds the object only when all of them are present; otherwise it throws, naming the first
 * missing ID. Callers then read views from the public fields and show the result of getRoot.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Instances come only from bind, because the only constructor is private.
 */
public final class ActivityAddRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClickableTextView adderTipsTv;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Found under the ID coordinator and typed as LinearLayout. The result of findChildViewById is
   * cast to the declared variable type in bind, so a view of another class under that ID would
   * throw ClassCastException there.
   */
  @NonNull
  public final LinearLayout coordinator;

  @NonNull
  public final CardView cvv11;

  @NonNull
  public final TextView dandt;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView usrgmail;

  @NonNull
  public final EditText writeRequest;

  /**
   * Assumes non-null arguments; bind supplies them only after checking each one.
   */
  private ActivityAddRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull ClickableTextView adderTipsTv, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout coordinator, @NonNull CardView cvv11, @NonNull TextView dandt,
      @NonNull FloatingActionButton fabAdd, @NonNull TextView name,
      @NonNull MaterialToolbar toolbar, @NonNull TextView usrgmail,
      @NonNull EditText writeRequest) {
    this.rootView = rootView;
    this.adderTipsTv = adderTipsTv;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.cvv11 = cvv11;
    this.dandt = dandt;
    this.fabAdd = fabAdd;
    this.name = name;
    this.toolbar = toolbar;
    this.usrgmail = usrgmail;
    this.writeRequest = writeRequest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which bind needs; the
    // parent is passed only so matching layout params can be built.
    View root = inflater.inflate(R.layout.activity_add_request, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the code after this block with id naming the view that was not
    // found. Because the lookups run top to bottom, a layout lacking both fab_add and
    // write_request reports fab_add.
    missingId: {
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

      id = R.id.dandt;
      TextView dandt = ViewBindings.findChildViewById(rootView, id);
      if (dandt == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.usrgmail;
      TextView usrgmail = ViewBindings.findChildViewById(rootView, id);
      if (usrgmail == null) {
        break missingId;
      }

      id = R.id.write_request;
      EditText writeRequest = ViewBindings.findChildViewById(rootView, id);
      if (writeRequest == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; any other root class throws ClassCastException here.
      return new ActivityAddRequestBinding((RelativeLayout) rootView, adderTipsTv, appbar,
          coordinator, cvv11, dandt, fabAdd, name, toolbar, usrgmail, writeRequest);
    }
    // For example, "Missing required view with ID: com.pelsarix.onemodeconsole:id/write_request" when
    // the EditText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, so the missing view can be traced back
    // to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
