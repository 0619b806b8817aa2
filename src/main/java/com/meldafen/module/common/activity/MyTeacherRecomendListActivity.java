/*
 * Shows a paged list of recommended teachers under a header image of today's recommended teacher.
 * initView sizes that header image from the screen width, sets up the refresh layout and the
 * adapter, then asks the presenter for list page 1 and for the header. List pages come back
 * through onDataLoaded and onMoreDataLoaded, and the header comes back through
 * onTodayTeacherLoaded. TeacherRefreshListener and the retry button read the shared page field to
 * choose which page to request, and page advances only when a non-empty page arrives.
 */
package com.meldafen.module.common.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meldafen.R;
import com.meldafen.feature.course.view.ArticleListView;
import com.meldafen.feature.course.view.TodayTeacherView;
import com.meldafen.feature.teacher.adapter.TeacherAdapter;
import com.meldafen.base.utils.CollectionUtils;
import com.meldafen.base.utils.ScreenUtils;
import com.meldafen.business.account.model.UserInfo;
import com.meldafen.business.activity.BaseActivity;
import com.meldafen.business.drawable.ImageLoaderUtils;
import com.meldafen.business.drawable.ImageOptions;
import com.meldafen.business.manager.AccountManager;
import com.meldafen.business.util.StatusBarUtils;
import com.meldafen.business.net.bean.home.TeacherBean;
import com.meldafen.business.net.bean.home.TodayRecommendTeacher;
import com.meldafen.business.view.DelayClickListener;
import com.meldafen.business.view.MultipleStatusView;
import com.meldafen.module.setting.recommend.CourseListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/teacher/recomendListPage")
public class MyTeacherRecomendListActivity extends BaseActivity implements ArticleListView<TeacherBean>, TodayTeacherView {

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

    @BindView(R.id.layout_today_recommend_teacher)
    View mTodayRecommendTeacher;
    @BindView(R.id.iv_today_teacher)
    ImageView mIvTodayTeacher;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultiStatusView;

    @BindView(R.id.view_recycler)
    RecyclerView mRecyclerView;

    private List<TeacherBean> teachers;
    private UserInfo userInfo;
    private TeacherAdapter adapter;
    private int teacherImageWidth;//今日推荐教师图片
    private int teacherImageHeight;
    private ImageOptions imageOptions;

    /**
     * This is the next list page to request. It becomes 2 after a non-empty first page and then
     * grows by one for each non-empty later page. For example, after pages 1 and 2 have loaded it
     * is 3.
     */
    int page = 1;
    private boolean noMoreData = false;

    private boolean isFirstLoad = true;

    //公共方法处理刷新完成
    private void finishLoad(boolean success) {
        // Both pull states are ended so one helper closes either kind of request. Only
        // finishRefresh receives the success flag.
        mSmartRefreshLayout.finishRefresh(success);
        mSmartRefreshLayout.finishLoadMore();

    }

    private void initListeners() {
        //刷新 加载监听

        mSmartRefreshLayout.setOnLoadMoreListener(new TeacherRefreshListener(this));
        // Unlike on the article and course screens, auto load-more is not switched off here, so
        // the library's default applies.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);

        mSmartRefreshLayout.setEnableOverScrollDrag(false);

        mMultiStatusView.setOnRetryClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View view) {
                // Retry reloads both the current list page and the header, because either request
                // may be the one that failed.
                presenter.loadTeacherList(page, false);
                presenter.loadTodayTeacher(false);
            }
        });
    }




    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarHeight(this, mStatusBar);
        mTitleTextView.setText("讲师推荐");
        userInfo = AccountManager.getInstance().getAccountService().getUserInfo(this);
        // The margin dimension is truncated to whole pixels before it is subtracted from the
        // screen width.
        int margin = (int) getResources().getDimension(R.dimen.cpt_30dp);
        teacherImageWidth = ScreenUtils.getScreenWidth()- margin;//今日推荐教师图片
        // The image keeps a 345 to 89 width-to-height ratio using integer division. For example, a
        // width of 1035 px gives 1035 * 89 / 345 = 267 px height.
        teacherImageHeight = teacherImageWidth * 89 / 345;
        // These options are built once and reused for every load of the today-teacher image.
        imageOptions = new ImageOptions.ImageOptionsBuilder().setCornerRadius(5).setSize(teacherImageWidth, teacherImageHeight).setCenterCrop().build();

        initListeners();
        adapter = new TeacherAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // The activity is passed one more time than on the other list screens, which matches that
        // it also implements TodayTeacherView.
        presenter = new CourseListPresenter(this, this,this, "");
        // These are two separate requests, and nothing here decides which callback arrives first.
        presenter.loadTeacherList(1, true);
        presenter.loadTodayTeacher(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_recomend_list;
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
    public void onDataLoaded(boolean isSuccess, List<TeacherBean> list) {
        if (isSuccess) {
            // This list is extended in place by onMoreDataLoaded, so it must accept addAll. An
            // empty successful list is still stored.
            this.teachers = list;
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
            // On failure, noMoreData is true only when no successful first load has stored a list.
            noMoreData = this.teachers == null;
            mMultiStatusView.showError();
        }
        finishLoad(isSuccess);
    }

    @Override
    public void onTodayTeacherLoaded(boolean isSuccess, TodayRecommendTeacher teacher, String tips) {
        // isSuccess is not consulted. The header is shown only when CollectionUtils reports teacher as
        // non-empty, otherwise it is removed from layout.
        if (CollectionUtils.isNotEmpty(teacher)) {
            mTodayRecommendTeacher.setVisibility(View.VISIBLE);
            // The image is loaded at the width and height computed in initView, with rounded
            // corners and a center crop.
            ImageLoaderUtils.loadImage(this, mIvTodayTeacher, teacher.getUrl(), imageOptions);
        } else {
            mTodayRecommendTeacher.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMoreDataLoaded(boolean isSuccess, List<TeacherBean> list) {
        if (isSuccess) {
            // Later pages are ignored until a first page has been stored, and page is left
            // unchanged.
            if (teachers != null) {
                // An empty page ends the gesture without advancing page, so the next pull asks for
                // the same page again.
                if (CollectionUtils.isEmpty(list)) {
                    finishLoad(isSuccess);
                    return;
                }
                teachers.addAll(list);
                adapter.setData(teachers);
                page++;
            }
        }
        finishLoad(isSuccess);
    }


}
