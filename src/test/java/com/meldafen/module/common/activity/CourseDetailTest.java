/*
 * Opens the course detail page through its ARouter route and checks its text, player controls,
 * like and collect state, and the buy redirect for a signed-in user. A second test feeds beans
 * built here straight into onCourseDetailLoaded to check which lecture is chosen to play and how
 * the learner and lecture counts are written. Every activity built here is recorded in OPENED and
 * destroyed after each test. The static helpers open, tapRow and closeOpened are public.
 */
package com.meldafen.module.common.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.meldafen.R;
import com.meldafen.business.api.service.CourseApi;
import com.meldafen.business.net.bean.course.CourseDetailBean;
import com.meldafen.business.net.bean.home.CourseBean;
import com.meldafen.feature.course.helper.CourseStatHelper;
import com.meldafen.module.course.activity.CourseBuyActivity;
import com.meldafen.testing.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailTest extends AppTest {

    /**
     * Static, so pages opened through the helpers from other test classes are recorded too;
     * closeOpened empties it.
     */
    private static final List<ActivityController<CourseDetailActivity>> OPENED = new ArrayList<>();

    /** Opens the course through its route and waits until its default lecture plays. */
    public static CourseDetailActivity open(String courseId) {
        // The route starts an intent; nextStarted takes it, and the activity is built from it with
        // a full setup.
        ARouter.getInstance().build("/course/DetailPage").withString("courseId", courseId).navigation(app());
        CourseDetailActivity page = opened(Robolectric.buildActivity(CourseDetailActivity.class, nextStarted()).setup());
        // Playing: the lecture name shows and the play mark is gone.
        assertTrue(waitFor(() -> texts(page.mAliyunVodPlayerView).size() == 2
                && !texts(page.mAliyunVodPlayerView).contains("▶")));
        return page;
    }

    private static CourseDetailActivity opened(ActivityController<CourseDetailActivity> controller) {
        // Keeping the controller lets tearDown destroy the activity later, which the bare activity
        // from get alone would not allow.
        OPENED.add(controller);
        return controller.get();
    }

    @After
    public void tearDown() {
        closeOpened();
    }

    /** Destroys the opened pages, so that later tests' lecture and purchase events reach none of them. */
    public static void closeOpened() {
        for (ActivityController<CourseDetailActivity> controller : OPENED) {
            controller.destroy();
        }
        // Cleared so a later call does not destroy the same controllers again.
        OPENED.clear();
    }

    /** Taps the row of the chapter list that shows the text. */
    public static void tapRow(CourseDetailActivity page, String text) {
        ViewGroup rows = page.findViewById(R.id.view_recycler);
        // Only rows the RecyclerView has laid out are children, so a row off screen is not found
        // and the method throws.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        // The message lists the texts of every row present, to show what was there.
        throw new AssertionError(text + " not in " + texts(rows));
    }

    @Test
    public void signedInUserSeesTheCoursePlaysItsFreeLectureAndKeepsLikeAndCollect() {
        signIn("13800000071");
        CourseDetailActivity page = open("c1");
        assertTrue(screen(page).containsAll(asList("Java 零基础入门", "Java / 3200人在学 / 共8节课", "Java", "入门",
                "从环境搭建到面向对象，带你写出第一个 Java 程序。", "王磊", "Java、 架构", "第1章 开发环境",
                "安装 JDK（免费）", "第一个程序", "第3章 面向对象", "继承与多态")));
        // The player shows the name of the default lecture.
        assertTrue(texts(page.mAliyunVodPlayerView).contains("安装 JDK"));
        assertTrue(waitFor(() -> page.mImgAvatar.getDrawable() != null)); // the teacher's avatar, loaded
        // Opening a course puts it first in the recent-course list.
        assertEquals("c1", new CourseStatHelper(app()).loadRecentCourses().get(0).getCourseId());

        // The more-options panel: speed, brightness and volume reach the player.
        for (View v : children(page.mAliyunVodPlayerView)) {
            if (texts(v).contains("更多")) {
                v.performClick();
            }
        }
        assertEquals(View.VISIBLE, page.mShowMoreView.getVisibility());
        List<View> panel = children(page.mShowMoreView);
        // Panel children by position: 1 is the speed group, 3 the brightness bar and 5 the volume
        // bar.
        RadioGroup speeds = (RadioGroup) panel.get(1);
        // The fourth speed option is expected to set 1.5x.
        speeds.getChildAt(3).performClick();
        assertEquals(1.5f, page.mAliyunVodPlayerView.getCurrentSpeed(), 0);
        SeekBar light = (SeekBar) panel.get(3);
        SeekBar voice = (SeekBar) panel.get(5);
        // AbsSeekBar handles KEYCODE_PLUS by raising the progress one key step, which fires the
        // change listener as a user's change would.
        KeyEvent plus = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PLUS);
        light.onKeyDown(plus.getKeyCode(), plus);
        voice.onKeyDown(plus.getKeyCode(), plus);
        assertEquals(light.getProgress(), page.mAliyunVodPlayerView.getScreenBrightness());
        assertTrue(light.getProgress() > 128);
        // Window brightness is the 0..255 progress scaled to 0..1; for example, progress 153 gives
        // 0.6.
        assertEquals(light.getProgress() / 255f, page.getWindow().getAttributes().screenBrightness, 0.001);
        assertEquals(voice.getProgress(), page.mAliyunVodPlayerView.getCurrentVolume(), 0);
        assertTrue(voice.getProgress() > 50);

        page.findViewById(R.id.btn_like).performClick();
        waitFor(() -> true); // ButterKnife takes the next click once the looper has run
        page.findViewById(R.id.btn_collect).performClick();
        // Both flags flip on the page at once, before the server confirms them.
        assertTrue(page.mIvLike.isSelected() && page.mIvCollect.isSelected());
        CourseApi api = new CourseApi(app());
        // Polls the server's liked and collected lists until both contain the course id in quotes,
        // as it appears in the JSON.
        assertTrue(waitFor(() -> call(cb -> api.getLikedCourses(1, cb)).contains("\"c1\"")
                && call(cb -> api.getCollectedCourses(1, cb)).contains("\"c1\"")));
        // A new page reads the state back from the server.
        CourseDetailActivity again = open("c1");
        assertTrue(again.mIvLike.isSelected() && again.mIvCollect.isSelected());

        // A lecture that is neither free nor bought opens the buy page with the course.
        tapRow(again, "第一个程序");
        Intent buy = nextStarted();
        assertEquals(CourseBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("c1", ((CourseBean) buy.getParcelableExtra("courseBean")).getCourseId());
    }

    @Test
    public void theDefaultLectureIsTheFirstFreeOneOrTheFirstOfABoughtCourseAndAllLecturesAreCounted() {
        server();
        // Built with no intent extras, so the page has no courseId and its own load fails; the
        // test then calls onCourseDetailLoaded itself.
        CourseDetailActivity page = opened(Robolectric.buildActivity(CourseDetailActivity.class).setup());
        assertTrue(waitFor(() -> screen(page).contains("加载失败，点击重试"))); // no courseId: the load fails
        // Chapter a is empty, chapter b has b3 as its only free lecture after two paid ones, and
        // chapter c's c1 is free too; 0 + 3 + 2 gives 5 lectures.
        String chapters = "[{chapterId:'a',lectures:[]},"
                + "{chapterId:'b',lectures:[{lectureId:'b1',lectureName:'B1'},{lectureId:'b2'},{lectureId:'b3',lectureName:'B3',isFree:true}]},"
                + "{chapterId:'c',lectures:[{lectureId:'c1',isFree:true},{lectureId:'c2'}]}]";
        // Not bought: the first free lecture in order is b3, so chapter b, lecture b3 and name B3
        // are set, and the later c1 is skipped.
        page.onCourseDetailLoaded(true, detail("{attrs:{studyNumber:120}}", chapters), "");
        assertEquals(asList("b", "b3", "B3"), playParameters());
        // With no alias the text starts with the study number, 120, followed by the 5 lectures
        // counted above.
        assertEquals("120人在学 / 共5节课", page.mTvOthers.getText().toString());

        // Bought: the first lecture is b1, because chapter a has none, and the alias leads the
        // text.
        page.onCourseDetailLoaded(true, detail("{bought:true,attrs:{alias:'al',studyNumber:7}}", chapters), "");
        assertEquals(asList("b", "b1", "B1"), playParameters());
        assertEquals("al / 7人在学 / 共5节课", page.mTvOthers.getText().toString());

        // With no free lecture and no purchase the lecture chosen before stays.
        page.onCourseDetailLoaded(true, detail("{attrs:{}}", "[{chapterId:'d',lectures:[{lectureId:'d1'}]}]"), "");
        assertEquals(asList("b", "b1", "B1"), playParameters());
        // A missing studyNumber shows as 0, and the count covers only this detail's single
        // lecture.
        assertEquals("0人在学 / 共1节课", page.mTvOthers.getText().toString());
    }

    private static CourseDetailBean detail(String course, String chapters) {
        // Wraps the two JSON fragments in one object; fastjson accepts the unquoted keys and
        // single quotes used above.
        return JSON.parseObject("{course:" + course + ",chapters:" + chapters + "}", CourseDetailBean.class);
    }

    private static List<String> playParameters() {
        // The PlayParameter fields the page sets, read back in chapter, lecture, name order.
        return asList(PlayParameter.PLAY_PARAM_CHAPTER_ID, PlayParameter.PLAY_PARAM_LECTURE_ID, PlayParameter.PLAY_PARAM_LECTURE_NAME);
    }

    private static List<View> children(ViewGroup group) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            out.add(group.getChildAt(i));
        }
        return out;
    }
}
