/*
 * Shows one course in a list row and opens it on tap. The constructor finds the three views, fixes
 * the image size once and installs a single click listener. bindData then swaps in a course, and
 * the listener reads whichever course was bound last, so a recycled holder opens its current
 * course.
 */
package com.meldafen.module.common.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldafen.R;
import com.meldafen.app.route.builder.CategoryRouteBuilder;
import com.meldafen.business.drawable.ImageLoaderUtils;
import com.meldafen.business.drawable.ImageOptions;
import com.meldafen.business.net.bean.home.CourseBean;
import com.meldafen.business.util.ActivityRouter;
import com.meldafen.business.view.DelayClickListener;

/**
 * A course card: cover, name, and teacher / minutes / learners. While clickable, a tap opens the
 * course.
 */
public class CourseInfoHolder extends RecyclerView.ViewHolder {
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView othersView;
    private final ImageOptions imageOptions;
    /**
     * Read on each tap, so setClickable takes effect at once without replacing the listener.
     */
    private boolean clickable = true;
    /**
     * Null until the first bindData, so taps before then do nothing.
     */
    private CourseBean course;

    public CourseInfoHolder(View itemView, int index) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_img);
        titleView = itemView.findViewById(R.id.tv_title);
        othersView = itemView.findViewById(R.id.tv_others);
        int width = (int) itemView.getResources().getDimension(R.dimen.cpt_118dp);
        // Height is width times 100 over 165 in integer math: a 330-pixel width gives a
        // 200-pixel-high image box.
        imageOptions = new ImageOptions.ImageOptionsBuilder().setCornerRadius(5).setSize(width, width * 100 / 165).setCenterCrop().build();
        itemView.setOnClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (clickable && course != null) {
                    ActivityRouter.route(CategoryRouteBuilder.build(course), v.getContext());
                }
            }
        });
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void bindData(CourseBean course) {
        this.course = course;
        // Minutes come from integer division, so 125 seconds shows as 2 and anything under 60 as
        // 0.
        titleView.setText(course.getCourseName());
        // Duration is in seconds and shown in whole minutes.
        othersView.setText(course.getTeacherName() + " / " + (course.getAttrs().getDuration() / 60) + "分钟 / " + course.getAttrs().getFollowerNumber() + "人在学");
        ImageLoaderUtils.loadImage(imageView.getContext(), imageView, course.getAttrs().getCover(), imageOptions);
    }
}
