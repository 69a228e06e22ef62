/*
 * Binds the fragment layout: a FrameLayout root with list and empty-list RelativeLayouts, a
 * RecyclerView, a SwipeRefreshLayout, a progress bar, a floating add button and three
 * ClickableTextView instances. inflate builds the tree from the layout resource and passes it to
 * bind. bind resolves the nine children in declaration order, failing on the first missing one.
 * Each field is final and non-null once the binding exists.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * ClickableTextView comes from the app's Ui package, and the element under this ID must be that
   * class or a subclass. The same holds for emptyListText and tipsText.
   */
  @NonNull
  public final ClickableTextView actionText;

  @NonNull
  public final RelativeLayout emptyListLayout;

  @NonNull
  public final ClickableTextView emptyListText;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ProgressBar fmntProgress;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final RecyclerView mainPostsList;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final ClickableTextView tipsText;

  private FragmentBinding(@NonNull FrameLayout rootView, @NonNull ClickableTextView actionText,
      @NonNull RelativeLayout emptyListLayout, @NonNull ClickableTextView emptyListText,
      @NonNull FloatingActionButton fabAdd, @NonNull ProgressBar fmntProgress,
      @NonNull RelativeLayout listLayout, @NonNull RecyclerView mainPostsList,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull ClickableTextView tipsText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.emptyListLayout = emptyListLayout;
    this.emptyListText = emptyListText;
    this.fabAdd = fabAdd;
    this.fmntProgress = fmntProgress;
    this.listLayout = listLayout;
    this.mainPostsList = mainPostsList;
    this.swipeContainer = swipeContainer;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must place getRoot() in a hierarchy,
    // for example by returning it from a fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the layout is not attached twice. When attachToParent is true,
    // addView attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before looking it up, so a null result can break out with id
    // already naming the missing view. Only full success reaches the return inside the block.
    missingId: {
      id = R.id.action_text;
      ClickableTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.empty_list_layout;
      RelativeLayout emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }

      id = R.id.empty_list_text;
      ClickableTextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.fmnt_progress;
      ProgressBar fmntProgress = ViewBindings.findChildViewById(rootView, id);
      if (fmntProgress == null) {
        break missingId;
      }

      id = R.id.list_layout;
      RelativeLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.main_posts_list;
      RecyclerView mainPostsList = ViewBindings.findChildViewById(rootView, id);
      if (mainPostsList == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tips_text;
      ClickableTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, since getRoot is declared to return that type.
      return new FragmentBinding((FrameLayout) rootView, actionText, emptyListLayout,
          emptyListText, fabAdd, fmntProgress, listLayout, mainPostsList, swipeContainer, tipsText);
    }
    // For example, if swipeContainer is missing, the first seven lookups succeed, id is
    // R.id.swipeContainer at the break, and tips_text is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
