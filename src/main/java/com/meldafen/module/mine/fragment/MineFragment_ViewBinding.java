/*
 * Connects MineFragment's annotated view fields and its onViewClicked handler to the views of an
 * inflated layout. The constructor finds each required view in source and casts it where the field
 * has a narrower type. It gives nine views debouncing click listeners that forward to
 * target.onViewClicked, and keeps those views in its own fields. unbind undoes this once: it nulls
 * the fragment's view fields and removes the nine listeners. A second call throws.
 */
package com.meldafen.module.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldafen.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes it the already-unbound flag.
     */
    private MineFragment target;

    /**
     * Clickable views are kept only so that unbind can remove their listeners. Several of them
     * have no matching field in the fragment.
     */
    private View viewAvatar;
    private View viewAccountCancel;
    private View viewInfoLayout;
    private View viewAbout;
    private View viewAgreement;
    private View viewClean;
    private View viewLike;
    private View viewMyCollection;
    private View viewRecentStudy;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // findRequiredView calls throw IllegalStateException quoting the description string when
        // an id is absent, so a layout missing any of these ids fails at bind time instead of
        // leaving a null field.
        target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'mScrollLayout'", NestedScrollView.class);
        target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status_bar, "field 'mStatusBar'");
        // One lookup serves both the field and the click binding, which is why the description
        // names both.
        View view = Utils.findRequiredView(source, R.id.img_avatar, "field 'mAvatarImageView' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and fails with the field description
        // otherwise.
        target.mAvatarImageView = Utils.castView(view, R.id.img_avatar, "field 'mAvatarImageView'", ImageView.class);
        viewAvatar = view;
        // DebouncingOnClickListener merges rapid repeat clicks into one, so a double tap does not
        // run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mBack = Utils.findRequiredView(source, R.id.img_back, "field 'mBack'");
        target.mTitleBottomLine = Utils.findRequiredView(source, R.id.view_title_bottom_line, "field 'mTitleBottomLine'");
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_account_cancel, "field 'mAccountCancelLayout' and method 'onViewClicked'");
        // Assigned without a cast because the fragment declares this field as a plain View.
        target.mAccountCancelLayout = view;
        viewAccountCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This view and the rest below are bound for clicks only, and the fragment holds no field
        // for them.
        view = Utils.findRequiredView(source, R.id.rl_info_layout, "method 'onViewClicked'");
        viewInfoLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_about, "method 'onViewClicked'");
        viewAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_agreement, "method 'onViewClicked'");
        viewAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_clean, "method 'onViewClicked'");
        viewClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_like, "method 'onViewClicked'");
        viewLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_my_collection, "method 'onViewClicked'");
        viewMyCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_recent_study, "method 'onViewClicked'");
        viewRecentStudy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // The check comes before anything is cleared, so a second call fails here instead of
        // calling setOnClickListener on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these lets the fragment outlive its view hierarchy without holding on to it.
        target.mScrollLayout = null;
        target.mStatusBar = null;
        target.mAvatarImageView = null;
        target.mBack = null;
        target.mTitleBottomLine = null;
        target.mTitleTextView = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.tvCacheSize = null;
        target.mAccountCancelLayout = null;

        // Each listener captures target, so removing the listeners stops the views from keeping
        // the fragment reachable.
        viewAvatar.setOnClickListener(null);
        viewAvatar = null;
        viewAccountCancel.setOnClickListener(null);
        viewAccountCancel = null;
        viewInfoLayout.setOnClickListener(null);
        viewInfoLayout = null;
        viewAbout.setOnClickListener(null);
        viewAbout = null;
        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
        viewClean.setOnClickListener(null);
        viewClean = null;
        viewLike.setOnClickListener(null);
        viewLike = null;
        viewMyCollection.setOnClickListener(null);
        viewMyCollection = null;
        viewRecentStudy.setOnClickListener(null);
        viewRecentStudy = null;
    }
}
