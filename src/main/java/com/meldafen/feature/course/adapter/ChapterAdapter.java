/*
 * Flattens chapters and their lectures into two parallel row lists and shows them with two layouts
 * whose root views are TextViews. A lecture row is highlighted when its chapter and lecture ids
 * equal the static PlayParameter values, so the list must be rebound after those change. A tap on
 * a playable lecture posts a SingleFlagValue with flag 1 and a VideoVo to the default EventBus; a
 * tap on a locked one routes to /course/buyPage.
 */
package com.meldafen.feature.course.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.vodplayerview.bean.VideoVo;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.meldafen.R;
import com.meldafen.business.event.SingleFlagValue;
import com.meldafen.business.net.bean.course.ChapterBean;
import com.meldafen.business.net.bean.course.LectureBean;
import com.meldafen.business.net.bean.home.CourseBean;
import com.meldafen.business.view.DelayClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A course's chapters, each followed by its lectures; the lecture in PlayParameter is highlighted.
 * A free lecture, or any of a bought course, is played on tap; another opens the buy page.
 */
public class ChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private CourseBean course;
    // One entry per row: the row's chapter, and its lecture or null for the chapter title.
    private final List<ChapterBean> rowChapters = new ArrayList<>();
    /**
     * Always the same length as rowChapters; index i of both lists describes row i.
     */
    private final List<LectureBean> rowLectures = new ArrayList<>();

    public void setData(CourseBean course, List<ChapterBean> chapters) {
        this.course = course;
        rowChapters.clear();
        rowLectures.clear();
        // Example: chapter A with lectures a1 and a2, plus chapter B with none, gives rows A/null,
        // A/a1, A/a2, B/null.
        for (ChapterBean chapter : chapters) {
            rowChapters.add(chapter);
            rowLectures.add(null);
            if (chapter.getLectures() != null) {
                for (LectureBean lecture : chapter.getLectures()) {
                    rowChapters.add(chapter);
                    rowLectures.add(lecture);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a chapter title and 1 a lecture; onCreateViewHolder picks the layout from it.
        return rowLectures.get(position) == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_chapter : R.layout.item_lecture;
        // A bare anonymous holder is enough because binding casts itemView to TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChapterBean chapter = rowChapters.get(position);
        final LectureBean lecture = rowLectures.get(position);
        TextView textView = (TextView) holder.itemView;
        if (lecture == null) {
            textView.setText(chapter.getChapterName());
            return;
        }
        // A bought course opens every lecture; otherwise only lectures flagged free do.
        final boolean playable = lecture.isIsFree() || course.isBought();
        // The free suffix appears only in an unbought course, marking the lectures that play
        // without buying.
        textView.setText(playable && !course.isBought() ? lecture.getLectureName() + "（免费）" : lecture.getLectureName());
        boolean current = TextUtils.equals(chapter.getChapterId(), PlayParameter.PLAY_PARAM_CHAPTER_ID)
                && TextUtils.equals(lecture.getLectureId(), PlayParameter.PLAY_PARAM_LECTURE_ID);
        // Set on every bind, since a recycled lecture view may still carry the previous row's
        // highlight.
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), current ? R.color.main_tab_color_selected : R.color.text_color191919));
        textView.setOnClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (playable) {
                    VideoVo videoVo = new VideoVo();
                    videoVo.setChapterId(chapter.getChapterId());
                    videoVo.setLectureId(lecture.getLectureId());
                    videoVo.setLectureName(lecture.getLectureName());
                    EventBus.getDefault().post(new SingleFlagValue(1, videoVo));
                } else {
                    // Passes the course as a Parcelable extra named courseBean and navigates from
                    // the tapped view's context.
                    ARouter.getInstance().build("/course/buyPage").withParcelable("courseBean", course).navigation(v.getContext());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return rowLectures.size();
    }
}
