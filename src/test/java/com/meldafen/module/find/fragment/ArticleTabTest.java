/*
 * Checks the main page's article tab: its category tabs, each category's list, opening an article,
 * and the paging rules of a list. openArticleTab builds MainActivity and waits for the four-page
 * pager. It then moves the pager to page 2 and polls the fragment manager until the
 * ArticleFragment and its first list show content. list reaches the RecyclerView of one category
 * page, and both tests start from openArticleTab.
 */
package com.meldafen.module.find.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.meldafen.R;
import com.meldafen.business.web.CommonWebViewActivity;
import com.meldafen.module.main.MainActivity;
import com.meldafen.testing.AppTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class ArticleTabTest extends AppTest {

    /** The main page's article tab, once its tabs and its first tab's (全部) list have loaded. */
    private static ArticleFragment openArticleTab() {
        // Called first so the test server is running before the activity makes its first requests.
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_fragment_container);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4));
        pager.setCurrentItem(2);
        // A one-element holder lets the lambda given to waitFor store the fragment it finds, since
        // a captured local would have to stay unchanged.
        ArticleFragment[] tab = new ArticleFragment[1];
        assertTrue(waitFor(() -> {
            // Scanned on every poll, because the fragment is only added once the pager reaches
            // page 2, and its view can still be null on early polls.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ArticleFragment && f.getView() != null) {
                    tab[0] = (ArticleFragment) f;
                }
            }
            // The wait requires a known title in the first category's list, not just the fragment,
            // so callers always get a loaded list.
            return tab[0] != null && tab[0].getFragment(0) != null && tab[0].getFragment(0).getView() != null
                    && texts(list(tab[0], 0)).contains("Java 17 新特性一览");
        }));
        return tab[0];
    }

    private static RecyclerView list(ArticleFragment tab, int position) {
        return tab.getFragment(position).getView().findViewById(R.id.view_recycler);
    }

    @Test
    public void categoryTabsListTheirArticlesAndAnArticleOpensTheWebPage() {
        ArticleFragment tab = openArticleTab();
        // The tab layout's first child holds one view per category, so its texts are the tab
        // titles in order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) tab.getView().findViewById(R.id.tab_layout)).getChildAt(0);
        assertEquals(Arrays.asList("全部", "技术", "职场", "资讯"), texts(tabs));
        tabs.getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) tab.getView().findViewById(R.id.viewpager)).getCurrentItem());
        // The 职场 category has five articles. Its list loads after the page switch, hence the wait.
        assertTrue(waitFor(() -> list(tab, 2).getAdapter().getItemCount() == 5));
        assertEquals("如何写一份好简历", texts(list(tab, 2)).get(0));

        list(tab, 2).getChildAt(0).performClick();
        Intent web = nextStarted();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The article's id and title travel to the web page as string extras.
        assertEquals("a6", web.getStringExtra("articleId"));
        assertEquals("如何写一份好简历", web.getStringExtra("title"));
    }

    @Test
    public void page1ReplacesLaterPagesAppendAndAnEmptyPageEndsLoading() {
        ArticleFragment tab = openArticleTab();
        ArticleListFragment all = (ArticleListFragment) tab.getFragment(0);
        RecyclerView list = list(tab, 0);
        SmartRefreshLayout refresh = all.getView().findViewById(R.id.layout_smartrefresh);
        // Page 1 filled ten items and left pageNumber at 2, the next page to request.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(2, all.pageNumber);

        assertTrue(refresh.autoLoadMore());
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 15));
        assertEquals(3, all.pageNumber);
        // Loading more appended page 2's five items (10 to 15) and moved pageNumber to 3. The next
        // load returns nothing, so the count stays 15 and pageNumber stays 3 once loading more is
        // accepted again.
        assertTrue(refresh.autoLoadMore());
        assertTrue(waitFor(() -> refresh.autoLoadMore()));
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals(3, all.pageNumber);

        // Requesting page 1 directly replaces the list instead of appending, which brings it back
        // to ten items and pageNumber back to 2.
        all.presenter.loadArticles(1, null, false);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 10));
        assertEquals(2, all.pageNumber);
    }
}
