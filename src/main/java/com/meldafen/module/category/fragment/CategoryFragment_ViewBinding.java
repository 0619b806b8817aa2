/*
 * ButterKnife view binding for the category fragment. The constructor looks up each required view
 * by id in the inflated layout and assigns it to the fragment's fields, throwing if a view is
 * missing or of the wrong type. unbind sets those fields and the stored target to null, so views
 * are not held after the fragment lets go of its layout.
 */
package com.meldafen.module.category.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldafen.R;
import com.meldafen.business.view.MultipleStatusView;
import com.meldafen.business.view.taggroup.TagGroup;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status_bar, "field 'mStatusBar'");
    target.mBack = Utils.findRequiredView(source, R.id.img_back, "field 'mBack'");
    target.mTitleBottomLine = Utils.findRequiredView(source, R.id.view_title_bottom_line, "field 'mTitleBottomLine'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
    target.mLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recycler_view, "field 'mLeftRecyclerView'", RecyclerView.class);
    target.mTagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'mTagGroup'", TagGroup.class);
    target.mMultiStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultiStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind fails fast because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mBack = null;
    target.mTitleBottomLine = null;
    target.mTitleTextView = null;
    target.mLeftRecyclerView = null;
    target.mTagGroup = null;
    target.mMultiStatusView = null;
  }
}
