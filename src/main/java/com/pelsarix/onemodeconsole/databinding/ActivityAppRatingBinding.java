/*
 * Gives typed access to the views of the activity_app_rating layout. Both inflate methods build
 * the view tree and pass it to bind. bind finds each required child by ID and either wraps them
 * all in a new instance or throws, naming the first ID it could not find. Instances come only from
 * bind, so each field is assigned once and holds a view that was found.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

public final class ActivityAppRatingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ScrollView, so a tree whose top view is
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button cancleBtn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final Button ratingbarSubmit;

  private ActivityAppRatingBinding(@NonNull ScrollView rootView, @NonNull ImageView backBtn,
      @NonNull Button cancleBtn, @NonNull LinearLayout linearLayout, @NonNull RatingBar rating,
      @NonNull Button ratingbarSubmit) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cancleBtn = cancleBtn;
    this.linearLayout = linearLayout;
    this.rating = rating;
    this.ratingbarSubmit = ratingbarSubmit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so parent only supplies layout parameters. Attaching happens in the
    // addView below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppRatingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Views are checked in the listed order, so if back_btn and rating are both absent, only
    // back_btn is reported and rating is never looked up.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancle_btn;
      Button cancleBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancleBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingbar_submit;
      Button ratingbarSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ratingbarSubmit == null) {
        break missingId;
      }

      return new ActivityAppRatingBinding((ScrollView) rootView, backBtn, cancleBtn, linearLayout,
          rating, ratingbarSubmit);
    }
    // getResourceName gives "package:type/entry", so a missing back_btn is reported as
    // "com.pelsarix.onemodeconsole:id/back_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
