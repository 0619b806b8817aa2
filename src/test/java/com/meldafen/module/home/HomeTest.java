/*
 * Tests the home tab of the main page. Its banner, course, article and teacher sections must all
 * load, and every entry point must start the expected page with the expected extra.
 * Pull-to-refresh must install a new banner adapter. With the server stopped, the status view must
 * show an error whose retry loads the content. openHome polls the fragment manager for the
 * HomeFragment until some text shows in its view, and more and first find a section's more link
 * and first list item.
 */
package com.meldafen.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meldafen.R;
import com.meldafen.module.home.fragment.HomeFragment;
import com.meldafen.module.main.MainActivity;
import com.meldafen.testing.AppTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class HomeTest extends AppTest {

    /** The main page's home tab view once the text shows in it. */
    private static View openHome(String text) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element holder lets the polling lambda hand the found view back.
        View[] home = new View[1];
        assertTrue(waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment && f.getView() != null) {
                    home[0] = f.getView();
                }
            }
            return home[0] != null && texts(home[0]).contains(text);
        }));
        return home[0];
    }

    private static View more(View home, int section) {
        // Every section reuses the same inner ids, so searching inside the section's view picks
        // that section's more link.
        return home.findViewById(section).findViewById(R.id.tv_more);
    }

    /** The first item of a home section's list. */
    private static View first(View home, int section) {
        return ((ViewGroup) home.findViewById(section).findViewById(R.id.view_recycler)).getChildAt(0);
    }

    @Test
    public void homeShowsTheSectionsRefreshesAndOpensItsPages() {
        server();
        View home = openHome("Java 零基础入门");
        // The banner widget wraps its ViewPager as its first child.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.view_banner)).getChildAt(0);
        RecyclerView teachers = home.findViewById(R.id.view_home_teacher).findViewById(R.id.view_recycler);
        // The four sections load with four requests: wait for all of them.
        assertTrue(waitFor(() -> texts(home).containsAll(Arrays.asList("Java 零基础入门", "Java 17 新特性一览", "20个赞"))
                && banner.getAdapter() != null && banner.getAdapter().getCount() == 3
                && teachers.getAdapter().getItemCount() == 4 && teachers.getChildCount() > 0));

        // taps and pages are parallel arrays: the tap at index i must start the page described at
        // index i.
        View[] taps = {home.findViewById(R.id.view_home_search), more(home, R.id.view_home_course),
                more(home, R.id.view_home_article), more(home, R.id.view_home_teacher), first(home, R.id.view_home_course),
                first(home, R.id.view_home_article), first(home, R.id.view_home_teacher), banner.getChildAt(0)};
        // Each entry is a simple class name, optionally followed by a space and key=value. The
        // search hint value holds a colon but no space or '=', so it stays one piece when split.
        String[] pages = {"SearchActivity hint=大家都在搜:Java", "MyCourseRecomendListActivity",
                "MyArticleRecomendListActivity", "MyTeacherRecomendListActivity", "CourseDetailActivity courseId=c1",
                "CommonWebViewActivity articleId=a1", "MyTeacherRecomendListActivity", "CourseDetailActivity courseId=c1"};
        for (int i = 0; i < taps.length; i++) {
            taps[i].performClick();
            Intent page = nextStarted();
            // Splitting on a space or '=' gives either just the class, or the class, key and
            // value. For example, "CourseDetailActivity courseId=c1" yields key courseId and value
            // c1.
            String[] expected = pages[i].split("[ =]");
            // The leading dot makes endsWith match the simple name against the full class name.
            // The message names the entry that did not match.
            assertTrue(pages[i], page.getComponent().getClassName().endsWith("." + expected[0]));
            if (expected.length > 1) {
                assertEquals(expected[2], page.getStringExtra(expected[1]));
            }
        }

        // Kept so the refresh is proven by a new adapter instance, not just by an unchanged count.
        PagerAdapter before = banner.getAdapter();
        assertTrue(((SmartRefreshLayout) home.findViewById(R.id.layout_smartrefresh)).autoRefresh());
        assertTrue(waitFor(() -> banner.getAdapter() != before));
    }

    @Test
    public void withTheServerDownTheErrorViewShowsAndRetryLoads() {
        // Stopped before the page's first requests so they fail. It is restarted in finally so the
        // retry below can succeed and a failing openHome does not leave it down for later tests.
        stopServer();
        View home;
        try {
            home = openHome("加载失败，点击重试");
        } finally {
            server();
        }
        ViewGroup status = home.findViewById(R.id.multiple_status_view);
        // The status view's last child is the error view that was showing, and tapping it retries
        // the load.
        status.getChildAt(status.getChildCount() - 1).performClick();
        assertTrue(waitFor(() -> texts(home).contains("Java 零基础入门")));
        assertTrue(!texts(home).contains("加载失败，点击重试"));
    }
}
