/*
 * Wraps an inflated fragment_moreshort layout so callers reach six named child views through typed
 * final fields instead of repeated lookups. Both inflate overloads end in bind. bind looks up
 * every child by id and calls the constructor only after all six are found, so every field is
 * non-null once an instance exists. A missing child stops construction with a NullPointerException
 * naming that id. The root must be a RelativeLayout, and getRoot returns it with that narrower
 * type.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;

public final class FragmentMoreshortBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addedInscreenTv;

  @NonNull
  public final CardView cardviewMsf1;

  @NonNull
  public final CardView cardviewMsf2;

  @NonNull
  public final ClickableTextView emptyListText;

  @NonNull
  public final TextView numOfAdded;

  @NonNull
  public final TextView numOfLike;

  private FragmentMoreshortBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addedInscreenTv, @NonNull CardView cardviewMsf1,
      @NonNull CardView cardviewMsf2, @NonNull ClickableTextView emptyListText,
      @NonNull TextView numOfAdded, @NonNull TextView numOfLike) {
    this.rootView = rootView;
    this.addedInscreenTv = addedInscreenTv;
    this.cardviewMsf1 = cardviewMsf1;
    this.cardviewMsf2 = cardviewMsf2;
    this.emptyListText = emptyListText;
    this.numOfAdded = numOfAdded;
    this.numOfLike = numOfLike;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreshortBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container generates layout params for the root, so the root's layout_
    // attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreshortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root rather than parent,
    // which is what bind must receive. parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_moreshort, parent, false);
    // Attaching is done by hand after inflation, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreshortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id on the failing view. If both
    // num_of_added and num_of_like were absent, only num_of_added would be reported, because it is
    // checked first.
    missingId: {
      id = R.id.added_inscreen_tv;
      TextView addedInscreenTv = ViewBindings.findChildViewById(rootView, id);
      if (addedInscreenTv == null) {
        break missingId;
      }

      id = R.id.cardview_msf1;
      CardView cardviewMsf1 = ViewBindings.findChildViewById(rootView, id);
      if (cardviewMsf1 == null) {
        break missingId;
      }

      id = R.id.cardview_msf2;
      CardView cardviewMsf2 = ViewBindings.findChildViewById(rootView, id);
      if (cardviewMsf2 == null) {
        break missingId;
      }

      id = R.id.empty_list_text;
      ClickableTextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.num_of_added;
      TextView numOfAdded = ViewBindings.findChildViewById(rootView, id);
      if (numOfAdded == null) {
        break missingId;
      }

      id = R.id.num_of_like;
      TextView numOfLike = ViewBindings.findChildViewById(rootView, id);
      if (numOfLike == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentMoreshortBinding((RelativeLayout) rootView, addedInscreenTv,
          cardviewMsf1, cardviewMsf2, emptyListText, numOfAdded, numOfLike);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
