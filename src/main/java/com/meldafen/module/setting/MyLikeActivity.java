/*
 * Builds a two-tab likes screen the same way the collections screen does. initView creates tab
 * names and fragments, binds them to a MainPagerAdapter on the ViewPager, and ties the
 * SlidingTabLayout to the pager. Titles and fragments line up only by index, so the
 * course-then-teacher order must stay the same in initView and createFragments.
 */
package com.meldafen.module.setting;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.meldafen.R;
import com.meldafen.business.account.model.UserInfo;
import com.meldafen.business.activity.BaseActivity;
import com.meldafen.business.fragment.BaseFragment;
import com.meldafen.business.manager.AccountManager;
import com.meldafen.business.util.StatusBarUtils;
import com.meldafen.business.view.MultipleStatusView;
import com.meldafen.module.main.adapter.MainPagerAdapter;
import com.meldafen.module.main.bean.MainTabBean;
import com.meldafen.module.setting.fragment.MyCourseLikeListFragment;
import com.meldafen.module.setting.fragment.MyTeacherLikeListFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/MyLikePage")
public class MyLikeActivity extends BaseActivity {
    @BindView(R.id.bar_status_bar)
    View mStatusBar;
    @BindView(R.id.view_title_bottom_line)
    View mBottomLine;

    @BindView(R.id.tv_title)
    TextView mTitleTextView;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultiStatusView;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    private MainPagerAdapter pagerAdapter;

    private List<MainTabBean> tabList;
    private UserInfo userInfo;

    /**
     * Empty until initView replaces it through createFragments, so getFragment returns null before
     * then.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    /**
     * A null or empty list yields null. Any other call needs 0 <= position < size, or
     * ArrayList.get throws IndexOutOfBoundsException.
     */
    public BaseFragment getFragment(int position) {
        if (this.fragments != null && this.fragments.size() > 0) {
            return this.fragments.get(position);
        }
        return null;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarHeight(this, mStatusBar);
        mTitleTextView.setText("我的点赞");
        mBottomLine.setVisibility(View.GONE);

        userInfo = AccountManager.getInstance().getAccountService().getUserInfo(this);

        tabList = new ArrayList<>();

        MainTabBean courseTab = new MainTabBean();
        courseTab.setName("课程");
        tabList.add(courseTab);

        MainTabBean teacherTab = new MainTabBean();
        teacherTab.setName("讲师");
        tabList.add(teacherTab);


        // Built before the adapter, because setFragments and setOffscreenPageLimit both depend on
        // this list.
        fragments = createFragments();

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(getTabTitles(tabList));
        viewpager.setAdapter(pagerAdapter);
        // With two fragments the limit is 2, which keeps every page in memory, so neither tab is
        // rebuilt on a swipe.
        viewpager.setOffscreenPageLimit(fragments.size());

        mTabLayout.setViewPager(viewpager);
        // Sets tab 0's selected state explicitly, to agree with the pager starting at item 0.
        mTabLayout.onPageSelected(0);

        mMultiStatusView.showContent();
    }

    public BaseFragment getCurrentFragment() {
        // Once initView has run, the pager's current item is 0 or 1, so the lookup stays within
        // the list.
        return getFragment(viewpager.getCurrentItem());
    }

    /**
     * Writes the new list into the field and returns it, so the caller in initView and getFragment
     * share one list.
     */
    public ArrayList<BaseFragment> createFragments() {
        fragments = new ArrayList<>();
        fragments.add(new MyCourseLikeListFragment());

        fragments.add(new MyTeacherLikeListFragment());

        return fragments;
    }

    @OnClick({R.id.img_back})
    public void onClick(View mView) {
        switch (mView.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Collects each tab's name in order, for example the course and teacher tabs give two titles
     * in that order. A null input returns an empty list.
     */
    public List<String> getTabTitles(List<MainTabBean> tabList) {
        List<String> tabTitles = new ArrayList<>();
        if (tabList != null) {
            for (int i = 0; i < tabList.size(); i++) {
                tabTitles.add(tabList.get(i).getName());
            }
        }
        return tabTitles;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_like;
    }
}
