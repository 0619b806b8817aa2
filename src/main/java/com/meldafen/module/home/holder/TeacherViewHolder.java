/*
 * Shows a two-column grid of teacher cards inside a home list row, plus a "more" link that opens a
 * recommended-teacher list route. The constructor works out one card size from the screen width,
 * builds image options once and connects the inner RecyclerView to a TeacherAdapter. bindTeachers
 * then fills or hides that grid. The inner adapter reads itemWidth, itemHeight and imageOptions
 * from the enclosing holder, so every card shares the same size and image settings.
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
import com.meldafen.business.net.bean.home.TeacherBean;
import com.meldafen.business.view.DelayClickListener;

import java.util.List;

public class TeacherViewHolder extends RecyclerView.ViewHolder {
    private RecyclerView recyclerView;
    private TeacherAdapter adapter;
    private int itemWidth;
    private int itemHeight;
    private TextView moreButton;
    private ImageOptions imageOptions;
    private List<TeacherBean> teachers;

    public TeacherViewHolder(View itemView, final int columnSize) {
        super(itemView);
        // The margin is the total horizontal space removed before halving into two columns. For
        // example, a 1080px screen with a margin that resolves to 138px gives (1080-138)/2 = 471px
        // per card.
        int margin = (int) itemView.getContext().getResources()
                .getDimension(R.dimen.cpt_46dp);
        itemWidth = (ScreenUtils.getScreenWidth() - margin) / 2;
        // Height keeps a 165:100 aspect ratio using integer division, so a 471px width gives
        // 471*100/165 = 285px.
        itemHeight = itemWidth * 100 / 165;
        // One options object is reused for every card, so each cover is loaded at the card's exact
        // size, center-cropped with rounded corners.
        imageOptions = new ImageOptions.ImageOptionsBuilder()
                .setCornerRadius(5)
                .setSize(itemWidth, itemHeight)
                .setCenterCrop()
                .build();
        recyclerView = itemView.findViewById(R.id.view_recycler);
        moreButton = itemView.findViewById(R.id.tv_more);
        // A span count of 2 matches the halving of the screen width above.
        GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 2);
        adapter = new TeacherAdapter(R.layout.view_item_home_teacher);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the grid moves with the outer list instead of scrolling on
        // its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        moreButton.setOnClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View view) {
                ARouter.getInstance().build("/teacher/recomendListPage")
                        .navigation();
            }
        });
    }

    /**
     * When isNotEmpty is false, the grid is hidden and the adapter's previous data and the
     * teachers field are left as they were. A non-empty list replaces the adapter data completely.
     */
    public void bindTeachers(List<TeacherBean> teacherBeans) {
        if (CollectionUtils.isNotEmpty(teacherBeans)) {
            recyclerView.setVisibility(View.VISIBLE);
            this.teachers = teacherBeans;
            adapter.setNewData(teacherBeans);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * A non-static inner class, so convert can read the holder's card size and image options.
     */
    public class TeacherAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {

        public TeacherAdapter(@LayoutRes int layoutResId, @Nullable List<TeacherBean> data) {
            super(layoutResId, data);
        }

        public TeacherAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final TeacherBean teacherBean) {
            ImageView imageView = helper.getView(R.id.iv_img);
            // Size is forced on every bind because recycled views keep whatever params they had.
            // The cast requires the image to sit inside a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // When the view has no params yet, a fresh set is created so the two assignments below
            // have a target.
            if (params == null) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.width = itemWidth;
            params.height = itemHeight;
            imageView.setLayoutParams(params);

            ImageLoaderUtils.loadImage(imageView.getContext(), imageView,
                    teacherBean.getAttrs().getCover(),
                    imageOptions);

            // The click routes only when both the bean and its teacher id pass isNotEmpty. The
            // route is built from the whole bean and started with the enclosing holder's itemView
            // context.
            helper.itemView.setOnClickListener(new DelayClickListener() {
                @Override
                public void onDelayClick(View view) {
                    if (CollectionUtils.isNotEmpty(teacherBean)
                            && CollectionUtils.isNotEmpty(teacherBean.getTeacherId())) {
                        ActivityRouter.route(CategoryRouteBuilder.build(teacherBean), itemView.getContext());
                    }
                }
            });
        }
    }
}
