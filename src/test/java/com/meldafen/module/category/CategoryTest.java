/*
 * Opens MainActivity, moves its pager to the second of four pages and waits for the
 * CategoryFragment view to show the category tree from the server. It taps the second left-hand
 * category and checks the tags shown for it. It then taps the first tag and follows the started
 * intent into SecondaryCourseListActivity, whose list must hold two courses and keep them when
 * loading more brings an empty page.
 */
package com.meldafen.module.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meldafen.R;
import com.meldafen.module.category.activity.SecondaryCourseListActivity;
import com.meldafen.module.category.fragment.CategoryFragment;
import com.meldafen.module.main.MainActivity;
import com.meldafen.testing.AppTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class CategoryTest extends AppTest {

    @Test
    public void theTreeShowsAsTagsAndATagOpensItsPagedCourseList() {
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_fragment_container);
        // The adapter is not necessarily set when setup returns, so the test waits for it and for
        // all four pages.
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4));
        pager.setCurrentItem(1);
        View[] page = new View[1];
        assertTrue(waitFor(() -> {
            // Scans every fragment for the CategoryFragment; its view may still be null on early
            // passes.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof CategoryFragment) {
                    page[0] = f.getView();
                }
            }
            // Waiting for "Java" shows that the category data has arrived, not just that the view
            // exists.
            return page[0] != null && texts(page[0]).contains("Java");
        }));
        assertTrue(texts(page[0]).containsAll(Arrays.asList("编程开发", "数据与算法", "职业成长", "Python", "前端开发")));
        ((RecyclerView) page[0].findViewById(R.id.left_recycler_view)).getChildAt(1).performClick();
        ViewGroup tags = page[0].findViewById(R.id.tag_group);
        // These are the tags of the second category row, tapped just above.
        assertEquals(Arrays.asList("算法", "数据库", "大数据"), texts(tags));

        tags.getChildAt(0).performClick();
        Intent intent = nextStarted();
        assertEquals("cat21", intent.getStringExtra("categoryId"));
        SecondaryCourseListActivity list = launch(intent);
        assertTrue(waitFor(() -> screen(list).containsAll(Arrays.asList("算法入门：排序与查找", "动态规划精讲"))));
        RecyclerView courses = list.findViewById(R.id.view_recycler);
        assertEquals(2, courses.getAdapter().getItemCount());
        // Load more asks for page 2, which is empty: the list stays and loading ends.
        SmartRefreshLayout refresh = list.findViewById(R.id.layout_smartrefresh);
        // autoLoadMore returns true when it starts a load; here it requests page 2.
        assertTrue(refresh.autoLoadMore());
        // It is accepted again only once the previous load has ended, so this polls for the end of
        // page 2's loading.
        assertTrue(waitFor(() -> refresh.autoLoadMore()));
        // Page 2 is empty, so the count is still 2.
        assertEquals(2, courses.getAdapter().getItemCount());
    }
}
