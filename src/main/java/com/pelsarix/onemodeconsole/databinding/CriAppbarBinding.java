/*
 * Binds the cri_appbar layout, whose root is a CoordinatorLayout, to typed fields for its app bar,
 * toolbar, tab layout, view pager and a ConstraintLayout. Inflate builds the tree and hands it to
 * bind, which looks up five children by id and throws a NullPointerException naming the first
 * absent one. The root is exposed twice, through getRoot and as contentView, because bind assigns
 * the cast root to contentView rather than searching for it.
 */
package com.pelsarix.onemodeconsole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelsarix.onemodeconsole.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class CriAppbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout cmainRelative;

  /**
   * Same object as rootView; no lookup backs it, so it can never be the cause of the missing-view
   * error.
   */
  @NonNull
  public final CoordinatorLayout contentView;

  @NonNull
  public final TabLayout tabLayoutMain;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager viewPagerMain;

  private CriAppbarBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout cmainRelative, @NonNull CoordinatorLayout contentView,
      @NonNull TabLayout tabLayoutMain, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager viewPagerMain) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cmainRelative = cmainRelative;
    this.contentView = contentView;
    this.tabLayoutMain = tabLayoutMain;
    this.toolbar = toolbar;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CriAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CriAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; if attachToParent is
    // true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.cri_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CriAppbarBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cmain_relative;
      ConstraintLayout cmainRelative = ViewBindings.findChildViewById(rootView, id);
      if (cmainRelative == null) {
        break missingId;
      }

      // Taken from the root itself with a cast instead of a child lookup; this step cannot fail
      // except by ClassCastException, so id is not updated and still holds cmain_relative.
      CoordinatorLayout contentView = (CoordinatorLayout) rootView;

      id = R.id.tab_layout_main;
      TabLayout tabLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager_main;
      ViewPager viewPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMain == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so both it and contentView refer to the
      // same CoordinatorLayout.
      return new CriAppbarBinding((CoordinatorLayout) rootView, appbar, cmainRelative, contentView,
          tabLayoutMain, toolbar, viewPagerMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
