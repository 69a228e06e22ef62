/*
 * Holds typed references to the views of the custom_contextmenu_item layout, so callers can skip
 * repeated ID lookups. An inflate overload builds the view tree from the layout resource and
 * passes it to bind. bind finds each required child by ID and creates the instance. bind also
 * works on a tree inflated elsewhere. Every field is final, so a binding stays tied to the single
 * tree it was built from.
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

public final class CustomContextmenuItemBinding implements ViewBinding {
  /**
   * The top-level container is the view given to bind, cast to LinearLayout. getRoot returns it so
   * the caller can add it to a window or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addinprivate;

  @NonNull
  public final LinearLayout addprivateLinear;

  @NonNull
  public final TextView copylinkpage;

  @NonNull
  public final LinearLayout desktopLinear;

  /**
   * The type is the platform Switch, so the element with this ID must be a Switch or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch desktopsite;

  @NonNull
  public final TextView linktitle;

  @NonNull
  public final CircleImageView mainIcon;

  @NonNull
  public final LinearLayout openappLinear;

  @NonNull
  public final TextView openinapp;

  @NonNull
  public final TextView openinbrowser;

  @NonNull
  public final TextView refreshpage;

  @NonNull
  public final TextView saveas;

  @NonNull
  public final LinearLayout saveaslinear;

  private CustomContextmenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addinprivate, @NonNull LinearLayout addprivateLinear,
      @NonNull TextView copylinkpage, @NonNull LinearLayout desktopLinear,
      @NonNull Switch desktopsite, @NonNull TextView linktitle,
      @NonNull CircleImageView mainIcon, @NonNull LinearLayout openappLinear,
      @NonNull TextView openinapp, @NonNull TextView openinbrowser, @NonNull TextView refreshpage,
      @NonNull TextView saveas, @NonNull LinearLayout saveaslinear) {
    this.rootView = rootView;
    this.addinprivate = addinprivate;
    this.addprivateLinear = addprivateLinear;
    this.copylinkpage = copylinkpage;
    this.desktopLinear = desktopLinear;
    this.desktopsite = desktopsite;
    this.linktitle = linktitle;
    this.mainIcon = mainIcon;
    this.openappLinear = openappLinear;
    this.openinapp = openinapp;
    this.openinbrowser = openinbrowser;
    this.refreshpage = refreshpage;
    this.saveas = saveas;
    this.saveaslinear = saveaslinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomContextmenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against anything. The
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomContextmenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the root gets layout parameters
    // generated from it. Attaching, when asked for, happens through addView below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_contextmenu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomContextmenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, and any null result breaks out of this labeled block.
    // Success returns from inside the block, so the code after it runs only on failure, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.addinprivate;
      TextView addinprivate = ViewBindings.findChildViewById(rootView, id);
      if (addinprivate == null) {
        break missingId;
      }

      id = R.id.addprivate_linear;
      LinearLayout addprivateLinear = ViewBindings.findChildViewById(rootView, id);
      if (addprivateLinear == null) {
        break missingId;
      }

      id = R.id.copylinkpage;
      TextView copylinkpage = ViewBindings.findChildViewById(rootView, id);
      if (copylinkpage == null) {
        break missingId;
      }

      id = R.id.desktop_linear;
      LinearLayout desktopLinear = ViewBindings.findChildViewById(rootView, id);
      if (desktopLinear == null) {
        break missingId;
      }

      id = R.id.desktopsite;
      Switch desktopsite = ViewBindings.findChildViewById(rootView, id);
      if (desktopsite == null) {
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

      id = R.id.openapp_linear;
      LinearLayout openappLinear = ViewBindings.findChildViewById(rootView, id);
      if (openappLinear == null) {
        break missingId;
      }

      id = R.id.openinapp;
      TextView openinapp = ViewBindings.findChildViewById(rootView, id);
      if (openinapp == null) {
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

      id = R.id.saveas;
      TextView saveas = ViewBindings.findChildViewById(rootView, id);
      if (saveas == null) {
        break missingId;
      }

      id = R.id.saveaslinear;
      LinearLayout saveaslinear = ViewBindings.findChildViewById(rootView, id);
      if (saveaslinear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a tree whose root is not a
      // LinearLayout.
      return new CustomContextmenuItemBinding((LinearLayout) rootView, addinprivate,
          addprivateLinear, copylinkpage, desktopLinear, desktopsite, linktitle, mainIcon,
          openappLinear, openinapp, openinbrowser, refreshpage, saveas, saveaslinear);
    }
    // Turns the numeric ID into its resource name for the message. For example, if only saveas is
    // absent, the first eleven lookups succeed and id is R.id.saveas at the break. saveaslinear is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between layout and binding is reported as NullPointerException. Only the first
    // missing view in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
