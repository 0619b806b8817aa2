/*
 * Loads each teacher's attrs cover into the row's image through ImageLoaderUtils. Each
 * TeacherHolder works out its image size once from the screen width and builds matching
 * ImageOptions, so every bind reuses them. setData replaces the list and redraws all rows.
 */
package com.meldafen.feature.teacher.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldafen.R;
import com.meldafen.base.utils.ScreenUtils;
import com.meldafen.business.drawable.ImageLoaderUtils;
import com.meldafen.business.drawable.ImageOptions;
import com.meldafen.business.net.bean.home.TeacherBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Teacher cards, one per row, each the teacher's cover image across the list width.
 */
public class TeacherAdapter extends RecyclerView.Adapter<TeacherAdapter.TeacherHolder> {
    private List<TeacherBean> teachers = new ArrayList<>();

    public void setData(List<TeacherBean> teachers) {
        this.teachers = teachers;
        notifyDataSetChanged();
    }

    @Override
    public TeacherHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeacherHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_home_teacher, parent, false));
    }

    @Override
    public void onBindViewHolder(TeacherHolder holder, int position) {
        // Only the cover URL varies per row; size, crop and corner radius come from the holder.
        ImageLoaderUtils.loadImage(holder.imageView.getContext(), holder.imageView, teachers.get(position).getAttrs().getCover(), holder.imageOptions);
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    static class TeacherHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final ImageOptions imageOptions;

        TeacherHolder(View itemView) {
            super(itemView);
            // The card keeps the home page's 165:100 ratio over the screen width less 30dp.
            int width = ScreenUtils.getScreenWidth() - (int) itemView.getResources().getDimension(R.dimen.cpt_30dp);
            // Example: a 1080 px screen less 30dp at density 3 (90 px) gives width 990 and height
            // 990*100/165 = 600 px; integer division rounds down.
            int height = width * 100 / 165;
            imageView = itemView.findViewById(R.id.iv_img);
            // The view is not yet attached, so editing its layout params in place is enough to
            // size it.
            imageView.getLayoutParams().width = width;
            imageView.getLayoutParams().height = height;
            imageOptions = new ImageOptions.ImageOptionsBuilder().setCornerRadius(5).setSize(width, height).setCenterCrop().build();
        }
    }
}
