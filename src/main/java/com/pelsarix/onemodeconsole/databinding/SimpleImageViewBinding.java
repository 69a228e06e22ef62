/*
 * Wraps the simple_image_view layout: a RelativeLayout root with a CircleImageView and a
 * ProgressBar below it. inflate produces the tree, and bind resolves the two children in turn,
 * throwing at the first one absent, then builds the binding.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SimpleImageViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; bind sets it by casting the root, not by searching for an id.
     */
    @NonNull
    public final RelativeLayout coordinator;

    @NonNull
    public final CircleImageView simpleIvCri;

    @NonNull
    public final ProgressBar simplePbCri;

    private SimpleImageViewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout coordinator, @NonNull CircleImageView simpleIvCri,
            @NonNull ProgressBar simplePbCri) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.simpleIvCri = simpleIvCri;
        this.simplePbCri = simplePbCri;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleImageViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the returned view is the layout's root; the optional
        // addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.simple_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleImageViewBinding bind(@NonNull View rootView) {
        // This cast runs before either lookup, so a root of another type fails with
        // ClassCastException ahead of any missing-view check.
        RelativeLayout coordinator = (RelativeLayout) rootView;

        // Checked first: if both children are absent, the error names simple_iv_cri and the
        // progress bar is not searched.
        CircleImageView simpleIvCri = ViewBindings.findChildViewById(rootView, R.id.simple_iv_cri);
        if (simpleIvCri == null) {
            String missingId = rootView.getResources().getResourceName(R.id.simple_iv_cri);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Has its own throw with this view's id, since this method uses separate checks rather
        // than a shared labeled block.
        ProgressBar simplePbCri = ViewBindings.findChildViewById(rootView, R.id.simple_pb_cri);
        if (simplePbCri == null) {
            String missingId = rootView.getResources().getResourceName(R.id.simple_pb_cri);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new SimpleImageViewBinding((RelativeLayout) rootView, coordinator, simpleIvCri,
                simplePbCri);
    }
}
