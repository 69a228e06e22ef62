/*
 * Wraps the uses_fragment layout: a RelativeLayout root with two LinearLayouts, a ListView and a
 * SwipeRefreshLayout. inflate builds the tree and passes it to bind, which finds the four children
 * in a fixed order. bind breaks out of its labeled block at the first missing one and throws
 * naming it, or else returns a binding whose public final fields expose them.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;

public final class UsesFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * All four child fields are set only after their lookups returned non-null, so they can be
     * used without null checks.
     */
    @NonNull
    public final LinearLayout adsbanners;

    @NonNull
    public final LinearLayout emptyList;

    @NonNull
    public final ListView listView;

    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    private UsesFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsbanners,
            @NonNull LinearLayout emptyList, @NonNull ListView listView,
            @NonNull SwipeRefreshLayout swipeToRefresh) {
        this.rootView = rootView;
        this.adsbanners = adsbanners;
        this.emptyList = emptyList;
        this.listView = listView;
        this.swipeToRefresh = swipeToRefresh;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UsesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UsesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the RelativeLayout root is returned; the parent, if any, still
        // shapes its layout params, and attaching happens below.
        View root = inflater.inflate(R.layout.uses_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UsesFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the block so it still holds the failing id after a break.
        int id;
        // The order is adsbanners, emptyList, listView, swipeToRefresh. With emptyList missing, id
        // ends as R.id.emptyList and the last two are never searched.
        missingId: {
            id = R.id.adsbanners;
            LinearLayout adsbanners = ViewBindings.findChildViewById(rootView, id);
            if (adsbanners == null) {
                break missingId;
            }

            id = R.id.emptyList;
            LinearLayout emptyList = ViewBindings.findChildViewById(rootView, id);
            if (emptyList == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.swipeToRefresh;
            SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; a root that is not a RelativeLayout fails
            // here with ClassCastException.
            return new UsesFragmentBinding((RelativeLayout) rootView, adsbanners, emptyList,
                    listView, swipeToRefresh);
        }
        // getResourceName gives the package:type/entry form of the id, which is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
