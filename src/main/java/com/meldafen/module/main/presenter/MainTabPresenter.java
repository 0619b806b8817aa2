/*
 * Builds the main screen's default bottom tabs and turns tab beans into fragments.
 * loadDefaultTabs, which reload also reaches, creates four beans in a fixed order and hands them
 * to publishTabs. publishTabs posts a PublishTabsTask through AsyncExecutor unless destroy has
 * already run. createFragments chooses a fragment for each bean by its showType and tabCode and
 * passes the bean's id, link and name as fragment arguments. The constructor builds HomeApi and
 * MainContentCache on the application context. destroy sets the destroyed flag and drops the view,
 * the API and the context.
 */
package com.meldafen.module.main.presenter;

import android.content.Context;
import android.os.Bundle;

import com.meldafen.R;
import com.meldafen.base.thread.AsyncExecutor;
import com.meldafen.business.api.service.HomeApi;
import com.meldafen.business.fragment.BaseFragment;
import com.meldafen.business.presenter.BasePresenter;
import com.meldafen.module.category.fragment.CategoryFragment;
import com.meldafen.module.find.fragment.ArticleFragment;
import com.meldafen.module.home.fragment.HomeFragment;
import com.meldafen.module.main.bean.MainTabBean;
import com.meldafen.module.main.cache.MainContentCache;
import com.meldafen.module.main.view.OnTabsLoadedListener;
import com.meldafen.module.mine.fragment.MineFragment;

import java.util.ArrayList;
import java.util.List;

public class MainTabPresenter implements BasePresenter {
    //界面回调
    OnTabsLoadedListener view;
    boolean visible;
    //声明上下文的context
    private Context context;
    //是否已销毁
    boolean destroyed;
    //得到数据
    private HomeApi homeApi;
    /**
     * 内容缓存
     */
    private MainContentCache contentCache;

    /**
     * The helpers get the application context, while the context passed in is kept in a field that
     * destroy later sets to null.
     */
    public MainTabPresenter(Context context, OnTabsLoadedListener view) {
        this.context = context;
        //获取ApplicationContext
        Context appContext = context.getApplicationContext();
        //初始化数据
        homeApi = new HomeApi(appContext);
        //创建内容缓存
        contentCache = new MainContentCache(appContext);

        this.view = view;
        //未销毁
        this.destroyed = false;

    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    /**
     * After this runs, publishTabs returns without posting anything.
     */
    @Override
    public void destroy() {
        destroyed = true;
        this.view = null;
        homeApi = null;
        context = null;
    }

    /**
     * fragment 里面的数据类的的初始化
     *
     * @param list
     * @return
     */
    public ArrayList<BaseFragment> createFragments(List<MainTabBean> list) {
        //BaseFragment 列表数据
        ArrayList<BaseFragment> ret = new ArrayList<>();
        // Beans that map to no fragment are skipped, so the result can be shorter than the input
        // and later fragments move up. For example, [showType 0 code 1, showType 1, showType 0
        // code 3] gives [HomeFragment, ArticleFragment].
        for (int i = 0; i < list.size(); i++) {
            BaseFragment fragment = null;
            //创建bundle
            Bundle args = new Bundle();
            //得到底部的标签的数据
            MainTabBean tabBean = list.get(i);
            //判断底部导航的类型
            switch (tabBean.getShowType()) {
                case 0:
                    //0表示在底部导航
                    //底部标签类型
                    switch ("" + tabBean.getTabCode()) {
                        case "1":
                            //底部导航的首页
                            fragment = new HomeFragment();
                            break;
                        case "2":
                            //分类
                            fragment = new CategoryFragment();
                            break;
                        case "3":
                            //文章
                            fragment = new ArticleFragment();
                            break;
                        case "4":
                            //我的
                            fragment = new MineFragment();
                            break;
                        default:
                            fragment = null;
                    }
                    break;

                default:
                    fragment = null;
            }
            //得到对应的标签
            if (fragment != null) {
                //存储标签参数
                args.putLong("key_tab_id", tabBean.getId());
                // These keys are how each fragment receives its tab's id, link and name. For the
                // default tabs the link is null, because loadDefaultTabs never sets redirectUrl.
                args.putString("key_tab_url", tabBean.getRedirectUrl());
                args.putString("key_tab_name", tabBean.getName());

                fragment.setArguments(args);

                ret.add(fragment);
            }
        }
        return ret;
    }

    /**
     * 重新加载标签数据
     *
     * @param b
     */
    public void reload(boolean b) {
        // Rebuilds the same four default tabs and publishes them again.
        loadDefaultTabs(b);
    }

    /**
     * 数据的发布
     *
     * @param list
     */
    private void publishTabs(List<MainTabBean> list) {
        // Once destroyed, no task is posted. Otherwise the task receives both this presenter and
        // the list.
        if (destroyed) {
            return;
        }
        AsyncExecutor.post(new PublishTabsTask(this, list));
    }

    /**
     * 加载默认的的数据
     *
     * @param b
     */
    public void loadDefaultTabs(boolean b) {
        // The order of the adds sets the tab order. Each default tab has showType 0 and an id
        // equal to its tab code, 1 to 4, so createFragments keeps all four. No default tab has id
        // 5, and none has a red point, so MainTabView finds no message tab and uses the plain tab
        // layout for each.
        List<MainTabBean> tabs;
        {
            //初始化数据
            tabs = new ArrayList<>();

            MainTabBean item = new MainTabBean();
            item.setShowType(0);
            item.setTabCode(1);
            item.setId(1);
            //首页数据
            item.setImgResId(R.drawable.icon_home_gray);
            item.setActivationImgResId(R.drawable.icon_home_solid);
            item.setName("首页");
            //将标签数据加入到列表数据里面
            tabs.add(item);

            //分类
            item = new MainTabBean();
            item.setShowType(0);
            item.setTabCode(2);
            item.setId(2);
            //分类数据
            item.setImgResId(R.drawable.icon_classify_gray);
            item.setActivationImgResId(R.drawable.icon_classify_solid);
            item.setName("分类");
            tabs.add(item);

            //文章
            item = new MainTabBean();
            item.setShowType(0);
            item.setTabCode(3);
            item.setId(3);
            item.setImgResId(R.drawable.icon_find_gray);
            item.setActivationImgResId(R.drawable.icon_find_solid);
            item.setName("文章");
            tabs.add(item);

            //我的
            item = new MainTabBean();
            item.setShowType(0);
            item.setTabCode(4);
            item.setId(4);
            item.setImgResId(R.drawable.icon_me_gray);
            item.setActivationImgResId(R.drawable.icon_me_solid);
            item.setName("我的");
            tabs.add(item);
        }
        publishTabs(tabs);
    }
}
