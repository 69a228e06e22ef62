/*
 * Binds the item_checkbox_cri layout, whose RelativeLayout root holds one required CheckBox
 * exposed as mycheckbox. Both inflate paths go through bind. If the checkbox is absent, bind
 * throws a NullPointerException naming its id, so any built instance holds both views.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

public final class ItemCheckboxCriBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox mycheckbox;

  private ItemCheckboxCriBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox mycheckbox) {
    this.rootView = rootView;
    this.mycheckbox = mycheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckboxCriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckboxCriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not parent. Attaching,
    // when requested, happens on the next line and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_checkbox_cri, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxCriBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mycheckbox;
      CheckBox mycheckbox = ViewBindings.findChildViewById(rootView, id);
      if (mycheckbox == null) {
        break missingId;
      }

      // Succeeds only when the root element is a RelativeLayout. Any other root type fails this
      // cast.
      return new ItemCheckboxCriBinding((RelativeLayout) rootView, mycheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
