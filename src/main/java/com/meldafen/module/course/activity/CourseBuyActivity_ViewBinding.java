/*
 * Copies the buy page's views into the activity's fields and sends both back and redeem taps to
 * the same onClick, which must tell them apart by the view it receives. Construction fills fields
 * in source order and throws on the first missing id; unbind clears the fields and both listeners.
 */
package com.meldafen.module.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldafen.R;

/**
 * Binds the buy page's four views and its back and redeem clicks. unbind() clears them all.
 */
public class CourseBuyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind, which throws if it finds null here.
   */
  private CourseBuyActivity target;

  /**
   * One field per clicked view, kept only so unbind can remove its listener.
   */
  private View viewImgBack;
  private View viewTvRedeem;

  @UiThread
  public CourseBuyActivity_ViewBinding(CourseBuyActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseBuyActivity_ViewBinding(final CourseBuyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, or for typed lookups if the view has
    // another type. The quoted name appears in that error.
    target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status_bar, "field 'mStatusBar'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
    // Typed as EditText, so a different view type with this id fails construction.
    target.mRedeemCode = Utils.findRequiredViewAsType(source, R.id.et_redeem_code, "field 'mRedeemCode'", EditText.class);
    target.mCourseInfo = Utils.findRequiredView(source, R.id.course_info, "field 'mCourseInfo'");
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The local view variable is reused, and viewTvRedeem keeps this second view for unbind.
    view = Utils.findRequiredView(source, R.id.tv_redeem, "method 'onClick'");
    viewTvRedeem = view;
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
    CourseBuyActivity target = this.target;
    // A second unbind() fails fast instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mTitleTextView = null;
    target.mRedeemCode = null;
    target.mCourseInfo = null;

    // Detaching the listeners drops the views' references back to the target.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    // Both listeners are removed, so neither view can call onClick on the released activity.
    viewTvRedeem.setOnClickListener(null);
    viewTvRedeem = null;
  }
}
