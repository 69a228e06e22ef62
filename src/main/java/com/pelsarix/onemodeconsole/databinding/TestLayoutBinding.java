/*
 * Wraps the test_layout layout: a LinearLayout root with three TextViews and an EditText. bind
 * casts the root, then looks up dandt, name, usrgmail and write_request in that order, breaking
 * out at the first absent one so its name goes into a NullPointerException. With all four found,
 * it builds the binding, which keeps the root under both rootView and coordinator.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

public final class TestLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, taken from the cast root rather than found by id.
     */
    @NonNull
    public final LinearLayout coordinator;

    @NonNull
    public final TextView dandt;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView usrgmail;

    /**
     * The one editable view in the binding; like the others, it is non-null once the binding
     * exists.
     */
    @NonNull
    public final EditText writeRequest;

    private TestLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout coordinator, @NonNull TextView dandt,
            @NonNull TextView name, @NonNull TextView usrgmail,
            @NonNull EditText writeRequest) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.dandt = dandt;
        this.name = name;
        this.usrgmail = usrgmail;
        this.writeRequest = writeRequest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets attach false so the root is returned; when attachToParent is true,
        // addView is called on parent, which must then be non-null.
        View root = inflater.inflate(R.layout.test_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes first inside the block, so a root that is not a LinearLayout fails
            // with ClassCastException before any id is searched.
            LinearLayout coordinator = (LinearLayout) rootView;

            // Each lookup sets id first. So if usrgmail is missing, the break leaves id at
            // R.id.usrgmail and write_request is never searched.
            id = R.id.dandt;
            TextView dandt = ViewBindings.findChildViewById(rootView, id);
            if (dandt == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.usrgmail;
            TextView usrgmail = ViewBindings.findChildViewById(rootView, id);
            if (usrgmail == null) {
                break missingId;
            }

            id = R.id.write_request;
            EditText writeRequest = ViewBindings.findChildViewById(rootView, id);
            if (writeRequest == null) {
                break missingId;
            }

            return new TestLayoutBinding((LinearLayout) rootView, coordinator, dandt, name,
                    usrgmail, writeRequest);
        }
        // Converts the failing id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
