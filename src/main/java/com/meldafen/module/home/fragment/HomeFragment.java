/*
 * Hosts the home tab. onCreateView inflates the layout, reads the tab name from the arguments,
 * binds the views and registers for events; initView then wraps each section view in its holder
 * and creates the presenter, which loads every section. The presenter reports back through the
 * HomeView methods, and each method hands its list to one holder. Banner results also set the
 * loading, error or content state and end any pull-to-refresh. Pull-to-refresh and the retry view
 * reload through the same presenter call, and the visible and dataReady flags together gate
 * presenter.attach on resume.
 */
package com.meldafen.module.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldafen.R;
import com.meldafen.home.presenter.HomePresenter;
import com.meldafen.business.drawable.ImageOptions;
import com.meldafen.business.event.AccountEvent;
import com.meldafen.business.fragment.BaseFragment;
import com.meldafen.business.net.bean.home.ArticleBean;
import com.meldafen.business.net.bean.home.BannerBean;
import com.meldafen.business.net.bean.home.CourseBean;
import com.meldafen.business.net.bean.home.TeacherBean;
import com.meldafen.business.net.bean.tab.MallModuleBean;
import com.meldafen.business.view.DelayClickListener;
import com.meldafen.business.view.MultipleStatusView;
import com.meldafen.module.home.holder.ArticleListHolder;
import com.meldafen.module.home.holder.CourseListHolder;
import com.meldafen.module.home.holder.HomeBannerHolder;
import com.meldafen.module.home.holder.SearchHolder;
import com.meldafen.module.home.holder.TeacherViewHolder;
import com.meldafen.module.home.view.HomeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home首页
 */
public class HomeFragment extends BaseFragment implements HomeView {

    @BindView(R.id.layout_smartrefresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultiStatusView;

    @BindView(R.id.view_home_search)
    RelativeLayout viewHomeSearch;
    @BindView(R.id.view_home_banner)
    LinearLayout viewHomeBanner;
    @BindView(R.id.view_home_course)
    LinearLayout viewHomeCourse;
    @BindView(R.id.view_home_article)
    LinearLayout viewHomeArticle;
    @BindView(R.id.view_home_teacher)
    LinearLayout viewHomeTeacher;

    /**
     * The list holders hide their own section when they are given a null or empty list, so the
     * fragment does not toggle section visibility itself.
     */
    SearchHolder searchHolder;
    HomeBannerHolder bannerHolder;
    TeacherViewHolder teacherHolder;
    CourseListHolder courseHolder;
    ArticleListHolder articleHolder;

    ImageOptions productOptions;

    HomePresenter presenter;

    private boolean initialized = false;
    /**
     * Starts true, so a resume before any visibility callback still counts as visible;
     * onUserInvisible clears it.
     */
    private boolean visible = true;
    public boolean dataReady;
    private String tabName;
    private String searchHint;

    /**
     * 安装监听器
     */
    private void setupListeners() {

        // RefreshListener reaches the presenter through this fragment's field, so a pull uses
        // whatever presenter initView created.
        mSmartRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(false);

        //多种状态切换View 重新加载占位View点击事件
        mMultiStatusView.setOnRetryClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View view) {
                // Retry reloads with false, the same argument that pull-to-refresh uses; only the
                // first load in initView passes true.
                presenter.loadAll(false);
            }
        });
    }

    @Override
    public void initView() {
        productOptions =
                new ImageOptions.ImageOptionsBuilder().setCornerRadius(5)
                        .setSize((int) getContext().getResources().getDimension(R.dimen.cpt_118dp),
                                (int) getContext().getResources().getDimension(R.dimen.cpt_118dp))
                        .setPlaceholder(R.drawable.bg_product_item_1_1)
                        .setCenterCrop()
                        .build();

        Context context = getContext();
        // The holders are created before the presenter and its first load, so the show callbacks
        // find them already set.
        searchHolder = new SearchHolder(viewHomeSearch);
        bannerHolder = new HomeBannerHolder(viewHomeBanner, 0);
        courseHolder = new CourseListHolder(viewHomeCourse, 0);
        articleHolder = new ArticleListHolder(viewHomeArticle, 0);
        teacherHolder = new TeacherViewHolder(viewHomeTeacher, 0);
        // This fixed hint stays until showError replaces it.
        searchHolder.bindHint("大家都在搜:Java");

        setupListeners();

        // tabName comes from the arguments read in onCreateView and stays null when there were
        // none.
        presenter = new HomePresenter(context, this, tabName);

        // The loading state stays until showBanners switches to content or error; the other show
        // methods leave the status view alone.
        mMultiStatusView.showLoading();
        presenter.loadAll(true);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        visible = true;
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        visible = false;
    }

    @Override
    public void showBanners(boolean success, List<BannerBean> result) {
        // On a failure, the error view appears only if no list came back; a non-null list
        // leaves the status view as it is. On success, the list goes to the holder, which
        // hides the banner when the list is null or empty.
        if (!success) {
            if (result == null) {
                mMultiStatusView.showError();
            }
        } else {
            bannerHolder.setBanners(result);
            mMultiStatusView.showContent();
        }
        // This runs on both outcomes, so the refresh indicator ends even when loading fails.
        finishRefresh(success);
    }

    @Override
    public void showMallModules(boolean success, boolean newHasMore, List<MallModuleBean> modules) {

    }

    @Override
    public void showArticles(boolean success, List<ArticleBean> articles) {
        // success is not checked here; the holder hides the list when it is null or empty.
        articleHolder.setArticles(articles);
    }

    @Override
    public void showTeachers(boolean success, List<TeacherBean> teachers) {
        teacherHolder.bindTeachers(teachers);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAccountEvent(AccountEvent event) {
        if (event != null) {
            // Events that arrive while the fragment is paused are dropped here, not queued;
            // isPaused comes from BaseFragment.
            if (!isPaused) {
                event.handle();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's layout params are not resolved against a container.
        View view = inflater.inflate(R.layout.fragment_home, null);

        if (getArguments() != null) {
            tabName = getArguments().getString("key_tab_name");
        }
        //初始化ButterKnife
        ButterKnife.bind(this, view);
        // After registration, AccountEvent posts reach handleAccountEvent on the main thread;
        // useEventBus returns true for this fragment.
        registerEventBus();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the presenter that initView created.
        presenter.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // dataReady is set only in onLazyLoad, so attach happens only after lazy loading has run
        // and the page is visible.
        if (visible && dataReady) {
            presenter.attach(getContext());
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        dataReady = true;
    }

    /**
     * 完成刷新
     *
     * @param success 数据校验
     */
    private void finishRefresh(boolean success) {
        // Only showBanners calls this, so a pull-to-refresh ends when the banner result arrives,
        // whatever the other sections report.
        mSmartRefreshLayout.finishRefresh(success);
    }

    @Override
    public void showCourses(boolean success, List<CourseBean> courses) {
        // success is not checked here; the holder hides the list when it is null or empty.
        courseHolder.setCourses(courses);
    }

    @Override
    public void showError(String errorMsg) {
        // The error text is kept in searchHint and shown as the search box hint. The hint's click
        // handler then passes that same text to the search page.
        searchHint = errorMsg;
        searchHolder.bindHint(errorMsg);
    }

    @Override
    public boolean isImmersive() {
        return false;
    }
}
