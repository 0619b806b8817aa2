/*
 * Shows one category's courses as a paged list. initView asks the presenter for page 1, and
 * load-more and error retry both request the current page value; results come back through
 * onDataLoaded for a first load and onMoreDataLoaded for further pages. page becomes 2 after a
 * non-empty first page and grows by one for each non-empty further page. Every callback ends by
 * finishing both the refresh and load-more indicators.
 */
package com.meldafen.module.category.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.meldafen.R;
import com.meldafen.feature.course.adapter.CourseAdapter;
import com.meldafen.feature.course.view.ArticleListView;
import com.meldafen.base.utils.CollectionUtils;
import com.meldafen.business.account.model.UserInfo;
import com.meldafen.business.activity.BaseActivity;
import com.meldafen.business.manager.AccountManager;
import com.meldafen.business.util.StatusBarUtils;
import com.meldafen.business.net.bean.home.CourseBean;
import com.meldafen.business.view.DelayClickListener;
import com.meldafen.business.view.MultipleStatusView;
import com.meldafen.module.setting.recommend.CourseListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 二级分类课程列表
 */
@Route(path = "/course/secondaryListPage")
public class SecondaryCourseListActivity extends BaseActivity implements ArticleListView<CourseBean> {
    /**
     * Next page to request; stays 1 until a first page arrives with data.
     */
    int page = 1;
    private boolean isEmpty = false;
    private boolean loadMoreEnabled = true;
    private List<CourseBean> courseList;
    /**
     * Route parameter injected by ARouter's Autowired support; used as the category key in every
     * presenter request.
     */
    @Autowired
    public String categoryId;
    @Autowired
    public String categoryName;

    @BindView(R.id.bar_status_bar)
    View mStatusBar;

    @BindView(R.id.view_title_bottom_line)
    View mBottomLine;

    @BindView(R.id.tv_title)
    TextView mTitleTextView;

    @BindView(R.id.view_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_smartrefresh)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultiStatusView;

    private CourseAdapter adapter;
    CourseListPresenter presenter;
    private UserInfo userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_recyclerview;
    }

    @OnClick(R.id.img_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarHeight(this, mStatusBar);
        mTitleTextView.setText("二级分类");
        userInfo = AccountManager.getInstance().getAccountService().getUserInfo(this);
        setupListeners();
        adapter = new CourseAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(adapter);

        presenter = new CourseListPresenter(this, this, "");
        // The first request passes true, while load-more and retry pass false.
        presenter.loadData(1, categoryId, true);
    }

    private void setupListeners() {
        mSmartRefreshLayout.setOnLoadMoreListener(new CourseRefreshListener(this));
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(false);
        mMultiStatusView.setOnRetryClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View delayClickView) {
                // Retry asks for the current page value, which is still 1 if no data has ever
                // arrived.
                presenter.loadData(page, categoryId, false);
            }
        });
    }

    @Override
    public void onDataLoaded(boolean success, List<CourseBean> courses) {
        if (!success) {
            // A failed load keeps whatever list is shown; isEmpty records whether nothing has
            // loaded yet.
            isEmpty = (courseList == null);
            mMultiStatusView.showError();
        } else {
            courseList = courses;
            if (!CollectionUtils.isEmpty(courseList)) {
                adapter.setData(courses);
                // Page 1 is now shown, so the next load-more fetches page 2.
                page = 2;
                isEmpty = false;
                mMultiStatusView.showContent();
            } else {
                isEmpty = true;
                mMultiStatusView.showEmpty();
            }
        }
        finishLoading(success);
    }

    @Override
    public void onMoreDataLoaded(boolean success, List<CourseBean> courses) {
        if (success) {
            // Further pages are ignored until a first page has been stored.
            if (courseList != null) {
                // An empty further page only stops the spinner; page is not advanced, so the next
                // pull asks for the same page again.
                if (CollectionUtils.isEmpty(courses)) {
                    finishLoading(success);
                    return;
                }
                // Appends to the stored list and rebinds all of it; e.g. 20 shown plus 20 more
                // gives 40, and page goes from 2 to 3.
                courseList.addAll(courses);
                adapter.setData(courseList);
                page++;
            }
        }
        finishLoading(success);
    }

    private void finishLoading(boolean success) {
        // Both indicators are finished because one helper serves first loads and load-more alike.
        mSmartRefreshLayout.finishRefresh(success);
        mSmartRefreshLayout.finishLoadMore();
    }
}
