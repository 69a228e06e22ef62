/*
 * Wraps the simple_textview_cri layout: a LinearLayout root containing a ScrollView and a
 * TextView. bind, reached directly or through inflate, casts the root and looks up the text view,
 * then the scroll view. It throws naming the first one missing, and otherwise builds the binding.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

public final class SimpleTextviewCriBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the root itself; bind assigns it from the cast root rather than from a lookup.
     */
    @NonNull
    public final LinearLayout coordinator;

    @NonNull
    public final TextView simpleText;

    @NonNull
    public final ScrollView simpleTvScrollView;

    private SimpleTextviewCriBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout coordinator, @NonNull TextView simpleText,
            @NonNull ScrollView simpleTvScrollView) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.simpleText = simpleText;
        this.simpleTvScrollView = simpleTvScrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleTextviewCriBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleTextviewCriBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the root's layout attributes fit that parent
        // while keeping the returned view the root.
        View root = inflater.inflate(R.layout.simple_textview_cri, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleTextviewCriBinding bind(@NonNull View rootView) {
        // Runs before the lookups, so a root that is not a LinearLayout fails here with
        // ClassCastException.
        LinearLayout coordinator = (LinearLayout) rootView;

        // Lookup order decides the message: with both views absent, the error names simple_text.
        TextView simpleText = ViewBindings.findChildViewById(rootView, R.id.simple_text);
        if (simpleText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.simple_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Checked only after the text view is found; a null here throws with
        // simple_tv_scroll_view's resource name.
        ScrollView simpleTvScrollView = ViewBindings.findChildViewById(rootView, R.id.simple_tv_scroll_view);
        if (simpleTvScrollView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.simple_tv_scroll_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new SimpleTextviewCriBinding((LinearLayout) rootView, coordinator, simpleText,
                simpleTvScrollView);
    }
}
