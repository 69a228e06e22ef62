/*
 * Wraps the preference layout, whose LinearLayout root carries a Toolbar with id settingsbar.
 * inflate produces the tree and bind turns it into a binding, throwing if the toolbar cannot be
 * found.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

public final class PreferenceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView: bind fills it from the root itself, not by an id
     * lookup.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final Toolbar settingsbar;

    private PreferenceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
            @NonNull Toolbar settingsbar) {
        this.rootView = rootView;
        this.layout = layout;
        this.settingsbar = settingsbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreferenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.preference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreferenceBinding bind(@NonNull View rootView) {
        // The root is used directly as the layout view, so this cast fails first, with
        // ClassCastException, if the tree's top is not a LinearLayout.
        LinearLayout layout = (LinearLayout) rootView;

        // Only the toolbar needs a search; if it is absent, the exception names settingsbar by its
        // full resource name.
        Toolbar settingsbar = ViewBindings.findChildViewById(rootView, R.id.settingsbar);
        if (settingsbar == null) {
            String missingId = rootView.getResources().getResourceName(R.id.settingsbar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new PreferenceBinding((LinearLayout) rootView, layout, settingsbar);
    }
}
