/*
 * Binds the item_lists layout: a CardView root holding a LinearLayout container, title and
 * description text views, and a CircleImageView. inflate builds the view tree and hands its root
 * to bind. bind finds each child by id and builds the instance only if all four exist; otherwise
 * it throws a NullPointerException carrying the missing id's resource name.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemListsBinding implements ViewBinding {
  /**
   * Held privately. getRoot returns it as a CardView, so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout adsbanners;

  @NonNull
  public final TextView mainDesc;

  @NonNull
  public final CircleImageView mainIcon;

  @NonNull
  public final TextView mainTitle;

  private ItemListsBinding(@NonNull CardView rootView, @NonNull LinearLayout adsbanners,
      @NonNull TextView mainDesc, @NonNull CircleImageView mainIcon, @NonNull TextView mainTitle) {
    this.rootView = rootView;
    this.adsbanners = adsbanners;
    this.mainDesc = mainDesc;
    this.mainIcon = mainIcon;
    this.mainTitle = mainTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only to obtain layout params. Attachment happens separately, so root
    // is this layout's CardView, not parent.
    View root = inflater.inflate(R.layout.item_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in the order adsbanners, mainDesc, mainIcon, mainTitle. The first absent view
    // ends the block, so id names that view and the views after it are not examined.
    missingId: {
      id = R.id.adsbanners;
      LinearLayout adsbanners = ViewBindings.findChildViewById(rootView, id);
      if (adsbanners == null) {
        break missingId;
      }

      id = R.id.mainDesc;
      TextView mainDesc = ViewBindings.findChildViewById(rootView, id);
      if (mainDesc == null) {
        break missingId;
      }

      id = R.id.mainIcon;
      CircleImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      // The root element must be a CardView for this cast to pass.
      return new ItemListsBinding((CardView) rootView, adsbanners, mainDesc, mainIcon, mainTitle);
    }
    // Reached only through a break, so id holds the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
