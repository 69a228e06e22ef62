/*
 * Binds the views of the activitiy_dev_info layout to typed final fields, so callers reach each
 * view without doing their own lookups. Callers either inflate the layout through one of the
 * inflate overloads, which end in bind, or pass an already inflated root to bind directly. bind
 * looks up all twelve required children by resource ID in a fixed order. It calls the private
 * constructor only when every lookup succeeds and otherwise throws. getRoot returns the root
 * LinearLayout for use as a screen's content or inside a parent.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Implements ViewBinding by returning the stored root from getRoot. The class is final and its
 * only constructor is private, so bind is the only way to build an instance.
 */
public final class ActivitiyDevInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ClickableTextView devDiscordLink;

  @NonNull
  public final ClickableTextView devFacebookLink;

  @NonNull
  public final ClickableTextView devGithubLink;

  @NonNull
  public final ClickableTextView devInstaLink;

  @NonNull
  public final ClickableTextView devTelegramLink;

  @NonNull
  public final ClickableTextView devYtLink;

  @NonNull
  public final ClickableTextView shubhamGmail;

  @NonNull
  public final ClickableTextView shubhamLinkedin;

  @NonNull
  public final ClickableTextView shubhamSkype;

  @NonNull
  public final ClickableTextView shubhamWebsite;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitiyDevInfoBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ClickableTextView devDiscordLink, @NonNull ClickableTextView devFacebookLink,
      @NonNull ClickableTextView devGithubLink, @NonNull ClickableTextView devInstaLink,
      @NonNull ClickableTextView devTelegramLink, @NonNull ClickableTextView devYtLink,
      @NonNull ClickableTextView shubhamGmail, @NonNull ClickableTextView shubhamLinkedin,
      @NonNull ClickableTextView shubhamSkype, @NonNull ClickableTextView shubhamWebsite,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.devDiscordLink = devDiscordLink;
    this.devFacebookLink = devFacebookLink;
    this.devGithubLink = devGithubLink;
    this.devInstaLink = devInstaLink;
    this.devTelegramLink = devTelegramLink;
    this.devYtLink = devYtLink;
    this.shubhamGmail = shubhamGmail;
    this.shubhamLinkedin = shubhamLinkedin;
    this.shubhamSkype = shubhamSkype;
    this.shubhamWebsite = shubhamWebsite;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiyDevInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiyDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root.
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activitiy_dev_info, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitiyDevInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, which skips the return and reaches the throw below. The lookups run in the order
    // written, so when several views are missing only the first is reported: with both appbar and
    // toolbar absent, the message names appbar.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches below the root for the ID and returns null when nothing
      // matches; the check that follows turns that null into a break.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.dev_discord_link;
      ClickableTextView devDiscordLink = ViewBindings.findChildViewById(rootView, id);
      if (devDiscordLink == null) {
        break missingId;
      }

      id = R.id.dev_facebook_link;
      ClickableTextView devFacebookLink = ViewBindings.findChildViewById(rootView, id);
      if (devFacebookLink == null) {
        break missingId;
      }

      id = R.id.dev_github_link;
      ClickableTextView devGithubLink = ViewBindings.findChildViewById(rootView, id);
      if (devGithubLink == null) {
        break missingId;
      }

      id = R.id.dev_insta_link;
      ClickableTextView devInstaLink = ViewBindings.findChildViewById(rootView, id);
      if (devInstaLink == null) {
        break missingId;
      }

      id = R.id.dev_telegram_link;
      ClickableTextView devTelegramLink = ViewBindings.findChildViewById(rootView, id);
      if (devTelegramLink == null) {
        break missingId;
      }

      id = R.id.dev_yt_link;
      ClickableTextView devYtLink = ViewBindings.findChildViewById(rootView, id);
      if (devYtLink == null) {
        break missingId;
      }

      id = R.id.shubham_gmail;
      ClickableTextView shubhamGmail = ViewBindings.findChildViewById(rootView, id);
      if (shubhamGmail == null) {
        break missingId;
      }

      id = R.id.shubham_linkedin;
      ClickableTextView shubhamLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (shubhamLinkedin == null) {
        break missingId;
      }

      id = R.id.shubham_skype;
      ClickableTextView shubhamSkype = ViewBindings.findChildViewById(rootView, id);
      if (shubhamSkype == null) {
        break missingId;
      }

      id = R.id.shubham_website;
      ClickableTextView shubhamWebsite = ViewBindings.findChildViewById(rootView, id);
      if (shubhamWebsite == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root class throws
      // ClassCastException here, even when every child was found.
      return new ActivitiyDevInfoBinding((LinearLayout) rootView, appbar, devDiscordLink,
          devFacebookLink, devGithubLink, devInstaLink, devTelegramLink, devYtLink, shubhamGmail,
          shubhamLinkedin, shubhamSkype, shubhamWebsite, toolbar);
    }
    // getResourceName returns "package:type/entry". A missing toolbar reads "Missing required view
    // with ID: com.pelsarix.onemodeconsole:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never hold a binding with absent views. The
    // local String and the label can share the name missingId because Java keeps labels in their
    // own namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
