/*
 * Shows one category's articles in a RecyclerView with paged loading. The category comes from the
 * "key_tab_info" argument that ArticleFragment sets, and initView requests page 1. onRefreshed
 * replaces the whole list and sets the next page to 2. Each load-more, driven through
 * ArticleListRefreshListener, requests pageNumber, and onMoreLoaded appends the results and
 * advances the page. needRefresh marks a failed or empty first load, so that resuming the fragment
 * asks for page 1 again.
 */
package com.meldafen.module.find.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldafen.R;
import com.meldafen.mvp.common.list.ListDataView;
import com.meldafen.feature.article.adapter.ArticleAdapter;
import com.meldafen.mvp.find.presenter.ArticlePresenter;
import com.meldafen.base.utils.CollectionUtils;
import com.meldafen.business.fragment.BaseFragment;
import com.meldafen.business.net.bean.category.CategoryBean;
import com.meldafen.business.net.bean.home.ArticleBean;
import com.meldafen.business.view.DelayClickListener;
import com.meldafen.business.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ArticleListFragment extends BaseFragment implements ListDataView<ArticleBean> {

    @BindView(R.id.layout_smartrefresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultiStatusView;
    @BindView(R.id.view_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_to_top)
    ImageView mBtnToTop;

    ArticlePresenter presenter;
    CategoryBean category;
    /**
     * Next page to request. It is package-private because ArticleListRefreshListener reads it,
     * along with category and presenter.
     */
    int pageNumber = 1;

    private ArticleAdapter adapter;
    private List<ArticleBean> articles;

    /**
     * True while no usable first page exists; each resume then retries page 1.
     */
    private boolean needRefresh = false;
    private boolean visible = true;
    /**
     * Runs from both onResume and onResumeFragment, so one resume can send two requests for page
     * 1.
     */
    private void refreshIfNeeded() {
        if (needRefresh) {
            presenter.loadArticles(1, category.getCategoryId(), false);
        }
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onStartFragment() {
        super.onStartFragment();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        refreshIfNeeded();
        visible = true;
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        visible = false;
    }

    @Override
    public boolean shouldRetainState() {
        return false;
    }
    private void initRefreshLayout() {
        mSmartRefreshLayout.setOnLoadMoreListener(new ArticleListRefreshListener(this));
        // Pull-to-refresh is off and automatic load-more is off, so more pages load only when the
        // user drags up at the bottom.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(false);

        // Retry asks for pageNumber, which stays 1 until a first page has loaded successfully.
        mMultiStatusView.setOnRetryClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View v) {
                presenter.loadArticles(pageNumber, category.getCategoryId(), false);
            }
        });
    }

    /**
     * Both indicators are ended together, so one helper serves the first load and load-more alike.
     */
    private void finishRefresh(boolean success) {
        mSmartRefreshLayout.finishRefresh(success);
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void initView() {
        initRefreshLayout();
        final Context context = getContext();

        adapter = new ArticleAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // The presenter reports back to this fragment through ListDataView; the second argument is
        // passed as null.
        presenter = new ArticlePresenter(context, null, this, "");
        // category must already be set from the arguments in onCreateView; getCategoryId is called
        // on it directly.
        presenter.loadArticles(1, category.getCategoryId(), true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_recyclerview, null);
        if (getArguments() != null) {
            category = (CategoryBean) getArguments().getSerializable("key_tab_info");
        }
        ButterKnife.bind(this, view);

        onViewBound();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfNeeded();
    }

    @Override
    public void onStopFragment() {
        super.onStopFragment();
    }

    @Override
    public void onMoreLoaded(boolean success, List<ArticleBean> articles) {
        // Results are appended only after a first page exists. An empty page appends nothing and
        // leaves pageNumber as it is. For example, with pages 1 to 3 loaded, pageNumber is 4, and
        // an empty reply keeps it at 4.
        if (success && this.articles != null) {
            if (CollectionUtils.isEmpty(articles)) {
                finishRefresh(success);
                return;
            }

            this.articles.addAll(articles);
            adapter.setData(this.articles);

            pageNumber++;
        }
        finishRefresh(success);
    }

    @Override
    public void onRefreshed(boolean success, List<ArticleBean> articles) {
        if (!success) {
            // A failure sets needRefresh only when no list was ever stored, so a list already on
            // screen stays and is not refetched on resume.
            needRefresh = this.articles == null;
            mMultiStatusView.showError();
        } else {
            // Even an empty result is stored, so later load-more replies can be appended to it.
            this.articles = articles;
            if (!CollectionUtils.isEmpty(articles)) {
                adapter.setData(articles);
                // The first page is shown, the next request fetches page 2
                pageNumber = 2;

                needRefresh = false;
                mMultiStatusView.showContent();
            } else {
                // An empty first page shows the empty state and keeps resumes retrying page 1.
                needRefresh = true;
                mMultiStatusView.showEmpty();
            }
        }

        finishRefresh(success);
    }
}
