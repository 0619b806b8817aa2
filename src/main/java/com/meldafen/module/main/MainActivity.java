/*
 * Hosts the app's main tab pager. A presenter loads the tab list, onTabsLoaded turns it into
 * fragments behind a ViewPager and tab bar, and a no-network layout with a retry button covers
 * failed loads. An optional launcher view sits over the pager; when it is dismissed, or is not
 * needed, every loaded fragment is notified through onDismissed. Back presses and finish go to the
 * current fragment first, and finish becomes a press-twice-to-background unless allowExit is set.
 * fragments, currentPosition and mViewPager are package-visible because MainPageChangeListener
 * reads and updates them.
 */
package com.meldafen.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.meldafen.R;
import com.meldafen.account.AccountManager;
import com.meldafen.base.utils.PreferenceUtils;
import com.meldafen.base.utils.ToastUtils;
import com.meldafen.business.account.model.UserInfo;
import com.meldafen.business.activity.BaseActivity;
import com.meldafen.business.api.RequestHelper;
import com.meldafen.business.event.AccountEvent;
import com.meldafen.business.event.AlibcLoginEvent;
import com.meldafen.business.fragment.BaseFragment;
import com.meldafen.business.fragment.BaseNiceDialog;
import com.meldafen.business.fragment.NiceDialogHolder;
import com.meldafen.business.fragment.NiceDialog;
import com.meldafen.business.fragment.ViewConvertListener;
import com.meldafen.business.utils.LogUtil;
import com.meldafen.module.main.adapter.MainPagerAdapter;
import com.meldafen.module.main.bean.MainTabBean;
import com.meldafen.module.main.presenter.MainTabPresenter;
import com.meldafen.module.main.view.LauncherListener;
import com.meldafen.module.main.view.OnTabsLoadedListener;
import com.meldafen.module.main.view.MainLauncherView;
import com.meldafen.module.main.view.MainTabView;
import com.meldafen.module.setting.UserAgreementActivity;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/MainPage")
public class MainActivity extends BaseActivity implements OnTabsLoadedListener, LauncherListener {

    /**
     * These extra names match the ones the injector reads. tabId is compared with each page's
     * key_tab_id argument.
     */
    public static final String TAB_ID_KEY = "tabId";
    public static final String SUB_TAB_ID_KEY = "subTabId";

    @BindView(R.id.main_fragment_container)
    ViewPager mViewPager;
    @BindView(R.id.main_tablayout)
    MainTabView mTabView;
    @BindView(R.id.main_launch)
    MainLauncherView mLauncherView;
    @BindView(R.id.layout_no_network)
    FrameLayout mErrorLayout;
    @BindView(R.id.container_main)
    RelativeLayout mRlContainerMain;

    @Autowired(name = TAB_ID_KEY)
    protected int tabId;
    @Autowired(name = SUB_TAB_ID_KEY)
    protected int subTabId;
    @Autowired
    public boolean needShowLaunchView;

    private MainPagerAdapter pagerAdapter;
    /**
     * Page fragments in pager order. The list is replaced on every tab load and read by
     * getFragment and by the page listener.
     */
    ArrayList<BaseFragment> fragments;
    private MainTabPresenter presenter;
    private boolean launchHandled;
    /**
     * Time of the last exit prompt, used for the 2000 ms double-press window in finish.
     */
    private long lastBackPressTime;
    /**
     * Set when a tab load returns null, so the next onResume retries with loadDefaultTabs(false).
     */
    private boolean needReload = false;
    /**
     * Index of the page last reported as shown. MainPageChangeListener updates it when scrolling
     * settles on a different page.
     */
    int currentPosition = 0;
    public boolean allowExit = false;


    private boolean isLoggedIn() {
        return com.meldafen.business.manager.AccountManager.getInstance().getAccountService().isLoggedIn(this);
    }

    private void initAccountSdk() {
        LogUtil.debug(RequestHelper.getRequestParams(getApplicationContext()).toString());
        com.meldafen.business.manager.AccountManager.getInstance().getAccountService().init(getApplicationContext());
    }

    /**
     * Shows a dialog the user cannot cancel by tapping outside. The first button stores
     * isAgreement=true, the flag LaunchActivity checks, and dismisses the dialog. The second
     * button dismisses it and ends the process with System.exit(0).
     */
    private void showAgreementDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_user_agreement)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(NiceDialogHolder holder, final BaseNiceDialog dialog) {
                        TextView textView = (TextView) holder.getView(R.id.tv_agreement);
                        textView.setText(Html.fromHtml(UserAgreementActivity.agreementHtml));
                        holder.getView(R.id.btn_1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PreferenceUtils.getInstance().putBoolean("isAgreement", true);
                                dialog.dismiss();
                            }
                        });

                        holder.getView(R.id.btn_2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                System.exit(0);
                            }
                        });
                    }
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }


    @Override
    protected void initView() {
        // The launcher overlay's visibility follows the injected needShowLaunchView.
        if (needShowLaunchView) {
            mLauncherView.setVisibility(View.VISIBLE);
        } else {
            mLauncherView.setVisibility(View.GONE);
        }

        // fragments starts empty, so getFragment and getCurrentFragment return null until tabs
        // arrive.
        fragments = new ArrayList<>();

        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(new MainPageChangeListener(this));
            mTabView.setupWithViewPager(mViewPager);
        }

        presenter = new MainTabPresenter(this, this);
        presenter.reload(false);


        // With no launcher overlay, onDismissed runs right away. If tabs have not loaded yet,
        // pagerAdapter is null and no fragment is notified.
        if (!needShowLaunchView) {
            onDismissed();
        }

    }

    private void prepareWindow() {

    }

    /**
     * Finds the page whose key_tab_id equals tabId (the int widens to long), switches to it with
     * animation and asks that fragment to select subTabId. If no page matches, the current page
     * stays.
     */
    private void selectTabFromIntent() {
        if (mViewPager == null || pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            BaseFragment page = pagerAdapter.getItem(i);
            long id = page.getArguments().getLong("key_tab_id");
            if (id == tabId) {
                mViewPager.setCurrentItem(i, true);
                BaseFragment fragment = getFragment(i);
                fragment.selectSubTab(subTabId);
                break;
            }
        }
    }

    /**
     * Returns null before any tabs load. The index comes from currentPosition.
     */
    public BaseFragment getCurrentFragment() {
        return getFragment(currentPosition);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return true;
    }

    @OnClick(R.id.no_network_retry_view)
    public void onClick(View view) {
        if (view.getId() == R.id.no_network_retry_view) {
            // The retry button forces a default tab load with argument true.
            presenter.loadDefaultTabs(true);
        }
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismissed() {
        // Every index up to the adapter's count is looked up in fragments, which is the same list
        // that was handed to the adapter.
        launchHandled = true;
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                getFragment(i).onLauncherDismissed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        prepareWindow();
        super.onCreate(savedInstanceState);
    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void finish() {
        // Unless allowExit is set, a fragment whose canExit returns false blocks finishing
        // entirely. Otherwise the first press shows a toast with the app name and records the
        // time, and a second press within 2000 ms moves the task to the background instead of
        // finishing. For example, presses at 0 and 1500 ms send the app to the background, while a
        // press at 2500 ms shows the toast again.
        if (!allowExit) {
            BaseFragment fragment = getCurrentFragment();
            if (fragment != null) {
                if (!fragment.canExit()) {
                    return;
                }
            }

            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                String title = getResources().getString(R.string.app_name);
                ToastUtils.show(this, "再按一次退出" + title);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                moveTaskToBack(true);
            }
        } else {
            super.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The current fragment may consume the back press. If it does not, the default handling
        // normally ends in finish(), which applies the exit rules.
        BaseFragment fragment = getCurrentFragment();
        if (null != fragment) {
            if (fragment.handleBackPressed()) {
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reselects a tab from the tabId and subTabId fields as they currently stand.
        selectTabFromIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // needReload is cleared right after the load is requested. The launcher listener is
        // attached again on every resume.
        if (needReload) {
            presenter.loadDefaultTabs(false);
            needReload = false;
        }

        if (mLauncherView != null) {
            mLauncherView.setListener(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the UMeng share SDK so flows it started from this activity can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onTabsLoaded(List<MainTabBean> tabsList, boolean error) {
        if (mViewPager == null) {
            return;
        }
        // A null list marks a reload for the next resume and shows the no-network layout only when
        // error is false. Any non-null list, even an empty one, hides the layout and rebuilds the
        // fragments, adapter and tabs from scratch.
        if (tabsList == null) {
            needReload = true;
            if (!error) {
                this.mErrorLayout.setVisibility(View.VISIBLE);
            }
            return;
        } else {
            this.mErrorLayout.setVisibility(View.GONE);
        }
        fragments = presenter.createFragments(tabsList);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        mTabView.setPagerAdapter(pagerAdapter);
        mViewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // An offscreen limit equal to the page count keeps every tab's fragment alive.
        mViewPager.setOffscreenPageLimit(fragments.size());

        mTabView.setTabs(tabsList);
    }

    /**
     * Returns null when there are no fragments. On a non-empty list, an index outside 0..size-1
     * throws IndexOutOfBoundsException.
     */
    final BaseFragment getFragment(int index) {
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(index);
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAccountEvent(AccountEvent event) {
        // Events arriving after destruction are ignored. Type 41 clears the stored user info and
        // access token, then posts type 4. Types 3 and 4 do nothing here.
        if (event == null || destroyed) {
            return;
        }
        switch (event.getType()) {
            case 3:
                break;
            case 41:
                AccountManager.getInstance(this).saveUserInfo(new UserInfo());
                AccountManager.getInstance(this).saveAccessToken(null);
                EventBus.getDefault().post(new AccountEvent(4));
                break;
            case 4:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAlibcLoginEvent(AlibcLoginEvent event) {
        if (event == null || destroyed) {
            return;
        }
    }
}
