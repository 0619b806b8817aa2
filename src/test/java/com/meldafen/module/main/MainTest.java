/*
 * Exercises MainActivity through its four tabs and their selected and normal looks, and through
 * page switching. It also covers signing out a session the server rejects, the tab-load error view
 * with retry, and the back-press exit rule. Finally it checks how MainTabPresenter filters tab
 * definitions. openMain reaches the main page by its ARouter path and launches the started intent.
 * tab, nameColor and icon read a tab's custom view, so the looks are compared by text colour and
 * by the drawable's source resource.
 */
package com.meldafen.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meldafen.R;
import com.meldafen.account.AccountManager;
import com.meldafen.business.fragment.BaseFragment;
import com.meldafen.module.main.bean.MainTabBean;
import com.meldafen.module.main.presenter.MainTabPresenter;
import com.meldafen.testing.AppTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

public class MainTest extends AppTest {

    private static MainActivity openMain() {
        server();
        // ARouter only starts the activity, so the started intent is taken and launched to get
        // hold of the instance.
        ARouter.getInstance().build("/main/MainPage").navigation();
        return launch(nextStarted());
    }

    private static View tab(MainActivity page, int i) {
        return page.mTabView.getTabAt(i).getCustomView();
    }

    private static int nameColor(MainActivity page, int i) {
        return ((TextView) tab(page, i).findViewById(R.id.tab_name)).getCurrentTextColor();
    }

    private static int icon(MainActivity page, int i) {
        // The drawable's source resource id tells the solid and gray icons apart without comparing
        // images.
        return shadowOf(((ImageView) tab(page, i).findViewById(R.id.tab_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void fourTabsSwitchPagesRetryAndSignOutAStaleSession() {
        // a stored token that the server no longer knows: the profile tab's refresh gets a 401
        AccountManager.getInstance(app()).saveAccessToken("stale-token");
        MainActivity page = openMain();

        // BaseActivity bound the views and registered on EventBus before initView
        assertEquals(View.GONE, page.mLauncherView.getVisibility());
        assertTrue(EventBus.getDefault().isRegistered(page));
        assertEquals(Arrays.asList("首页", "分类", "文章", "我的"), texts(page.mTabView));
        int selected = page.getResources().getColor(R.color.main_tab_color_selected);
        int normal = page.getResources().getColor(R.color.main_tab_color_normal);
        assertEquals(selected, nameColor(page, 0));
        assertEquals(R.drawable.icon_home_solid, icon(page, 0));
        assertEquals(normal, nameColor(page, 2));
        assertEquals(R.drawable.icon_find_gray, icon(page, 2));

        ((View) tab(page, 2).getParent()).performClick();
        assertEquals(2, page.mViewPager.getCurrentItem());
        // Robolectric draws no frames: step the pager's smooth scroll as each frame's draw would
        for (int frame = 0; frame < 100 && page.currentPosition != 2; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            page.mViewPager.computeScroll();
        }
        assertEquals(2, page.currentPosition);
        assertEquals("文章", page.getTitle().toString());
        assertEquals(selected, nameColor(page, 2));
        assertEquals(R.drawable.icon_find_solid, icon(page, 2));
        assertEquals(normal, nameColor(page, 0));
        assertEquals(R.drawable.icon_home_gray, icon(page, 0));

        // account events: 401 -> session invalid (41) -> store cleared -> signed out (4)
        BaseFragment mine = page.fragments.get(3);
        // The wait ends only when both the stored account and the profile tab's text show the
        // sign-out.
        assertTrue(waitFor(() -> !AccountManager.getInstance(app()).isLoggedIn()
                && texts(mine.getView()).contains("(请登录)")));

        // Passing null tabs shows the error layout. The retry below then reloads the same four
        // tabs from the server.
        page.onTabsLoaded(null, false);
        assertEquals(View.VISIBLE, page.mErrorLayout.getVisibility());
        page.findViewById(R.id.no_network_retry_view).performClick();
        assertTrue(waitFor(() -> page.mErrorLayout.getVisibility() == View.GONE));
        assertEquals(Arrays.asList("首页", "分类", "文章", "我的"), texts(page.mTabView));
    }

    @Test
    public void backPressLeavesWithinTwoSecondsAndTheTabListKeepsOnlyKnownTabs() throws Exception {
        MainActivity page = openMain();
        // a back press ends in finish() (Robolectric's shadow of Activity.onBackPressed skips the override)
        page.finish();
        assertEquals("再按一次退出" + page.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(page).isTaskMovedToBack());
        page.finish();
        assertTrue(shadowOf(page).isTaskMovedToBack());
        assertEquals(1, ShadowToast.shownToastCount());
        // Sleeping just over two seconds leaves the window, so the next finish counts as a first
        // press and toasts again.
        Thread.sleep(2100);
        page.finish();
        assertEquals(2, ShadowToast.shownToastCount());

        // Built directly so createFragments can be checked on hand-made tab definitions instead of
        // the server's list.
        MainTabPresenter presenter = new MainTabPresenter(page, page);
        MainTabBean home = new MainTabBean();
        home.setTabCode(1);
        home.setId(7);
        home.setName("首页");
        MainTabBean hidden = new MainTabBean();
        hidden.setTabCode(2);
        hidden.setShowType(1);
        MainTabBean unknown = new MainTabBean();
        unknown.setTabCode(12);
        // Of the three definitions, the one with showType 1 and the one with unknown code 12 give
        // no page. Only code 1 yields a fragment, which carries the tab's id 7 and name in its
        // arguments.
        List<BaseFragment> pages = presenter.createFragments(Arrays.asList(hidden, home, unknown));
        assertEquals(1, pages.size());
        assertEquals(7L, pages.get(0).getArguments().getLong("key_tab_id"));
        assertEquals("首页", pages.get(0).getArguments().getString("key_tab_name"));
        assertEquals("com.meldafen.module.home.fragment.HomeFragment", pages.get(0).getClass().getName());
    }
}
