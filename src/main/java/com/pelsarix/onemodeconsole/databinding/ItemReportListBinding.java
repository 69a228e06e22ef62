/*
 * Binds the item_report_list layout, whose CardView root carries seven text views and a
 * CircleImageView. Callers inflate it, usually against a parent for layout params, and bind
 * resolves the children in field order. bind returns an instance only after every lookup succeeds,
 * so all eight public fields are non-null. The first missing child produces a NullPointerException
 * whose message holds that child's resource name.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemReportListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView linkTexf;

  @NonNull
  public final TextView mainDesc;

  @NonNull
  public final CircleImageView mainIcon;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView reIdText;

  @NonNull
  public final TextView reportId;

  @NonNull
  public final TextView rptText;

  @NonNull
  public final TextView timeText;

  private ItemReportListBinding(@NonNull CardView rootView, @NonNull TextView linkTexf,
      @NonNull TextView mainDesc, @NonNull CircleImageView mainIcon, @NonNull TextView mainTitle,
      @NonNull TextView reIdText, @NonNull TextView reportId, @NonNull TextView rptText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.linkTexf = linkTexf;
    this.mainDesc = mainDesc;
    this.mainIcon = mainIcon;
    this.mainTitle = mainTitle;
    this.reIdText = reIdText;
    this.reportId = reportId;
    this.rptText = rptText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches, so root layout_ attributes are dropped for lack of a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's CardView root instead of parent. The
    // attach branch below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it points at the view that failed.
    // With link_texf present but mainDesc absent, the message names mainDesc, and re_id_text
    // through time_text are never looked up.
    missingId: {
      id = R.id.link_texf;
      TextView linkTexf = ViewBindings.findChildViewById(rootView, id);
      if (linkTexf == null) {
        break missingId;
      }

      id = R.id.mainDesc;
      TextView mainDesc = ViewBindings.findChildViewById(rootView, id);
      if (mainDesc == null) {
        break missingId;
      }

      id = R.id.mainIcon;
      // A view found under mainIcon that is not a CircleImageView fails at this assignment with
      // ClassCastException, not with the missing-view error.
      CircleImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.re_id_text;
      TextView reIdText = ViewBindings.findChildViewById(rootView, id);
      if (reIdText == null) {
        break missingId;
      }

      id = R.id.report_id;
      TextView reportId = ViewBindings.findChildViewById(rootView, id);
      if (reportId == null) {
        break missingId;
      }

      id = R.id.rpt_text;
      TextView rptText = ViewBindings.findChildViewById(rootView, id);
      if (rptText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root element is a CardView.
      return new ItemReportListBinding((CardView) rootView, linkTexf, mainDesc, mainIcon,
          mainTitle, reIdText, reportId, rptText, timeText);
    }
    // Converts the failing int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
