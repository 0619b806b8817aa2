/*
 * Copies eight views from the layout into the teacher list activity's fields and sends back-button
 * taps to its onClick, undoing both on unbind. The one-argument constructor only picks the decor
 * view as the root and defers to the two-argument one, which does all the work. Lookups run in
 * source order, so a missing id aborts construction with the earlier fields already assigned.
 */
package com.meldafen.module.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldafen.R;
import com.meldafen.business.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the recommended teacher list's eight views and its back-button click. unbind() clears
 * them all.
 */
public class MyTeacherRecomendListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, which is how a second call is detected.
   */
  private MyTeacherRecomendListActivity target;

  /**
   * Only the back view is kept, since unbind has to clear its listener; the other views are
   * reached through the target.
   */
  private View viewImgBack;

  @UiThread
  public MyTeacherRecomendListActivity_ViewBinding(MyTeacherRecomendListActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeacherRecomendListActivity_ViewBinding(final MyTeacherRecomendListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, or for typed lookups if the view has
    // another type. The quoted name appears in that error.
    target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status_bar, "field 'mStatusBar'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
    target.mBottomLine = Utils.findRequiredView(source, R.id.view_title_bottom_line, "field 'mBottomLine'");
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_smartrefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // Bound as a plain View, unlike mIvTodayTeacher below, which must be an ImageView or
    // construction fails.
    target.mTodayRecommendTeacher = Utils.findRequiredView(source, R.id.layout_today_recommend_teacher, "field 'mTodayRecommendTeacher'");
    target.mIvTodayTeacher = Utils.findRequiredViewAsType(source, R.id.iv_today_teacher, "field 'mIvTodayTeacher'", ImageView.class);
    target.mMultiStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultiStatusView'", MultipleStatusView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'mRecyclerView'", RecyclerView.class);
    // img_back is fetched again under a method label, so a failure names onClick.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // Debouncing drops repeat taps until the main thread resets the listener, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeacherRecomendListActivity target = this.target;
    // A second unbind() fails fast instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mTitleTextView = null;
    target.mBottomLine = null;
    target.mSmartRefreshLayout = null;
    // Both today-teacher views are cleared along with the rest, so the activity holds no view
    // after unbind.
    target.mTodayRecommendTeacher = null;
    target.mIvTodayTeacher = null;
    target.mMultiStatusView = null;
    target.mRecyclerView = null;

    // Detaching the listeners drops the views' references back to the target.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
