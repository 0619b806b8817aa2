/*
 * Shows a paged list of recommended courses that grows each time the user pulls up at the end.
 * initView prepares the header, the refresh layout and the adapter, then creates the presenter and
 * asks for page 1. Results come back through onDataLoaded for the first page and through
 * onMoreDataLoaded for each later one. CourseRefreshListener and the retry button share the page
 * field to pick the page they request, and page moves only when a non-empty page comes back.
 */
package com.meldafen.module.common.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

@Route(path = "/course/recomendListPage")
public class MyCourseRecomendListActivity extends BaseActivity implements ArticleListView<CourseBean> {

    CourseListPresenter presenter;

    // [Layer] Fake Head
    @BindView(R.id.bar_status_bar)
    View mStatusBar;
    // [/Layer] Fake Head

    // [Layer] Title Head
    @BindView(R.id.tv_title)
    TextView mTitleTextView;
    @BindView(R.id.view_title_bottom_line)
    View mBottomLine;
    // [/Layer] Title Head

    @BindView(R.id.layout_smartrefresh)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultiStatusView;

    @BindView(R.id.view_recycler)
    RecyclerView mRecyclerView;

    private List<CourseBean> courses;
    private UserInfo userInfo;
    private CourseAdapter adapter;

    /**
     * This is the page the next request asks for. It is 1 at start, 2 after a non-empty first
     * page, and one higher after each non-empty later page. For example, once pages 1 to 3 have
     * arrived it is 4.
     */
    int page = 1;
    private boolean noMoreData = false;

    private boolean isFirstLoad = true;

    //公共方法处理刷新完成
    private void finishLoad(boolean success) {
        // Both the refresh and the load-more animations are stopped, because the same helper
        // closes the first load and each later page. Only the refresh call is told whether the
        // load succeeded.
        mSmartRefreshLayout.finishRefresh(success);
        mSmartRefreshLayout.finishLoadMore();

    }

    private void initListeners() {
        //刷新 加载监听

        mSmartRefreshLayout.setOnLoadMoreListener(new CourseRefreshListener(this));
        // With refresh and auto load-more disabled, only a manual drag past the list end triggers
        // CourseRefreshListener.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);

        mSmartRefreshLayout.setEnableOverScrollDrag(false);

        mMultiStatusView.setOnRetryClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View view) {
                // Retry requests whatever page is current, which is page 1 if the first load never
                // succeeded.
                presenter.loadCourseList(page, false);
            }
        });
    }




    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarHeight(this, mStatusBar);
        mTitleTextView.setText("课程推荐");
        userInfo = AccountManager.getInstance().getAccountService().getUserInfo(this);

        initListeners();
        adapter = new CourseAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // The adapter is set before the presenter exists, because onDataLoaded and
        // onMoreDataLoaded write straight into it.
        presenter = new CourseListPresenter(this, this, "");
        presenter.loadCourseList(1, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_recyclerview;
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataLoaded(boolean isSuccess, List<CourseBean> list) {
        if (isSuccess) {
            // The stored list is grown in place by later pages, so the list handed over here must
            // accept addAll. An empty list is stored as well.
            this.courses = list;
            if (!CollectionUtils.isEmpty(list)) {
                adapter.setData(list);
                page = 2;
                noMoreData = false;
                mMultiStatusView.showContent();
            } else {
                noMoreData = true;
                mMultiStatusView.showEmpty();
            }
        } else {
            // After a failed load, noMoreData is true only when no earlier successful first load
            // has stored a list.
            noMoreData = this.courses == null;
            mMultiStatusView.showError();
        }
        finishLoad(isSuccess);
    }

    @Override
    public void onMoreDataLoaded(boolean isSuccess, List<CourseBean> list) {
        if (isSuccess) {
            // Later pages are discarded while no first page has been stored, and page is left as
            // is.
            if (courses != null) {
                // An empty later page closes the gesture without moving page, so the next pull
                // repeats the same request.
                if (CollectionUtils.isEmpty(list)) {
                    finishLoad(isSuccess);
                    return;
                }
                courses.addAll(list);
                adapter.setData(courses);
                page++;
            }
        }
        finishLoad(isSuccess);
    }

}
