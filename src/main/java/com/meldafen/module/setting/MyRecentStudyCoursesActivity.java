/*
 * Shows a course list in a vertical RecyclerView. initView sets the title, turns off every pull
 * gesture of the refresh wrapper, and attaches an empty CourseListAdapter. It then starts a
 * background load on AsyncExecutor. showCourses takes a course list and switches the status view
 * between the list and its empty state.
 */
package com.meldafen.module.setting;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meldafen.R;
import com.meldafen.feature.course.helper.CourseStatHelper;
import com.meldafen.feature.courselist.adapter.CourseListAdapter;
import com.meldafen.base.thread.AsyncExecutor;
import com.meldafen.base.utils.CollectionUtils;
import com.meldafen.business.account.model.UserInfo;
import com.meldafen.business.activity.BaseActivity;
import com.meldafen.business.manager.AccountManager;
import com.meldafen.business.util.StatusBarUtils;
import com.meldafen.business.net.bean.home.CourseBean;
import com.meldafen.business.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/mine/MyRecentStudyPage")
public class MyRecentStudyCoursesActivity extends BaseActivity {
    @BindView(R.id.bar_status_bar)
    View mStatusBar;
    @BindView(R.id.view_title_bottom_line)
    View mBottomLine;

    @BindView(R.id.tv_title)
    TextView mTitleTextView;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultiStatusView;
    @BindView(R.id.layout_smartrefresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.view_recycler)
    RecyclerView mRecyclerView;


    private UserInfo userInfo;
    CourseStatHelper statHelper;
    private CourseListAdapter courseAdapter;
    private List<CourseBean> courseList;

    /**
     * Disables refresh, load-more, auto load-more and overscroll drag, so the SmartRefreshLayout
     * acts only as a static container.
     */
    private void initRefreshLayout() {
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(false);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarHeight(this, mStatusBar);
        mTitleTextView.setText("最近学习");

        userInfo = AccountManager.getInstance().getAccountService().getUserInfo(this);

        statHelper = new CourseStatHelper(this);

        // The adapter and layout manager are set before the load starts, because showCourses
        // writes into courseAdapter.
        initRefreshLayout();
        courseAdapter = new CourseListAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setAdapter(courseAdapter);


        loadRecentCourses();
    }

    public void loadRecentCourses() {
        // Hands a RecentCoursesLoader built with this activity to AsyncExecutor, so initView
        // returns without waiting for the data.
        AsyncExecutor.execute(new RecentCoursesLoader(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_recyclerview;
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
     * When CollectionUtils.isEmpty reports the list empty, the empty state is shown and the
     * adapter keeps any earlier rows. Otherwise the adapter data is replaced and the content is
     * shown. The method touches views, so it must run on the main thread.
     */
    public void showCourses(List<CourseBean> courseList) {
        this.courseList = courseList;
        if (!CollectionUtils.isEmpty(courseList)) {
            courseAdapter.setData(courseList);
            mMultiStatusView.showContent();
        } else {
            mMultiStatusView.showEmpty();
        }
    }
}
