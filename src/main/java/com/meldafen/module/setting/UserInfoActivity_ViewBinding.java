/*
 * Binds UserInfoActivity's views and click handlers from a root view and clears them again: the
 * constructor looks up each required view, assigns it to the activity's field, and wires
 * img_avatar, img_back, fl_login_out and iv_arrow1 to the activity's onClick through debouncing
 * listeners, while unbind nulls those fields and detaches the listeners. The clickable views are
 * kept in their own fields because unbind must still reach them after the activity's references
 * are cleared.
 */
package com.meldafen.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldafen.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    private View viewAvatar;
    private View viewBack;
    private View viewLoginOut;
    private View viewArrow;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Uses the window's decor view as the lookup root, so binding must happen after the
        // activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field when the id is missing from
        // the layout, rather than leaving a null field.
        target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status_bar, "field 'mStatusBar'");
        view = Utils.findRequiredView(source, R.id.img_avatar, "field 'mAvatarImageView' and method 'onClick'");
        target.mAvatarImageView = Utils.castView(view, R.id.img_avatar, "field 'mAvatarImageView'", ImageView.class);
        viewAvatar = view;
        // DebouncingOnClickListener drops clicks arriving right after a previous one, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
        target.mNickNameEditText = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mNickNameEditText'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_login_out, "method 'onClick'");
        viewLoginOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_arrow1, "method 'onClick'");
        viewArrow = view;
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
        UserInfoActivity target = this.target;
        // A second unbind throws, since target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusBar = null;
        target.mAvatarImageView = null;
        target.mTitleTextView = null;
        target.mNickNameEditText = null;
        target.tvPhone = null;

        // Listeners are removed so the views no longer hold the anonymous listeners that reference
        // the activity.
        viewAvatar.setOnClickListener(null);
        viewAvatar = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLoginOut.setOnClickListener(null);
        viewLoginOut = null;
        viewArrow.setOnClickListener(null);
        viewArrow = null;
    }
}
