/*
 * Tests setting pages reached from the profile tab or by ARouter path. These are the user page and
 * its sign-out, the collection, like and recent-study lists, and the about and agreement texts.
 * Data is set up through the app's API classes and CourseStatHelper before the pages open, so each
 * list holds only this test user's items. assertTabs walks a list page's tabs, pairing each title
 * with one item that its list must show.
 */
package com.meldafen.module.setting;

import static com.meldafen.module.mine.fragment.MineFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.meldafen.R;
import com.meldafen.account.AccountManager;
import com.meldafen.business.api.service.ArticleApi;
import com.meldafen.business.api.service.CourseApi;
import com.meldafen.business.net.bean.home.CourseBean;
import com.meldafen.feature.course.helper.CourseStatHelper;
import com.meldafen.module.main.adapter.MainPagerAdapter;
import com.meldafen.module.mine.fragment.MineFragmentTest;
import com.meldafen.testing.AppTest;

import org.junit.Test;

import java.util.List;

public class SettingPagesTest extends AppTest {

    @Test
    public void userInfoShowsTheUserAndSigningOutBringsBackTheProfilePrompts() {
        server();
        // Signed in before the profile tab opens, so the info row leads to this user's page.
        signIn("13905000021");
        Fragment mine = MineFragmentTest.openProfileTab();
        tap(mine.getView().findViewById(R.id.rl_info_layout));
        UserInfoActivity page = launch(nextStarted());
        assertEquals("用户0021", page.mNickNameEditText.getText().toString());
        assertEquals("13905000021", page.tvPhone.getText().toString());
        ImageView avatar = page.mAvatarImageView; // Glide fades in the stand-in's image
        // The avatar counts as loaded once Glide's fade has put a bitmap drawable as the second
        // layer of a TransitionDrawable.
        assertTrue(waitFor(() -> avatar.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) avatar.getDrawable()).getDrawable(1) instanceof GlideBitmapDrawable));

        // Sign-out first shows a confirm dialog, and the account stays until OK is tapped.
        tap(page.findViewById(R.id.fl_login_out));
        assertTrue(AccountManager.getInstance(app()).isLoggedIn());
        tap(page.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.btn_ok));
        // Confirming finishes the user page, and the profile tab, still open, must go back to its
        // prompt.
        assertTrue(page.isFinishing());
        TextView name = mine.getView().findViewById(R.id.tv_name);
        assertTrue(waitFor(() -> "(请登录)".equals(name.getText().toString())));
    }

    @Test
    public void collectionsLikesAndRecentStudyListTheUsersOwnItems() {
        server();
        signIn("13905000031");
        // Done as the signed-in user through the API: one course and one article collected and one
        // course liked, so each list below has at most one row.
        call(cb -> new CourseApi(app()).collect("c1", cb));
        call(cb -> new ArticleApi(app()).collect("a2", cb));
        call(cb -> new CourseApi(app()).like("c3", cb));

        ARouter.getInstance().build("/mine/MyCollectionPage").navigation(app());
        assertTabs(launch(nextStarted()), "课程", "Java 零基础入门", "文章", "用 Python 写一个爬虫");
        ARouter.getInstance().build("/mine/MyLikePage").navigation(app());
        // The teacher tab has nothing liked, so it must show its empty text with no rows.
        assertTabs(launch(nextStarted()), "课程", "Python 快速上手", "讲师", "暂无数据");

        // Page 1 of the course list gives real course beans to record. Indices 4 and 5 need that
        // page to hold at least six courses.
        List<CourseBean> courses = JSON.parseObject(call(cb -> new CourseApi(app()).getCourseList(1, cb)))
                .getJSONArray("data").toJavaList(CourseBean.class);
        new CourseStatHelper(app()).recordCourse(courses.get(4));
        new CourseStatHelper(app()).recordCourse(courses.get(5));
        ARouter.getInstance().build("/mine/MyRecentStudyPage").navigation(app());
        MyRecentStudyCoursesActivity recent = launch(nextStarted());
        // Exactly the two recorded courses must be listed, in the order asserted next.
        assertTrue(waitFor(() -> recent.mRecyclerView.getChildCount() == 2));
        assertEquals("Vue 实战项目", texts(recent.mRecyclerView.getChildAt(0)).get(0));
        assertEquals("前端基础：HTML 与 CSS", texts(recent.mRecyclerView.getChildAt(1)).get(0));
    }

    /** Each tab (title, then an item its list must show, or 暂无数据 for none) is tapped and shows its list. */
    private static void assertTabs(Activity page, String... tabs) {
        ViewPager pager = page.findViewById(R.id.viewpager);
        ViewGroup titles = (ViewGroup) ((ViewGroup) page.findViewById(R.id.tab_layout)).getChildAt(0);
        // tabs holds title and item pairs, so four strings check two tabs. For example, step 0 of
        // the collection call checks title 课程 and item Java 零基础入门.
        for (int i = 0; i < tabs.length / 2; i++) {
            TextView title = (TextView) titles.getChildAt(i);
            assertEquals(tabs[2 * i], title.getText().toString());
            tap(title);
            assertTrue(title.isSelected());
            Fragment list = ((MainPagerAdapter) pager.getAdapter()).getItem(i);
            RecyclerView items = list.getView().findViewById(R.id.view_recycler);
            String item = tabs[2 * i + 1];
            // The empty marker expects zero rows and any other item exactly one row. 暂无数据 gives 0
            // because that text is not a list row.
            int rows = "暂无数据".equals(item) ? 0 : 1;
            assertTrue(waitFor(() -> items.getChildCount() == rows && texts(list.getView()).contains(item)));
        }
    }

    @Test
    public void aboutShowsNameAndVersionAndTheAgreementItsFullText() {
        ARouter.getInstance().build("/mine/AboutPage").navigation(app());
        AboutActivity about = launch(nextStarted());
        assertEquals("在线课堂 Version 1.0.0", about.mTvApkVersion.getText().toString());
        ARouter.getInstance().build("/mine/UserAgreementPage").navigation(app());
        UserAgreementActivity agreement = launch(nextStarted());
        String text = agreement.mAgreementTextView.getText().toString().trim();
        // The checks cover the first line, a middle section and the last clause, so a cut-off or
        // partial text fails.
        assertTrue(text.split("\n")[0].endsWith("用户协议和隐私政策") && text.contains("四、用户付费协议"));
        assertTrue(text.endsWith("拥有对以上各项条款内容的解释权及修改权。"));
    }
}
