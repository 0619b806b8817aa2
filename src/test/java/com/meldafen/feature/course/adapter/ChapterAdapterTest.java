package com.meldafen.feature.course.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.aliyun.vodplayerview.bean.VideoVo;
import com.meldafen.business.event.SingleFlagValue;
import com.meldafen.business.net.bean.course.ChapterBean;
import com.meldafen.business.net.bean.home.CourseBean;
import com.meldafen.module.course.activity.CourseBuyActivity;
import com.meldafen.testing.AppTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.List;

public class ChapterAdapterTest extends AppTest {
    private SingleFlagValue posted;

    @Subscribe
    public void onLecture(SingleFlagValue event) {
        posted = event;
    }

    @Test
    public void aFreeOrBoughtLectureIsPlayedAndALockedOneOpensTheBuyPage() {
        CourseBean course = JSON.parseObject("{courseId:'c9'}", CourseBean.class);
        List<ChapterBean> chapters = JSON.parseArray("[{chapterId:'k',chapterName:'K',lectures:"
                + "[{lectureId:'l1',lectureName:'L1',isFree:true},{lectureId:'l2',lectureName:'L2'}]}]", ChapterBean.class);
        ChapterAdapter adapter = new ChapterAdapter();
        adapter.setData(course, chapters);
        EventBus.getDefault().register(this);
        try {
            assertEquals("K", tap(adapter, 0));
            assertNull(posted);
            assertEquals("L1（免费）", tap(adapter, 1));
            VideoVo lecture = (VideoVo) posted.getValue();
            assertEquals("1 k l1 L1", posted.getFlag() + " " + lecture.getChapterId() + " " + lecture.getLectureId() + " " + lecture.getLectureName());

            posted = null;
            assertEquals("L2", tap(adapter, 2));
            assertNull(posted);
            Intent buy = nextStarted();
            assertEquals(CourseBuyActivity.class.getName(), buy.getComponent().getClassName());
            assertEquals("c9", ((CourseBean) buy.getParcelableExtra("courseBean")).getCourseId());

            course.setBought(true);
            adapter.setData(course, chapters);
            assertEquals("L1", tap(adapter, 1));
            assertEquals("L2", tap(adapter, 2));
            assertEquals("l2", ((VideoVo) posted.getValue()).getLectureId());
            assertNull(shadowOf(app()).getNextStartedActivity());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    /** Binds the row as the list would, taps it and returns its text. */
    private static String tap(ChapterAdapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app()), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        holder.itemView.performClick();
        return ((TextView) holder.itemView).getText().toString();
    }
}
