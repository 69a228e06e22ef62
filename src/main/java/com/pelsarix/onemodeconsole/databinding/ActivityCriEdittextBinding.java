/*
 * Gives typed access to the single EditText, fill_edittext, in the activity_cri_edittext layout,
 * whose root must be a LinearLayout. inflate builds the tree and bind checks for that one view,
 * returning an instance or throwing a NullPointerException with its resource name.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

public final class ActivityCriEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText fillEdittext;

  private ActivityCriEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText fillEdittext) {
    this.rootView = rootView;
    this.fillEdittext = fillEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCriEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCriEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The addView below attaches instead and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cri_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCriEdittextBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing so its ID can be reported.
    int id;
    missingId: {
      id = R.id.fill_edittext;
      // A view found under this ID but of another type fails here with ClassCastException, because
      // the generic lookup result is cast to EditText.
      EditText fillEdittext = ViewBindings.findChildViewById(rootView, id);
      if (fillEdittext == null) {
        break missingId;
      }

      return new ActivityCriEdittextBinding((LinearLayout) rootView, fillEdittext);
    }
    // A missing fill_edittext is reported as "com.pelsarix.onemodeconsole:id/fill_edittext".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
