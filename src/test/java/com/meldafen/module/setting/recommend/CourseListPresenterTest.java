/*
 * Runs CourseListPresenter against the StandInServer and records every view callback as one text
 * entry in calls, so the test can check the order, success flag and list size of each reply. It
 * loads a first page and a later page of courses, then the collected list while signed out. A
 * failure is expected to reach the view only for the first-page refresh. After destroy, a reply
 * still pending must produce no callback.
 */
package com.meldafen.module.setting.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meldafen.business.net.bean.home.CourseBean;
import com.meldafen.feature.course.view.ArticleListView;
import com.meldafen.testing.AppTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CourseListPresenterTest extends AppTest {

    /**
     * Each view callback appends one entry here. The assertions compare the whole list, so both
     * the order and the count matter.
     */
    private final List<String> calls = new ArrayList<>();

    private final ArticleListView<CourseBean> view = new ArticleListView<CourseBean>() {
        @Override
        public void onDataLoaded(boolean success, List<CourseBean> list) {
            // A null list is written as "null", so "data false null" means a failed first page
            // with no list, and a successful 10-item page gives "data true 10".
            calls.add("data " + success + " " + (list == null ? null : list.size()));
        }

        @Override
        public void onMoreDataLoaded(boolean success, List<CourseBean> list) {
            calls.add("more " + success + " " + (list == null ? null : list.size()));
        }
    };

    /** Idles the main looper for half a second, long enough for the stand-in's replies. */
    private static void settle() {
        long end = System.currentTimeMillis() + 500;
        // waitFor idles the main looper between checks, so replies keep being delivered for the
        // full half second. The result is ignored because the condition always comes true well
        // inside waitFor's 10 s limit.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void firstPageLaterPagesFailuresOnlyWhenAskedAndNothingAfterDestroy() {
        server();
        CourseListPresenter presenter = new CourseListPresenter(app(), view, "");
        presenter.loadCourseList(1, true);
        // Each request waits for its own callback before the next one starts, which fixes the
        // order of the entries.
        assertTrue(waitFor(() -> calls.size() == 1));
        presenter.loadCourseList(2, false);
        assertTrue(waitFor(() -> calls.size() == 2));
        // signed out, the collected list fails (401): reported for a refresh only
        presenter.loadCollectedCourses(2, false);
        presenter.loadCollectedCourses(1, true);
        // Only one new entry is expected here: the page-2 failure stays silent and the page-1
        // failure becomes the third entry.
        assertTrue(waitFor(() -> calls.size() == 3));
        // Lets any late or extra callback arrive, so the exact-list check below would catch it.
        settle();
        assertEquals(Arrays.asList("data true 10", "more true 2", "data false null"), calls);

        presenter.loadCourseList(1, true);
        // destroy comes right after the request, before its reply can be delivered; the settle and
        // the unchanged size of 3 check that the reply was dropped.
        presenter.destroy();
        settle();
        assertEquals(3, calls.size());
    }
}
