/*
 * Binds the activity's view fields to views found by id and clears them again. The one-argument
 * constructor searches the window's decor view, so the layout must already be set. Each lookup is
 * required, so a missing id fails at bind time with the field name in the message. unbind nulls
 * every bound field and may run only once.
 */
package com.meldafen.module.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldafen.R;
import com.meldafen.business.view.MultipleStatusView;
import com.meldafen.module.search.view.SearchKeyLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity activity;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity activity, View source) {
    this.activity = activity;

    activity.mStatusBar = Utils.findRequiredView(source, R.id.bar_status, "field 'mStatusBar'");
    activity.mSearchKeyLayout = Utils.findRequiredViewAsType(source, R.id.layout_search_key, "field 'mSearchKeyLayout'", SearchKeyLayout.class);
    activity.mEmptyDataView = Utils.findRequiredViewAsType(source, R.id.fl_search_empty_data, "field 'mEmptyDataView'", FrameLayout.class);
    activity.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    activity.mCourseResultLayout = Utils.findRequiredView(source, R.id.search_course, "field 'mCourseResultLayout'");
    activity.mArticleResultLayout = Utils.findRequiredView(source, R.id.search_article, "field 'mArticleResultLayout'");
    activity.mSearchResultLine1 = Utils.findRequiredView(source, R.id.search_result_line1, "field 'mSearchResultLine1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity activity = this.activity;
    // A second unbind throws, because the activity reference was cleared by the first.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // The fields are nulled so that the activity holds no views after unbinding.
    activity.mStatusBar = null;
    activity.mSearchKeyLayout = null;
    activity.mEmptyDataView = null;
    activity.mMultipleStatusView = null;
    activity.mCourseResultLayout = null;
    activity.mArticleResultLayout = null;
    activity.mSearchResultLine1 = null;
  }
}
