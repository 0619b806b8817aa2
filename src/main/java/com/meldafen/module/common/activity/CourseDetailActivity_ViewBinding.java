/*
 * Looks up the course detail screen's views by resource id, stores them in the activity's fields,
 * and sends clicks on the back, collect and like buttons to the activity's onClick. The
 * constructor binds once against a root view. unbind reverses this by nulling every field and
 * detaching the three click listeners, and it may run only once. The three button views are held
 * here because unbind must still reach them after the activity's fields are cleared.
 */
package com.meldafen.module.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.view.more.CustomShowMoreView;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.meldafen.R;
import com.meldafen.business.view.MultipleStatusView;
import com.meldafen.business.view.taggroup.TagGroup;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private CourseDetailActivity target;

  /**
   * backView, collectView and likeView are kept only so unbind can remove their click listeners,
   * because the activity has no fields for these buttons.
   */
  private View backView;

  private View collectView;

  private View likeView;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // The window's decor view is the search root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    // If an id is absent, each findRequiredView call fails with the quoted field name in its
    // message. The AsType variants also cast the found view to the stated class.
    target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status_bar, "field 'mStatusBar'");
    target.mTeacherInfoView = Utils.findRequiredView(source, R.id.layout_teacher_info, "field 'mTeacherInfoView'");
    target.mLayoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
    target.mMultiStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultiStatusView'", MultipleStatusView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", ReadMoreTextView.class);
    target.mTagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'mTagGroup'", TagGroup.class);
    target.mViewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'mViewRecycler'", RecyclerView.class);
    target.mIvCollect = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect'");
    target.mIvLike = Utils.findRequiredView(source, R.id.iv_like, "field 'mIvLike'");
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", ImageView.class);
    target.mTvTeacherDes = Utils.findRequiredViewAsType(source, R.id.tv_teacher_des, "field 'mTvTeacherDes'", TextView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvOthers = Utils.findRequiredViewAsType(source, R.id.tv_others, "field 'mTvOthers'", TextView.class);
    target.mLayoutCourseBrief = Utils.findRequiredViewAsType(source, R.id.layout_course_brief, "field 'mLayoutCourseBrief'", LinearLayout.class);
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    target.mShowMoreView = Utils.findRequiredViewAsType(source, R.id.more_view, "field 'mShowMoreView'", CustomShowMoreView.class);
    // This one local variable is reused for each button. The button is looked up, remembered in
    // its field, then given a debouncing listener. That listener drops rapid repeat clicks and
    // passes the clicked view to target.onClick, which tells the buttons apart by view.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect, "method 'onClick'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_like, "method 'onClick'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second unbind is rejected rather than ignored, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mTeacherInfoView = null;
    target.mLayoutBottom = null;
    target.mMultiStatusView = null;
    target.mTvTitle = null;
    target.mTvDes = null;
    target.mTagGroup = null;
    target.mViewRecycler = null;
    target.mIvCollect = null;
    target.mIvLike = null;
    target.mImgAvatar = null;
    target.mTvTeacherDes = null;
    target.mTvTeacherName = null;
    target.mTvOthers = null;
    target.mLayoutCourseBrief = null;
    target.mAliyunVodPlayerView = null;
    target.mShowMoreView = null;

    // The listeners are detached before the references are dropped. The anonymous listeners
    // capture target, so detaching them stops the views from keeping the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    likeView.setOnClickListener(null);
    likeView = null;
  }
}
