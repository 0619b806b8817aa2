/*
 * Wires AboutActivity's three view fields and its back-icon handler to views found under a root
 * view, and unbind undoes that wiring. The fields can be used only after construction, and unbind
 * may run only once.
 */
package com.meldafen.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldafen.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewImgBack;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searching from the window's decor view covers the whole window content, so the activity's
    // layout must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing, and the quoted label names the field in
    // that error.
    target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status_bar, "field 'mStatusBar'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
    target.mTvApkVersion = Utils.findRequiredViewAsType(source, R.id.tv_apk_version, "field 'mTvApkVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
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
    AboutActivity target = this.target;
    // Clearing target before the fields are reset makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mTitleTextView = null;
    target.mTvApkVersion = null;

    // Removing the listener drops the view's hold on the anonymous class, which captures the
    // activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
