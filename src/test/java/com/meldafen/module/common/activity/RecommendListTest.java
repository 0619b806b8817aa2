/*
 * Opens the recommended course, article and teacher lists through their ARouter routes and pages
 * each to the end. It records the item count after page 1 and after every load more. The loop
 * stops at the first load that adds nothing, so the last two counts are always equal. It then taps
 * the first item of the course and article lists and checks the intent each one starts, and it
 * checks the teacher list's title and recommendation block.
 */
package com.meldafen.module.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meldafen.R;
import com.meldafen.business.web.CommonWebViewActivity;
import com.meldafen.testing.AppTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class RecommendListTest extends AppTest {

    private static Activity open(String path) {
        ARouter.getInstance().build(path).navigation(app());
        return launch(nextStarted());
    }

    /** Waits for page 1, then loads more until a page adds nothing; returns the item count after each step. */
    private static String pages(Activity page) {
        RecyclerView list = page.findViewById(R.id.view_recycler);
        SmartRefreshLayout layout = page.findViewById(R.id.layout_smartrefresh);
        // Waits for page 1 to fill the adapter before counting.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 0));
        StringBuilder counts = new StringBuilder().append(list.getAdapter().getItemCount());
        int before;
        do {
            before = list.getAdapter().getItemCount();
            // Must be accepted, which means no load is running when it is called.
            assertTrue(layout.autoLoadMore());
            // Waits for SmartRefreshLayout's private loading flag, read by reflection, to clear;
            // the loop then ends once the count stops growing.
            waitFor(() -> !ReflectionHelpers.<Boolean>getField(layout, "loading"));
            counts.append(' ').append(list.getAdapter().getItemCount());
        } while (list.getAdapter().getItemCount() > before);
        return counts.toString();
    }

    private static Intent tapFirst(Activity page) {
        RecyclerView list = page.findViewById(R.id.view_recycler);
        // Back to the top, then the looper runs for 100 ms so position 0 is laid out;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return nextStarted();
    }

    @Test
    public void coursesArticlesAndTeachersPageUntilTheEndAndItemsOpenTheirPages() {
        server();
        MyCourseRecomendListActivity courses = (MyCourseRecomendListActivity) open("/course/recomendListPage");
        assertEquals("10 12 12", pages(courses));
        // After three requests, including the empty third page, the activity's page field is
        // expected to read 3.
        assertEquals(3, courses.page);
        Intent detail = tapFirst(courses);
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c1", detail.getStringExtra("courseId"));

        MyArticleRecomendListActivity articles = (MyArticleRecomendListActivity) open("/article/recomendListPage");
        // The one load more adds nothing to the 10 articles.
        assertEquals("10 10", pages(articles));
        Intent web = tapFirst(articles);
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The article page gets the article id as an extra.
        assertEquals("a1", web.getStringExtra("articleId"));

        MyTeacherRecomendListActivity teachers = (MyTeacherRecomendListActivity) open("/teacher/recomendListPage");
        // Six teachers on page 1, and loading more adds none.
        assertEquals("6 6", pages(teachers));
        assertTrue(screen(teachers).contains("讲师推荐"));
        // Polled, because the recommendation block is only expected to become visible after the
        // list has loaded.
        assertTrue(waitFor(() -> teachers.findViewById(R.id.layout_today_recommend_teacher).getVisibility() == View.VISIBLE));
    }
}
