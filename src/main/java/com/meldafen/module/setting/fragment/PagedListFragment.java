/*
 * Drives a one-way paged list: page 1 fills it, load-more appends, and pull-to-refresh is off.
 * initView wires the views and creates the presenter before asking for page 1. Results return
 * through onDataLoaded or onMoreDataLoaded, which share the page counter and item list and always
 * end the loading state.
 */
package com.meldafen.module.setting.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldafen.R;
import com.meldafen.base.utils.CollectionUtils;
import com.meldafen.business.fragment.BaseFragment;
import com.meldafen.business.view.DelayClickListener;
import com.meldafen.business.view.MultipleStatusView;
import com.meldafen.feature.course.view.ArticleListView;
import com.meldafen.module.setting.recommend.CourseListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * A paged list of the user's collections or likes, with load more and retry. Subclasses name the
 * adapter and the presenter call of one page.
 */
abstract class PagedListFragment<T> extends BaseFragment implements ArticleListView<T> {
    private SmartRefreshLayout refreshLayout;
    private MultipleStatusView statusView;
    private RecyclerView recyclerView;
    /**
     * Package-visible so subclasses can call it in load; it stays null until initView runs.
     */
    CourseListPresenter presenter;
    /**
     * The next page to request; 2 once the first page is shown.
     */
    private int page = 1;
    /**
     * Null until a non-empty first page arrives, and while it is null later pages are dropped.
     */
    private List<T> items;

    abstract RecyclerView.Adapter getAdapter();

    abstract void showItems(List<T> items);

    /**
     * Requests one page; failures are reported, so the list always leaves its loading state.
     */
    abstract void load(int page);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_recyclerview, container, false);
        refreshLayout = view.findViewById(R.id.layout_smartrefresh);
        statusView = view.findViewById(R.id.multiple_status_view);
        recyclerView = view.findViewById(R.id.view_recycler);
        onViewBound();
        return view;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(getAdapter());
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Reads page when the gesture fires, so it requests whatever page the last success
                // left.
                load(page);
            }
        });
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        statusView.setOnRetryClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View v) {
                // After a failed first load page is still 1, so retry asks for the first page
                // again.
                load(page);
            }
        });
        presenter = new CourseListPresenter(getContext(), this, "");
        load(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onDataLoaded(boolean success, List<T> list) {
        if (!success) {
            statusView.showError();
        } else if (CollectionUtils.isEmpty(list)) {
            statusView.showEmpty();
        } else {
            // Later pages are appended to this same list.
            items = list;
            showItems(items);
            // Set outright rather than incremented, since page 1 is always the one just shown.
            page = 2;
            statusView.showContent();
        }
        finishLoad(success);
    }

    @Override
    public void onMoreDataLoaded(boolean success, List<T> list) {
        // A failed or empty later page changes nothing: page stays put, and the next load-more
        // asks for the same page. After page 2 is appended, page becomes 3.
        if (success && items != null && !CollectionUtils.isEmpty(list)) {
            items.addAll(list);
            showItems(items);
            page++;
        }
        finishLoad(success);
    }

    private void finishLoad(boolean success) {
        // Both finish calls run whichever kind of load just ended, so neither spinner is left
        // running.
        refreshLayout.finishRefresh(success);
        refreshLayout.finishLoadMore();
    }
}
