/*
 * Shows the home page's course section as a two-column grid whose cell images are sized from the
 * screen width. The constructor computes the image size, builds the grid and a "more" link, and
 * setCourses feeds it data. The adapter fills each cell with the course name, a teacher, duration
 * and follower line, and a cover. It forces each image view to the computed size and routes to the
 * course on click.
 */
package com.meldafen.module.home.holder;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldafen.R;
import com.meldafen.app.route.builder.CategoryRouteBuilder;
import com.meldafen.base.utils.CollectionUtils;
import com.meldafen.base.utils.ScreenUtils;
import com.meldafen.business.drawable.ImageLoaderUtils;
import com.meldafen.business.drawable.ImageOptions;
import com.meldafen.business.util.ActivityRouter;
import com.meldafen.business.net.bean.home.CourseBean;
import com.meldafen.business.view.DelayClickListener;

import java.util.List;

/**
 * 首页-课程列表
 */

public class CourseListHolder extends RecyclerView.ViewHolder {

    private CourseAdapter adapter;
    private RecyclerView recyclerView;
    private TextView moreView;
    private List<CourseBean> courses;
    private ImageOptions imageOptions;

    private int itemWidth;
    private int itemHeight;

    public CourseListHolder(View convertView, int index) {
        super(convertView);

        int margin = (int) convertView.getContext().getResources().getDimension(R.dimen.cpt_46dp);
        // The margin is subtracted once before the width is split between the two columns.
        // Example: a 1080 px screen with a 138 px margin gives (1080 - 138) / 2 = 471 px per
        // image.
        itemWidth = (ScreenUtils.getScreenWidth() - margin) / 2;
        // Keeps a 165:100 width-to-height ratio in integer math: 471 * 100 / 165 = 47100 / 165 =
        // 285 after truncation. Multiplying first keeps the precision that 100 / 165 alone would
        // lose to zero.
        itemHeight = itemWidth * 100 / 165;
        imageOptions = new ImageOptions.ImageOptionsBuilder().setCornerRadius(5).setSize(itemWidth, itemHeight).setCenterCrop().build();

        recyclerView = convertView.findViewById(R.id.view_recycler);
        moreView = convertView.findViewById(R.id.tv_more);

        // Two spans match the halving of the screen width above.
        GridLayoutManager manager = new GridLayoutManager(convertView.getContext(), 2);
        adapter = new CourseAdapter(R.layout.view_item_home_course);

        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        moreView.setOnClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View v) {
                ARouter.getInstance()
                        .build("/course/recomendListPage")
                        .navigation();
            }
        });

    }

    public void setCourses(List<CourseBean> courses) {
        // A null or empty list hides the grid and keeps the old adapter data.
        if (CollectionUtils.isNotEmpty(courses)) {
            recyclerView.setVisibility(View.VISIBLE);
            this.courses = courses;
            adapter.setNewData(courses);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    public class CourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

        public CourseAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        public CourseAdapter(@LayoutRes int layoutResId, @Nullable List<CourseBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CourseBean course) {
            helper.setText(R.id.tv_title, course.getCourseName());

            long duration = course.getAttrs().getDuration();
            // duration / 60 is integer division, so 150 becomes 2 in the text, and the line reads
            // like "name / 2分钟 / 30人在学".
            helper.setText(R.id.tv_others, course.getTeacherName() + " / " + (duration / 60) + "分钟 / " + course.getAttrs().getFollowerNumber() + "人在学");

            ImageView imageView = helper.getView(R.id.iv_img);
            // The cast assumes the image's parent is a LinearLayout. When no params exist yet, new
            // ones are created and then overwritten with the computed size.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            if(layoutParams == null){
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            imageView.setLayoutParams(layoutParams);

            // The option set uses the same width and height as the view size just set.
            ImageLoaderUtils.loadImage(imageView.getContext(), imageView, course.getAttrs().getCover(), imageOptions);

            helper.itemView.setOnClickListener(new DelayClickListener() {
                @Override
                public void onDelayClick(View v) {
                    // Only a non-empty course with a non-empty id is routed, through
                    // CategoryRouteBuilder, using the section view's context.
                    if (CollectionUtils.isNotEmpty(course) && CollectionUtils.isNotEmpty(course.getCourseId())) {
                        ActivityRouter.route(
                                CategoryRouteBuilder.build(course),
                                CourseListHolder.this.itemView.getContext());
                    }
                }
            });
        }
    }
}
