/*
 * Holds typed references to the views of the nav_header_main layout, so callers reach them without
 * their own id lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * finds eleven child views by id, stops at the first one absent and throws, and otherwise passes
 * them with the root to the private constructor. Every reference is final, so a binding stays tied
 * to the one tree it was made from, and a fresh tree needs a new inflate or bind.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Exposes the root and each located child as fields; getRoot returns the same RelativeLayout that
 * bind received, cast to that type.
 */
public final class NavHeaderMainBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, the method the ViewBinding interface requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleImageView imagSettings;

    @NonNull
    public final CircleImageView imageView;

    @NonNull
    public final CircleImageView imgAccount;

    @NonNull
    public final CircleImageView imgLogout;

    @NonNull
    public final CircleImageView imgSee;

    @NonNull
    public final RelativeLayout mmlinear;

    @NonNull
    public final LinearLayout mylin;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final CardView navCard;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tv;

    /**
     * Private, so instances come only from bind, the one path that checks each view before storing
     * it.
     */
    private NavHeaderMainBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleImageView imagSettings,
            @NonNull CircleImageView imageView,
            @NonNull CircleImageView imgAccount,
            @NonNull CircleImageView imgLogout,
            @NonNull CircleImageView imgSee, @NonNull RelativeLayout mmlinear,
            @NonNull LinearLayout mylin, @NonNull TextView nameTv,
            @NonNull CardView navCard, @NonNull TextView textView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.imagSettings = imagSettings;
        this.imageView = imageView;
        this.imgAccount = imgAccount;
        this.imgLogout = imgLogout;
        this.imgSee = imgSee;
        this.mmlinear = mmlinear;
        this.mylin = mylin;
        this.nameTv = nameTv;
        this.navCard = navCard;
        this.textView = textView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no container's layout params are applied and the root is
     * attached nowhere; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here, even when attaching, so the inflater returns the layout's
        // own root rather than the parent; giving parent still lets the root's layout attributes
        // become params for that parent type.
        View root = inflater.inflate(R.layout.nav_header_main, parent, false);
        // Attaching is done by hand after inflation; with attachToParent true, parent must be
        // non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup just failed.
        int id;
        // Each step sets id before its lookup and breaks out on null, so the first absent view in
        // this order decides the error and later views are not searched. Example: if img_account
        // is missing, id is R.id.img_account when control reaches the throw.
        missingId: {
            id = R.id.imag_settings;
            CircleImageView imagSettings = ViewBindings.findChildViewById(rootView, id);
            if (imagSettings == null) {
                break missingId;
            }

            id = R.id.imageView;
            CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.img_account;
            CircleImageView imgAccount = ViewBindings.findChildViewById(rootView, id);
            if (imgAccount == null) {
                break missingId;
            }

            id = R.id.img_logout;
            CircleImageView imgLogout = ViewBindings.findChildViewById(rootView, id);
            if (imgLogout == null) {
                break missingId;
            }

            id = R.id.img_see;
            CircleImageView imgSee = ViewBindings.findChildViewById(rootView, id);
            if (imgSee == null) {
                break missingId;
            }

            id = R.id.mmlinear;
            RelativeLayout mmlinear = ViewBindings.findChildViewById(rootView, id);
            if (mmlinear == null) {
                break missingId;
            }

            id = R.id.mylin;
            LinearLayout mylin = ViewBindings.findChildViewById(rootView, id);
            if (mylin == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.nav_card;
            CardView navCard = ViewBindings.findChildViewById(rootView, id);
            if (navCard == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // The cast assumes the tree's root is a RelativeLayout; any other root type fails here
            // with ClassCastException rather than the missing-view error.
            return new NavHeaderMainBinding((RelativeLayout) rootView, imagSettings, imageView,
                    imgAccount, imgLogout, imgSee, mmlinear, mylin, nameTv, navCard, textView, tv);
        }
        // Only reached through a break: the numeric id is turned into its full resource name, in
        // package:type/entry form, so the message names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
