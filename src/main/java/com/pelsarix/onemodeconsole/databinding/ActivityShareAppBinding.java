/*
 * Binds the activity_share_app layout: a LinearLayout root holding card views, an AnalogClock and
 * two image/text pairs. Both inflate overloads end in bind. bind resolves every child in a fixed
 * order inside a labeled block and constructs the binding only after all are found. A missing view
 * stops the lookups at once, and its id is used in the exception message.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

/**
 * Implements ViewBinding with getRoot narrowed to LinearLayout.
 */
public final class ActivityShareAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView activityshareappCardView1;

  @NonNull
  public final CardView activityshareappCardView2;

  @NonNull
  public final LinearLayout activityshareappLinearLayout1;

  @NonNull
  public final AnalogClock analogclock;

  @NonNull
  public final CardView clockcard1;

  /**
   * Here R.id.coordinator is a LinearLayout, unlike ActivityInfoShortcutBinding, where the same id
   * is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout coordinator;

  /**
   * Field names drop the underscores of their ids, for example share_app1_iv becomes shareApp1Iv,
   * as the lookups in bind show.
   */
  @NonNull
  public final ImageView shareApp1Iv;

  @NonNull
  public final TextView shareApp1Tv;

  @NonNull
  public final ImageView shareApp2Iv;

  @NonNull
  public final TextView shareApp2Tv;

  /**
   * Private, so only bind creates instances, and only with every view already checked non-null.
   */
  private ActivityShareAppBinding(@NonNull LinearLayout rootView,
      @NonNull CardView activityshareappCardView1, @NonNull CardView activityshareappCardView2,
      @NonNull LinearLayout activityshareappLinearLayout1, @NonNull AnalogClock analogclock,
      @NonNull CardView clockcard1, @NonNull LinearLayout coordinator, @NonNull ImageView shareApp1Iv,
      @NonNull TextView shareApp1Tv, @NonNull ImageView shareApp2Iv,
      @NonNull TextView shareApp2Tv) {
    this.rootView = rootView;
    this.activityshareappCardView1 = activityshareappCardView1;
    this.activityshareappCardView2 = activityshareappCardView2;
    this.activityshareappLinearLayout1 = activityshareappLinearLayout1;
    this.analogclock = analogclock;
    this.clockcard1 = clockcard1;
    this.coordinator = coordinator;
    this.shareApp1Iv = shareApp1Iv;
    this.shareApp1Tv = shareApp1Tv;
    this.shareApp2Iv = shareApp2Iv;
    this.shareApp2Tv = shareApp2Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller is responsible for placing
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root, which bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_share_app, parent, false);
    if (attachToParent) {
      // Attaching with a null parent would fail at addView, so attachToParent true requires a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareAppBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Labeled block: any null lookup breaks out past the return to the throw, so the constructor
    // only ever sees non-null views.
    missingId: {
      // Ids that are already in camel case, such as activityshareappCardView1, keep the same name
      // as the field.
      id = R.id.activityshareappCardView1;
      CardView activityshareappCardView1 = ViewBindings.findChildViewById(rootView, id);
      if (activityshareappCardView1 == null) {
        break missingId;
      }

      id = R.id.activityshareappCardView2;
      CardView activityshareappCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (activityshareappCardView2 == null) {
        break missingId;
      }

      id = R.id.activityshareappLinearLayout1;
      LinearLayout activityshareappLinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (activityshareappLinearLayout1 == null) {
        break missingId;
      }

      id = R.id.analogclock;
      AnalogClock analogclock = ViewBindings.findChildViewById(rootView, id);
      if (analogclock == null) {
        break missingId;
      }

      id = R.id.clockcard1;
      CardView clockcard1 = ViewBindings.findChildViewById(rootView, id);
      if (clockcard1 == null) {
        break missingId;
      }

      id = R.id.coordinator;
      LinearLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.share_app1_iv;
      ImageView shareApp1Iv = ViewBindings.findChildViewById(rootView, id);
      if (shareApp1Iv == null) {
        break missingId;
      }

      id = R.id.share_app1_tv;
      TextView shareApp1Tv = ViewBindings.findChildViewById(rootView, id);
      if (shareApp1Tv == null) {
        break missingId;
      }

      id = R.id.share_app2_iv;
      ImageView shareApp2Iv = ViewBindings.findChildViewById(rootView, id);
      if (shareApp2Iv == null) {
        break missingId;
      }

      id = R.id.share_app2_tv;
      TextView shareApp2Tv = ViewBindings.findChildViewById(rootView, id);
      if (shareApp2Tv == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a root of another type gives ClassCastException
      // only after all ten children were found.
      return new ActivityShareAppBinding((LinearLayout) rootView, activityshareappCardView1,
          activityshareappCardView2, activityshareappLinearLayout1, analogclock, clockcard1,
          coordinator, shareApp1Iv, shareApp1Tv, shareApp2Iv, shareApp2Tv);
    }
    // Translates the first failing id into its resource name, in the form package:type/entry, so
    // the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
