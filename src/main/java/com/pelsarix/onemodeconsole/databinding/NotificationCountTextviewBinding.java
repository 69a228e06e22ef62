/*
 * Wraps the notification_count_textview layout, whose FrameLayout root holds a single TextView,
 * the notification badge. inflate builds the tree and passes it to bind, which finds the badge,
 * throws if it is absent, and otherwise stores both views in a new binding.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

public final class NotificationCountTextviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView notificationBadge;

    private NotificationCountTextviewBinding(@NonNull FrameLayout rootView,
            @NonNull TextView notificationBadge) {
        this.rootView = rootView;
        this.notificationBadge = notificationBadge;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationCountTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so the FrameLayout root is returned; attaching is then done by
     * addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static NotificationCountTextviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification_count_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationCountTextviewBinding bind(@NonNull View rootView) {
        // Searches under rootView by id; a null result means the supplied tree lacks the badge,
        // reported below by its resource name.
        TextView notificationBadge = ViewBindings.findChildViewById(rootView, R.id.notification_badge);
        if (notificationBadge == null) {
            String missingId = rootView.getResources().getResourceName(R.id.notification_badge);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Casting to FrameLayout assumes that is the root type of the tree handed in; any other
        // type throws ClassCastException.
        return new NotificationCountTextviewBinding((FrameLayout) rootView, notificationBadge);
    }
}
