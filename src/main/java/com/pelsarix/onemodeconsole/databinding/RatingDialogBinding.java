/*
 * Wraps the rating_dialog layout: a RelativeLayout root holding three buttons, a LinearLayout, a
 * message TextView and a RatingBar. inflate builds that tree and hands it to bind. bind looks up
 * the six children in a fixed order, stops at the first one absent and throws with its name, and
 * otherwise gives them all to the private constructor. The binding then exposes each view as a
 * public final field for the dialog code to wire up.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

public final class RatingDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * As with every public field here, it is set only after bind has seen a non-null lookup, so
     * readers need no null check.
     */
    @NonNull
    public final Button cancleBtn;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView message;

    @NonNull
    public final RatingBar rating;

    @NonNull
    public final Button ratingbarSubmit;

    @NonNull
    public final Button remindMeLeter;

    /**
     * Private, so the only way in is bind, which checks each argument first.
     */
    private RatingDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button cancleBtn,
            @NonNull LinearLayout linearLayout, @NonNull TextView message,
            @NonNull RatingBar rating, @NonNull Button ratingbarSubmit,
            @NonNull Button remindMeLeter) {
        this.rootView = rootView;
        this.cancleBtn = cancleBtn;
        this.linearLayout = linearLayout;
        this.message = message;
        this.rating = rating;
        this.ratingbarSubmit = ratingbarSubmit;
        this.remindMeLeter = remindMeLeter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed with attach false, so the root is returned and its layout
        // attributes can be resolved for that parent; attaching happens below if asked.
        View root = inflater.inflate(R.layout.rating_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatingDialogBinding bind(@NonNull View rootView) {
        // Holds the id being searched; after a break it names the view that was missing.
        int id;
        // Lookups run top to bottom and break out on the first null. Example: if rating is absent,
        // cancle_btn, linearLayout and message are found, id becomes R.id.rating, the check fails,
        // and ratingbar_submit and remind_me_leter are never searched.
        missingId: {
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

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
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

            id = R.id.remind_me_leter;
            Button remindMeLeter = ViewBindings.findChildViewById(rootView, id);
            if (remindMeLeter == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast assumes a RelativeLayout root.
            return new RatingDialogBinding((RelativeLayout) rootView, cancleBtn, linearLayout,
                    message, rating, ratingbarSubmit, remindMeLeter);
        }
        // getResourceName gives the id's full package:type/entry name, which is added to the
        // message of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
