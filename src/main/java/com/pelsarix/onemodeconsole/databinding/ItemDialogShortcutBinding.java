/*
 * Binds the item_dialog_shortcut layout, whose LinearLayout root holds eight required children:
 * six text views, a Switch and a CircleImageView. Construction runs only through bind, which
 * resolves the children in field order. bind returns an instance only when all eight exist, so no
 * field is null afterwards. The two inflate overloads differ only in whether a parent supplies
 * layout params and whether the new root is added to it.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDialogShortcutBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot, whose return type is LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addinprivate;

  @NonNull
  public final TextView copylinkpage;

  @NonNull
  public final Switch desktopsite;

  @NonNull
  public final TextView goforwerdweb;

  @NonNull
  public final TextView linktitle;

  @NonNull
  public final CircleImageView mainIcon;

  @NonNull
  public final TextView openinbrowser;

  @NonNull
  public final TextView refreshpage;

  private ItemDialogShortcutBinding(@NonNull LinearLayout rootView, @NonNull TextView addinprivate,
      @NonNull TextView copylinkpage, @NonNull Switch desktopsite, @NonNull TextView goforwerdweb,
      @NonNull TextView linktitle, @NonNull CircleImageView mainIcon,
      @NonNull TextView openinbrowser, @NonNull TextView refreshpage) {
    this.rootView = rootView;
    this.addinprivate = addinprivate;
    this.copylinkpage = copylinkpage;
    this.desktopsite = desktopsite;
    this.goforwerdweb = goforwerdweb;
    this.linktitle = linktitle;
    this.mainIcon = mainIcon;
    this.openinbrowser = openinbrowser;
    this.refreshpage = refreshpage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching. The root's layout_ attributes then have
    // no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself. With true it
    // would return parent, and bind and its LinearLayout cast would receive the container instead.
    View root = inflater.inflate(R.layout.item_dialog_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogShortcutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the same order as the fields. The first null ends the block with id still set
    // to that view. For example, a layout missing both desktopsite and refreshpage reports
    // desktopsite.
    missingId: {
      id = R.id.addinprivate;
      TextView addinprivate = ViewBindings.findChildViewById(rootView, id);
      if (addinprivate == null) {
        break missingId;
      }

      id = R.id.copylinkpage;
      TextView copylinkpage = ViewBindings.findChildViewById(rootView, id);
      if (copylinkpage == null) {
        break missingId;
      }

      id = R.id.desktopsite;
      // findChildViewById is generic, so the type check happens at this assignment. A view with
      // this id but of another class fails with ClassCastException rather than returning null.
      Switch desktopsite = ViewBindings.findChildViewById(rootView, id);
      if (desktopsite == null) {
        break missingId;
      }

      id = R.id.goforwerdweb;
      TextView goforwerdweb = ViewBindings.findChildViewById(rootView, id);
      if (goforwerdweb == null) {
        break missingId;
      }

      id = R.id.linktitle;
      TextView linktitle = ViewBindings.findChildViewById(rootView, id);
      if (linktitle == null) {
        break missingId;
      }

      id = R.id.mainIcon;
      CircleImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.openinbrowser;
      TextView openinbrowser = ViewBindings.findChildViewById(rootView, id);
      if (openinbrowser == null) {
        break missingId;
      }

      id = R.id.refreshpage;
      TextView refreshpage = ViewBindings.findChildViewById(rootView, id);
      if (refreshpage == null) {
        break missingId;
      }

      // The root cast assumes the layout's root element is a LinearLayout.
      return new ItemDialogShortcutBinding((LinearLayout) rootView, addinprivate, copylinkpage,
          desktopsite, goforwerdweb, linktitle, mainIcon, openinbrowser, refreshpage);
    }
    // The failing id is resolved to its full resource name so the exception message identifies the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
