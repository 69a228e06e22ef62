/*
 * Binds the item_requests layout: a CardView root holding a LinearLayout, a CircleImageView and
 * two text views. Both inflate paths hand their root to bind. bind looks up the four children in
 * field order and throws a NullPointerException naming the first one absent, so a returned
 * instance never has null fields.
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

public final class ItemRequestsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout coordinator;

  @NonNull
  public final CircleImageView mainIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userRequests;

  private ItemRequestsBinding(@NonNull CardView rootView, @NonNull LinearLayout coordinator,
      @NonNull CircleImageView mainIcon, @NonNull TextView userName,
      @NonNull TextView userRequests) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.mainIcon = mainIcon;
    this.userName = userName;
    this.userRequests = userRequests;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than parent,
    // which bind needs for its CardView cast.
    View root = inflater.inflate(R.layout.item_requests, parent, false);
    // Manual attachment requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go coordinator, mainIcon, user_name, user_requests. For example, if only user_name
    // is absent, the block breaks there with id set to user_name, and user_requests is never
    // searched.
    missingId: {
      id = R.id.coordinator;
      LinearLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.mainIcon;
      CircleImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_requests;
      TextView userRequests = ViewBindings.findChildViewById(rootView, id);
      if (userRequests == null) {
        break missingId;
      }

      // Assumes the root element is a CardView. Any other root type fails this cast.
      return new ItemRequestsBinding((CardView) rootView, coordinator, mainIcon, userName,
          userRequests);
    }
    // Builds the exception message from the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
