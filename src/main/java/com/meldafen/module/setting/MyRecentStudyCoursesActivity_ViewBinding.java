/*
 * Wires MyRecentStudyCoursesActivity's six view fields and its back-icon handler to views under a
 * root view, and unbind releases them. The activity can use these fields only after construction,
 * and unbind works once.
 */
package com.meldafen.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldafen.R;
import com.meldafen.business.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRecentStudyCoursesActivity_ViewBinding implements Unbinder {
  private MyRecentStudyCoursesActivity target;

  private View viewImgBack;

  @UiThread
  public MyRecentStudyCoursesActivity_ViewBinding(MyRecentStudyCoursesActivity target) {
    // Lookup starts at the decor view, so the activity's layout must already be inflated into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecentStudyCoursesActivity_ViewBinding(final MyRecentStudyCoursesActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field label if its id is missing. The common recycler
    // layout must therefore carry all six ids and the back icon.
    target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status_bar, "field 'mStatusBar'");
    target.mBottomLine = Utils.findRequiredView(source, R.id.view_title_bottom_line, "field 'mBottomLine'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
    target.mMultiStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultiStatusView'", MultipleStatusView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_smartrefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // The debouncing listener lets only one of several rapid taps reach target.onClick.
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
    MyRecentStudyCoursesActivity target = this.target;
    // Setting target to null right after this check makes a repeated unbind throw, not
    // double-clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mBottomLine = null;
    target.mTitleTextView = null;
    target.mMultiStatusView = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    // Clearing the listener releases the activity captured by the anonymous class, so the view no
    // longer keeps it reachable.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
