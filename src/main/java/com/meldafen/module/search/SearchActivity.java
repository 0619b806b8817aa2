/*
 * Search screen that turns keywords from a SearchKeyLayout into course and article results. The
 * launch extras decide how it starts: with isSearch and text it searches on the first resume, with
 * text alone it only fills the field, and otherwise it opens the keyboard after a delay. Each
 * search checks the network and then goes through SearchResultPresenter, whose callbacks come back
 * through showEmpty and showSearchResult as posted runnables.
 */
package com.meldafen.module.search;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.meldafen.R;
import com.meldafen.base.thread.AsyncExecutor;
import com.meldafen.base.utils.KeyboardUtils;
import com.meldafen.business.activity.BaseActivity;
import com.meldafen.business.drawable.ImageOptions;
import com.meldafen.business.event.DualFlagValue;
import com.meldafen.business.util.StatusBarUtils;
import com.meldafen.business.net.bean.search.SearchBean;
import com.meldafen.business.view.MultipleStatusView;
import com.meldafen.module.home.holder.ArticleListHolder;
import com.meldafen.module.home.holder.CourseListHolder;
import com.meldafen.module.search.presenter.SearchResultPresenter;
import com.meldafen.module.search.view.SearchKeyLayout;
import com.meldafen.module.search.view.SearchResultView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索
 */
@Route(path = "/search/SearchPage")
public class SearchActivity extends BaseActivity implements SearchKeyLayout.SearchListener, SearchResultView {

    @Autowired(name = "searchContent")
    protected String searchContent;

    @Autowired(name = "hint")
    protected String hint;

    @Autowired(name = "isSearch")
    protected boolean isSearch;

    @BindView(R.id.bar_status)
    View mStatusBar;

    @BindView(R.id.layout_search_key)
    SearchKeyLayout mSearchKeyLayout;
    @BindView(R.id.fl_search_empty_data)
    FrameLayout mEmptyDataView;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    ImageOptions mItemImageOptions;
    @BindView(R.id.search_course)
    View mCourseResultLayout;
    @BindView(R.id.search_article)
    View mArticleResultLayout;

    @BindView(R.id.search_result_line1)
    View mSearchResultLine1;

    /**
     * Created on first use by ShowResultsRunnable when a result has courses, then reused by later
     * searches.
     */
    CourseListHolder mCourseHolder;
    ArticleListHolder mArticleHolder;

    /**
     * Set by the first onPause so that onResume applies the launch text only once and not again
     * after returning from another screen.
     */
    private boolean pausedOnce;
    private SearchResultPresenter mPresenter;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    /**
     * Event type 1 searches with the text already in the input, and type 2 searches with the
     * event's data cast to String, so that data must be a String. Other types, and events once the
     * destroyed flag is set, do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(DualFlagValue event) {
        if (event == null || destroyed) return;

        if (event.getType() == 1) {
            if (mSearchKeyLayout != null)
                mSearchKeyLayout.searchFromInput();
        } else if (event.getType() == 2) {
            if (mSearchKeyLayout != null)
                mSearchKeyLayout.searchKeyword((String) event.getData());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public void onReset() {
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public void onBack() {
        KeyboardUtils.hideKeyboard(this);
        SearchActivity.this.finish();
    }

    @Override
    public void onSearch(String keywords) {
        // Without a network the no-network layout fills the status view and the presenter is not
        // called. Otherwise the content is shown again, which clears a no-network state left by an
        // earlier try.
        if (!StatusBarUtils.isNetworkAvailable(this)) {
            mMultipleStatusView.showNoNetwork(R.layout.business_no_network_view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return;
        } else {
            mMultipleStatusView.showContent();
        }
        mPresenter.search(keywords);
    }

    @Override
    protected void initView() {
        mItemImageOptions = new ImageOptions.ImageOptionsBuilder()
                .setCornerRadius(5)
                .setSize((int) getResources().getDimension(R.dimen.cpt_118dp), (int) getResources().getDimension(R.dimen.cpt_118dp))
                .setPlaceholder(R.drawable.bg_product_item_1_1)
                .build();
        StatusBarUtils.setStatusBarHeight(this, mStatusBar);
        ((EditText) findViewById(R.id.edittext_search)).setHint(hint);
        mSearchKeyLayout.setListener(this);
        mPresenter = new SearchResultPresenter(this, this);
        mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry runs the search again for whatever keyword the layout holds at that
                // moment.
                mSearchKeyLayout.search(mSearchKeyLayout.getKeyword(), true);
            }
        });

        // The keyboard opens unless onResume will run an automatic search. For example, isSearch
        // true with text "x" skips it, while isSearch false with the same text still opens it.
        if (!isSearch || TextUtils.isEmpty(searchContent)) {
            showKeyboardDelayed();
        }
    }

    public void showKeyboardDelayed() {
        // The keyboard is shown 500 ms later by ShowKeyboardRunnable, posted on the empty-data
        // view.
        mEmptyDataView.postDelayed(new ShowKeyboardRunnable(this), 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausedOnce = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isSearch chooses between running the search and only placing the text in the field.
        if (!TextUtils.isEmpty(searchContent) && !pausedOnce) {
            if (isSearch)
                mSearchKeyLayout.searchKeyword(searchContent);
            else
                mSearchKeyLayout.fillKeyword(searchContent);
            }

    }

    @Override
    public void showSearchResult(SearchBean bean) {
        // The bean is applied later by ShowResultsRunnable, which is posted through AsyncExecutor,
        // not in this call.
        AsyncExecutor.post(new ShowResultsRunnable(this, bean));
    }

    @Override
    public void showEmpty(boolean show) {
        AsyncExecutor.post(new EmptyVisibilityRunnable(this, show));
    }
}
