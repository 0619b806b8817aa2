/*
 * Copies eight views from a fragment's root view into its fields and nulls them on unbind. No
 * listeners are set here, so taps on the back view are left to the fragment. The fragment must
 * pass its own inflated root as source, since there is no decor-view constructor as the activity
 * bindings have.
 */
package com.meldafen.module.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldafen.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.meldafen.business.view.MultipleStatusView;

/**
 * Binds the article screen's eight views under source. unbind() clears them all.
 */
public class ArticleFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind; null here is what makes a second unbind throw.
   */
  private ArticleFragment target;

  @UiThread
  public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent, or for typed lookups if the view has
    // another type. The quoted name appears in that error.
    target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status_bar, "field 'mStatusBar'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
    // The back view is only bound, with no click listener, so any click handling is the fragment's
    // own.
    target.mBack = Utils.findRequiredView(source, R.id.img_back, "field 'mBack'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mMultiStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultiStatusView'", MultipleStatusView.class);
    // viewpager keeps its lower-case name, and only a ViewPager with this id passes.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mNestScrollview = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'mNestScrollview'", NestedScrollView.class);
    target.mTitleBottomLine = Utils.findRequiredView(source, R.id.view_title_bottom_line, "field 'mTitleBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleFragment target = this.target;
    // A second unbind() fails fast instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // A fragment's view can be destroyed while the fragment lives on, so clearing these fields
    // stops it from holding the old views.
    target.mStatusBar = null;
    target.mTitleTextView = null;
    target.mBack = null;
    target.mTabLayout = null;
    target.mMultiStatusView = null;
    target.viewpager = null;
    target.mNestScrollview = null;
    target.mTitleBottomLine = null;
  }
}
