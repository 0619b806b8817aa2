/*
 * Connects MyLikeActivity's six view fields and its back-icon click to views under a given root,
 * and unbind reverses this. The fields are usable only after construction, and unbind may be
 * called a single time.
 */
package com.meldafen.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldafen.R;
import com.meldafen.business.view.MultipleStatusView;

public class MyLikeActivity_ViewBinding implements Unbinder {
  private MyLikeActivity target;

  private View viewImgBack;

  @UiThread
  public MyLikeActivity_ViewBinding(MyLikeActivity target) {
    // Uses the window's decor view as the root, which requires the activity's content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLikeActivity_ViewBinding(final MyLikeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing, and the label identifies the failing field. The
    // layout must therefore contain all six ids plus the back icon.
    target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status_bar, "field 'mStatusBar'");
    target.mBottomLine = Utils.findRequiredView(source, R.id.view_title_bottom_line, "field 'mBottomLine'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
    target.mMultiStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultiStatusView'", MultipleStatusView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // Taps arriving in quick succession are merged by the debouncing listener into one onClick
    // call.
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
    MyLikeActivity target = this.target;
    // Because target is nulled right after this check, calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mBottomLine = null;
    target.mTitleTextView = null;
    target.mMultiStatusView = null;
    target.viewpager = null;
    target.mTabLayout = null;

    // Clearing the listener removes the back view's reference to the activity held by the
    // anonymous class.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
