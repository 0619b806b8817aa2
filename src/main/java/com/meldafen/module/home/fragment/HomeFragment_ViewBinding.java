/*
 * Connects HomeFragment's view fields to views in an inflated layout and later clears them. The
 * constructor looks up each field by id in the source view and assigns it straight into the
 * fragment, so those fields cannot be private. unbind() reverses the assignments, and it can run
 * only once per binding.
 */
package com.meldafen.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldafen.R;
import com.meldafen.business.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // quoted field name goes into that exception's message, which tells you which field
        // failed.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_smartrefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mMultiStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultiStatusView'", MultipleStatusView.class);
        target.viewHomeSearch = Utils.findRequiredViewAsType(source, R.id.view_home_search, "field 'viewHomeSearch'", RelativeLayout.class);
        target.viewHomeBanner = Utils.findRequiredViewAsType(source, R.id.view_home_banner, "field 'viewHomeBanner'", LinearLayout.class);
        target.viewHomeCourse = Utils.findRequiredViewAsType(source, R.id.view_home_course, "field 'viewHomeCourse'", LinearLayout.class);
        target.viewHomeArticle = Utils.findRequiredViewAsType(source, R.id.view_home_article, "field 'viewHomeArticle'", LinearLayout.class);
        target.viewHomeTeacher = Utils.findRequiredViewAsType(source, R.id.view_home_teacher, "field 'viewHomeTeacher'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind() finds the target already null and throws rather than clearing again
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mMultiStatusView = null;
        target.viewHomeSearch = null;
        target.viewHomeBanner = null;
        target.viewHomeCourse = null;
        target.viewHomeArticle = null;
        target.viewHomeTeacher = null;
    }
}
