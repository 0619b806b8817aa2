/*
 * Attaches SearchKeyLayout's child views and click handlers, and later detaches them. The
 * constructor finds each view by id in source, checks its type and writes it into the target's
 * package-visible fields; the search, clear and back views also get listeners that forward to
 * target.onClick. unbind may run only once: it nulls those fields, then removes the three
 * listeners through the views held in this object.
 */
package com.meldafen.module.search.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldafen.R;
import com.meldafen.business.view.flowlayout.TagFlowLayout;

public class SearchKeyLayout_ViewBinding implements Unbinder {
  private SearchKeyLayout target;

  /**
   * The clicked views are kept here because the target's fields are nulled before the listeners
   * are removed.
   */
  private View searchButton;

  private View clearButton;

  private View backButton;

  @UiThread
  public SearchKeyLayout_ViewBinding(SearchKeyLayout target) {
    this(target, target);
  }

  @UiThread
  public SearchKeyLayout_ViewBinding(final SearchKeyLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field when an id is absent, so a layout
    // missing any of these views cannot bind.
    target.mViewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'mViewTitleLine'");
    target.mTvSearchHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_history_title, "field 'mTvSearchHistoryTitle'", TextView.class);
    target.mLayoutSearchHistoryTitle = Utils.findRequiredViewAsType(source, R.id.layout_search_history, "field 'mLayoutSearchHistoryTitle'", RelativeLayout.class);
    target.mLayoutSearchHot = Utils.findRequiredViewAsType(source, R.id.layout_search_hot, "field 'mLayoutSearchHot'", RelativeLayout.class);
    target.mTvSearchHotTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_hot_title, "field 'mTvSearchHotTitle'", TextView.class);
    target.mTagGroupSearchRecord = Utils.findRequiredViewAsType(source, R.id.rv_search_record, "field 'mTagGroupSearchRecord'", TagFlowLayout.class);
    target.mTagGroupSearchHot = Utils.findRequiredViewAsType(source, R.id.rv_search_hot, "field 'mTagGroupSearchHot'", TagFlowLayout.class);
    // The description names both the field and onClick because this one view serves both.
    view = Utils.findRequiredView(source, R.id.search_btn_search, "field 'mSearchTextView' and method 'onClick'");
    // castView checks the found view against TextView and fails on a different widget.
    target.mSearchTextView = Utils.castView(view, R.id.search_btn_search, "field 'mSearchTextView'", TextView.class);
    searchButton = view;
    // DebouncingOnClickListener drops rapid repeat clicks before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The clear button binds the same way as search and shares the onClick switch, which tells the
    // two apart by id.
    view = Utils.findRequiredView(source, R.id.search_btn_clear, "field 'mBtnClear' and method 'onClick'");
    target.mBtnClear = Utils.castView(view, R.id.search_btn_clear, "field 'mBtnClear'", ImageView.class);
    clearButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mInputKey = Utils.findRequiredViewAsType(source, R.id.edittext_search, "field 'mInputKey'", EditText.class);
    target.mGuideView = Utils.findRequiredViewAsType(source, R.id.rl_guideview, "field 'mGuideView'", RelativeLayout.class);
    target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.fl_search_empty_data, "field 'mNoDataView'", FrameLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mContent'", RelativeLayout.class);
    // Back has no field, only the onClick method. It is held in backButton solely for unbind.
    view = Utils.findRequiredView(source, R.id.search_ll_back, "method 'onClick'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchKeyLayout target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the layout's methods that touch these fields cannot be used.
    target.mViewTitleLine = null;
    target.mTvSearchHistoryTitle = null;
    target.mLayoutSearchHistoryTitle = null;
    target.mLayoutSearchHot = null;
    target.mTvSearchHotTitle = null;
    target.mTagGroupSearchRecord = null;
    target.mTagGroupSearchHot = null;
    target.mSearchTextView = null;
    target.mBtnClear = null;
    target.mInputKey = null;
    target.mGuideView = null;
    target.mNoDataView = null;
    target.mContent = null;

    // Removing the listeners stops these views from calling onClick on the layout after unbind.
    searchButton.setOnClickListener(null);
    searchButton = null;
    clearButton.setOnClickListener(null);
    clearButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
