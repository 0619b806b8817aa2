/*
 * Binds MainActivity's annotated views from a root view and connects the retry view's click to
 * onClick; unbind reverses this. The one-argument constructor uses the window's decor view as the
 * root. Each lookup is required, so a missing id or a wrong view type fails during binding.
 */
package com.meldafen.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldafen.R;
import com.meldafen.module.main.view.MainLauncherView;
import com.meldafen.module.main.view.MainTabView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View retryView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_fragment_container, "field 'mViewPager'", ViewPager.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.main_tablayout, "field 'mTabView'", MainTabView.class);
    target.mLauncherView = Utils.findRequiredViewAsType(source, R.id.main_launch, "field 'mLauncherView'", MainLauncherView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_network, "field 'mErrorLayout'", FrameLayout.class);
    target.mRlContainerMain = Utils.findRequiredViewAsType(source, R.id.container_main, "field 'mRlContainerMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.no_network_retry_view, "method 'onClick'");
    retryView = view;
    // ButterKnife's debouncing listener filters repeated clicks before forwarding them to
    // target.onClick.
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
    // target is cleared first, so a second unbind throws IllegalStateException. Then every bound
    // field is nulled and the retry listener is removed.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabView = null;
    target.mLauncherView = null;
    target.mErrorLayout = null;
    target.mRlContainerMain = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
