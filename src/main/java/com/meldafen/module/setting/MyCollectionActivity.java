/*
 * Builds a two-tab collections screen. initView fills a list of tab names and a matching fragment
 * list, gives both to a MainPagerAdapter on the ViewPager, and links the SlidingTabLayout to that
 * pager. Titles and fragments are paired only by index, so the order of tabs in initView must
 * match the order in createFragments: course first, then article.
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
import com.meldafen.module.setting.fragment.MyArticleCollectionListFragment;
import com.meldafen.module.setting.fragment.MyCourseCollectionListFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/MyCollectionPage")
public class MyCollectionActivity extends BaseActivity {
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

    private MainPagerAdapter  pagerAdapter;

    private List<MainTabBean> tabList;
    private UserInfo userInfo;

    /**
     * Starts empty, so getFragment returns null until initView runs; createFragments then puts a
     * new list in this field.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Returns null for a null or empty list. Otherwise position must be in 0..size-1, since
     * ArrayList.get throws IndexOutOfBoundsException outside that range.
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
        mTitleTextView.setText("我的收藏");
        mBottomLine.setVisibility(View.GONE);

        userInfo = AccountManager.getInstance().getAccountService().getUserInfo(this);

        tabList = new ArrayList<>();

        MainTabBean courseTab = new MainTabBean();
        courseTab.setName("课程");
        tabList.add(courseTab);

        MainTabBean articleTab = new MainTabBean();
        articleTab.setName("文章");
        tabList.add(articleTab);


        // The fragments must exist before the adapter is built, because the adapter and the
        // offscreen limit both read this list.
        fragments = createFragments();

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(getTabTitles(tabList));
        viewpager.setAdapter(pagerAdapter);
        // A limit of 2 keeps up to two pages on each side of the current one, so both tab
        // fragments stay alive while the user switches tabs.
        viewpager.setOffscreenPageLimit(fragments.size());

        mTabLayout.setViewPager(viewpager);
        // Marks tab 0 as selected at start, matching the pager's initial item.
        mTabLayout.onPageSelected(0);

        mMultiStatusView.showContent();
    }

    /**
     * After initView the pager item is 0 or 1, both valid indexes into the two-element fragment
     * list.
     */
    public BaseFragment getCurrentFragment() {
        return getFragment(viewpager.getCurrentItem());
    }

    /**
     * Assigns the field as well as returning it, so getFragment and the adapter see the same list.
     */
    public ArrayList<BaseFragment> createFragments() {
        fragments = new ArrayList<>();
        fragments.add(new MyCourseCollectionListFragment());

        fragments.add(new MyArticleCollectionListFragment());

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
     * Copies the names in list order, so the course and article tabs give their two names in that
     * order. A null list yields an empty title list instead of failing.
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
