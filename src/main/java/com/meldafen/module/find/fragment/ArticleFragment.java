/*
 * Top-level article page that turns a category list into tabs. initView shows the loading state
 * and asks ArticlePresenter for categories. onCategoriesLoaded then adds a leading "all" category,
 * builds one ArticleListFragment per category, and pages them in a ViewPager tied to a
 * SlidingTabLayout. onCreateView must run before initView, because it reads the tab name the
 * presenter is built with. The presenter lives from initView until onDestroy.
 */
package com.meldafen.module.find.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldafen.R;
import com.meldafen.mvp.find.presenter.ArticlePresenter;
import com.meldafen.base.utils.CollectionUtils;
import com.meldafen.business.fragment.BaseFragment;
import com.meldafen.business.util.StatusBarUtils;
import com.meldafen.business.net.bean.category.CategoryBean;
import com.meldafen.business.net.bean.home.ArticleBean;
import com.meldafen.business.view.DelayClickListener;
import com.meldafen.business.view.MultipleStatusView;
import com.meldafen.home.callback.HomeDataCallback;
import com.meldafen.module.main.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ArticleFragment extends BaseFragment  implements HomeDataCallback {

    @BindView(R.id.bar_status_bar)
    View mStatusBar;
    @BindView(R.id.tv_title)
    TextView mTitleTextView;
    @BindView(R.id.img_back)
    View mBack;

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultiStatusView;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.nest_scrollview)
    NestedScrollView mNestScrollview;
    @BindView(R.id.view_title_bottom_line)
    View mTitleBottomLine;

    private String tabName;
    private LinearLayoutManager layoutManager;

    private ArticlePresenter presenter;
    private List<CategoryBean> categories;


    private boolean pendingLoad = false;
    /**
     * Tracks the fragment-level lifecycle: set in onResumeFragment and cleared in onPauseFragment.
     */
    private boolean resumed = true;
    /**
     * Set true by onStopFragment; nothing in this class sets it back to false.
     */
    public boolean stopped;
    /**
     * Read by getCurrentFragment; this class never changes it from 0, so that call returns the
     * first ("all") page.
     */
    private int currentIndex = 0;

    private TabPagerAdapter pagerAdapter;

    /**
     * The retry button reloads categories with false, whereas the first load in initView passes
     * true.
     */
    private void initStatusView() {
        mMultiStatusView.showLoading();
        mMultiStatusView.setOnRetryClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View v) {
                presenter.loadCategories(false);
            }
        });
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarHeight(getContext(), mStatusBar);
        mTitleTextView.setText("文章");
        mBack.setVisibility(View.GONE);
        mTitleBottomLine.setVisibility(View.GONE);
        Context context = getContext();
        initStatusView();

        // tabName was read from the arguments in onCreateView; it stays null if no arguments were
        // given.
        presenter = new ArticlePresenter(context, this, tabName);
        presenter.loadCategories(true);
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
        resumed = true;
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        resumed = false;
    }

    @Override
    public boolean shouldRetainState() {
        return false;
    }

    public BaseFragment getCurrentFragment() {
        return getFragment(currentIndex);
    }

    /**
     * Returns an empty list for null input. Names keep the list order, so tab titles line up with
     * the pages createFragments builds from the same list.
     */
    public List<String> getCategoryNames(List<CategoryBean> categories) {
        List<String> categoryNames = new ArrayList<>();
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                categoryNames.add(categories.get(i).getCategoryName());
            }
        }

        return categoryNames;
    }

    /**
     * Returns null while no pages exist. Otherwise position must be within 0 to size-1, or the
     * list access throws IndexOutOfBoundsException.
     */
    public BaseFragment getFragment(int position) {
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(position);
        } else {
            return null;
        }
    }

    /**
     * Replaced as a whole by createFragments each time categories arrive, so older page instances
     * are dropped from it.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    /**
     * Each page receives its CategoryBean under "key_tab_info", the key ArticleListFragment reads
     * in onCreateView. Page i therefore shows categories.get(i).
     */
    public ArrayList<BaseFragment> createFragments(List<CategoryBean> categories) {
        fragments = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            CategoryBean category = categories.get(i);
            BaseFragment fragment = new ArticleListFragment();
            Bundle args = new Bundle();
            args.putSerializable("key_tab_info", category);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        return fragments;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the caller attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_article, null);
        if (getArguments() != null) {
            tabName = getArguments().getString("key_tab_name");
        }
        // Views must be bound before onViewBound, because initView uses them.
        ButterKnife.bind(this, view);

        onViewBound();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the presenter created in initView.
        presenter.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStopFragment() {
        super.onStopFragment();
        stopped = true;
    }

    @Override
    public void onArticlesLoaded(boolean success, boolean fromLocal, List<ArticleBean> articles) {

    }

    /**
     * The first success builds the tabs. A later failure leaves the existing tabs in place; the
     * error view appears only when no categories have ever loaded.
     */
    @Override
    public void onCategoriesLoaded(boolean success, boolean fromLocal, List<CategoryBean> categories) {
        if (!success) {
            if (this.categories == null) {
                mMultiStatusView.showError();
            }
        } else {
            // An "all" tab always comes first
            CategoryBean category = new CategoryBean();
            category.setCategoryName("全部");

            // A null or empty result still produces a single "all" tab rather than the empty or
            // error state.
            if (CollectionUtils.isEmpty(categories)) {
                categories = new ArrayList<>();
            }

            // Inserting at index 0 changes the list passed in, so the caller's list gains the
            // extra entry too.
            categories.add(0, category);

            this.categories = categories;

            fragments = createFragments(this.categories);

            // A new adapter replaces any previous one, so a repeated successful load rebuilds
            // every page.
            pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
            pagerAdapter.setFragments(fragments);
            pagerAdapter.setTitles(getCategoryNames(this.categories));

            viewpager.setAdapter(pagerAdapter);

            // The limit equals the page count, so every page stays alive off-screen. For example,
            // 4 categories plus "all" keep 5 pages loaded at once.
            viewpager.setOffscreenPageLimit(fragments.size());

            mTabLayout.setViewPager(viewpager);
            // Selecting the tab explicitly makes the tab strip show the first page as current.
            mTabLayout.onPageSelected(0);

            mMultiStatusView.showContent();
        }
    }
}
