/*
 * Finds the refresh layout, status view, list and to-top button under a fragment's root and stores
 * them in its fields, and unbind nulls them. Nothing is clicked or listened to here, so all
 * behaviour stays in the fragment.
 */
package com.meldafen.module.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldafen.R;
import com.meldafen.business.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds an article list page's four views under source. unbind() clears them all.
 */
public class ArticleListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind, so a repeated unbind throws.
   */
  private ArticleListFragment target;

  /**
   * The caller passes the fragment's own root view; lookups stop at the first missing id, leaving
   * the earlier fields set.
   */
  @UiThread
  public ArticleListFragment_ViewBinding(ArticleListFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent, or for typed lookups if the view has
    // another type. The quoted name appears in that error.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_smartrefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultiStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultiStatusView'", MultipleStatusView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'mRecyclerView'", RecyclerView.class);
    // Typed as ImageView, so a view of another type under btn_to_top fails construction.
    target.mBtnToTop = Utils.findRequiredViewAsType(source, R.id.btn_to_top, "field 'mBtnToTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListFragment target = this.target;
    // A second unbind() fails fast instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mMultiStatusView = null;
    target.mRecyclerView = null;
    target.mBtnToTop = null;
  }
}
