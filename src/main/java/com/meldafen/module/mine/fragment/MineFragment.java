/*
 * Drives the "Mine" tab: a profile header, a cache-size label, and rows that open other pages,
 * cancel the account or clean caches. Login state comes from the business AccountManager's account
 * service. The name, phone, avatar and cancel-account row change only through updateUserInfo,
 * which gets null on logged-out paths and the imported AccountManager's stored info on some
 * account events. The fragment registers with the default EventBus in onCreate and unregisters in
 * onDestroy, and handleLoginEvent runs on the main thread in between. Views are bound in
 * onCreateView, so the methods that touch them need the view to exist.
 */
package com.meldafen.module.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meldafen.R;
import com.meldafen.account.AccountManager;
import com.meldafen.app.fragment.contract.FragmentContract;
import com.meldafen.base.thread.AsyncExecutor;
import com.meldafen.base.utils.CacheUtils;
import com.meldafen.base.utils.CollectionUtils;
import com.meldafen.base.utils.ToastUtils;
import com.meldafen.business.account.model.UserInfo;
import com.meldafen.business.config.RouteUrls;
import com.meldafen.business.drawable.ImageLoaderUtils;
import com.meldafen.business.drawable.ImageOptions;
import com.meldafen.business.event.AccountEvent;
import com.meldafen.business.fragment.BaseFragment;
import com.meldafen.business.fragment.BaseNiceDialog;
import com.meldafen.business.fragment.NiceDialogHolder;
import com.meldafen.business.fragment.NiceDialog;
import com.meldafen.business.fragment.ViewConvertListener;
import com.meldafen.business.util.ActivityRouter;
import com.meldafen.business.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements FragmentContract {


    @BindView(R.id.layout_scroll)
    NestedScrollView mScrollLayout;

    @BindView(R.id.bar_status_bar)
    View mStatusBar;

    @BindView(R.id.img_avatar)
    ImageView mAvatarImageView;

    @BindView(R.id.img_back)
    View mBack;

    @BindView(R.id.view_title_bottom_line)
    View mTitleBottomLine;

    @BindView(R.id.tv_title)
    TextView mTitleTextView;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;

    @BindView(R.id.layout_account_cancel)
    View mAccountCancelLayout;

    /**
     * Placeholder and error image are both the default avatar, so a slow or failed avatar download
     * still shows it.
     */
    private ImageOptions defaultAvatarOptions = new ImageOptions.ImageOptionsBuilder().setPlaceholder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).build();



    /**
     * Last value passed to updateUserInfo; null whenever the logged-out display is shown.
     */
    private UserInfo userInfo;


    /**
     * Asks the account service to refresh user info only when logged in. It changes no view
     * itself, so the logged-out display depends on initView or an event calling
     * updateUserInfo(null).
     */
    private void refreshLoginState() {
        if (com.meldafen.business.manager.AccountManager.getInstance().getAccountService().isLoggedIn(getActivity())) {
            com.meldafen.business.manager.AccountManager.getInstance().getAccountService().refreshUserInfo(getActivity());
        }
    }

    private void navigateToLogin() {
        ARouter.getInstance().build("/account/LoginByPhonePage").navigation();
    }


    /**
     * Builds a confirm dialog from dialog_account_cancel and shows it with the child fragment
     * manager, so the dialog belongs to this fragment rather than to the activity.
     */
    private void showAccountCancelDialog() {
        NiceDialog.init().setLayoutId(R.layout.dialog_account_cancel).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(NiceDialogHolder holder, BaseNiceDialog dialog) {
                holder.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                holder.getView(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Login is checked again at confirm time because the state can change
                        // while the dialog is open; the dialog is dismissed whether or not
                        // cancelAccount runs.
                        if (com.meldafen.business.manager.AccountManager.getInstance().getAccountService().isLoggedIn(MineFragment.this.getContext())) {
                            com.meldafen.business.manager.AccountManager.getInstance().getAccountService().cancelAccount(MineFragment.this.getContext());
                        }
                        dialog.dismiss();
                    }
                });

            }
        }).show(getChildFragmentManager());
    }

    /**
     * With null, both text fields show the "(请登录)" login prompt, the avatar resets to the default
     * and the cancel-account row is hidden. Otherwise an empty nickname or mobile shows "--", and
     * the row becomes visible.
     */
    private void updateUserInfo(UserInfo info) {
        userInfo = info;
        if (userInfo == null) {
            mTvName.setText("(请登录)");
            mTvPhone.setText("(请登录)");
            ImageLoaderUtils.loadResource(getContext(),mAvatarImageView,R.drawable.icon_default_avatar);
            mAccountCancelLayout.setVisibility(View.GONE);
        } else {
            if (CollectionUtils.isNotEmpty(userInfo.getNickname())){
                mTvName.setText(userInfo.getNickname());
            }else{
                mTvName.setText("--");
            }

            if (CollectionUtils.isNotEmpty(userInfo.getMobile())){
                mTvPhone.setText(userInfo.getMobile());
            }else{
                mTvPhone.setText("--");
            }
            // With no avatar URL no load is started, and the image view keeps what it already
            // shows.
            if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                ImageLoaderUtils.loadImage(getContext(), mAvatarImageView, userInfo.getAvatar(), defaultAvatarOptions);
            }
            mAccountCancelLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }


    @Override
    public void initView() {
        StatusBarUtils.setStatusBarHeight(getContext(), mStatusBar);
        mTitleTextView.setText("我的");
        mBack.setVisibility(View.GONE);
        mTitleBottomLine.setVisibility(View.GONE);

        // Any failure while measuring the cache falls back to a "0MB" label instead of leaving the
        // layout's text.
        try {
            tvCacheSize.setText(CacheUtils.getTotalCacheSize(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
            tvCacheSize.setText("0MB");
        }

        // Logged-out users get the prompt display at once; for logged-in users this only requests
        // a refresh and updates no view here.
        if (!com.meldafen.business.manager.AccountManager.getInstance().getAccountService().isLoggedIn(getActivity())) {
            updateUserInfo(null);
        } else {
            refreshLoginState();
        }
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        // Resets the scroll to the top so the page opens at its header the next time it becomes
        // visible.
        mScrollLayout.scrollTo(0, 0);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Login state and cache size are read again each time the tab becomes visible, since other
        // pages may change either while it is hidden.
        refreshLoginState();
        try {
            tvCacheSize.setText(CacheUtils.getTotalCacheSize(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
            tvCacheSize.setText("0MB");
        }
    }

    @Override
    public void onStopFragment() {
        super.onStopFragment();
    }



    /**
     * EventBus delivers this on the main thread, so it can touch views directly; events that
     * arrive once mDestroyed is set are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(AccountEvent event) {
        if (event == null || mDestroyed) {
            return;
        }
        // Type 3 only requests a refresh, 2 and 4 show the logged-out state, and 6 and 8 show the
        // info held by the imported AccountManager, a different class from the business
        // AccountManager used elsewhere. Any other type is ignored.
        switch (event.getType()) {
            case 3:
                refreshLoginState();
                break;

            case 2:
            case 4:
                updateUserInfo(null);
                break;

            case 6:
            case 8:
                updateUserInfo(AccountManager.getInstance(getActivity()).getUserInfo());
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here spans the subscription over the fragment's whole lifetime, paired with
        // unregister in onDestroy. EventBus throws if the same subscriber registers twice, so
        // these two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With a null parent, the root's XML layout params are not applied, and the container
        // decides how the view is sized.
        View rootView = inflater.inflate(R.layout.fragment_mine, null);
        // Binding comes before onViewBound so the bound fields are set before any setup uses
        // them.
        ButterKnife.bind(this, rootView);

        onViewBound();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, events would keep reaching a destroyed fragment and the default bus would
        // keep a reference to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also refreshes on resume, so coming back from pages opened by the click handlers reads
        // the account again.
        refreshLoginState();
    }



    /**
     * One handler serves all nine clickable views wired by MineFragment_ViewBinding; an id that no
     * case matches does nothing.
     */
    @OnClick({R.id.img_avatar, R.id.layout_about, R.id.layout_account_cancel, R.id.layout_agreement, R.id.layout_clean, R.id.layout_like, R.id.layout_my_collection, R.id.layout_recent_study,R.id.rl_info_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_avatar:
            case R.id.rl_info_layout:
                // The avatar and the info row share one path: logged-out users go to login, and
                // logged-in users go to the user info page.
                if (!com.meldafen.business.manager.AccountManager.getInstance().getAccountService().isLoggedIn(getActivity())) {
                    navigateToLogin();
                } else {
                    ActivityRouter.route(RouteUrls.getUserInfoUrl(),getContext());
                }
                break;
            case R.id.layout_about:
                ARouter.getInstance().build("/mine/AboutPage").navigation();
                break;
            case R.id.layout_account_cancel://账号注销
                showAccountCancelDialog();
                break;
            case R.id.layout_agreement:
                ARouter.getInstance().build("/mine/UserAgreementPage").navigation();
                break;
            case R.id.layout_clean:
                // Clears app caches synchronously, resets the label, then hands the Glide disk
                // clear to AsyncExecutor, so the toast can show before that clear ends. If
                // clearAllCache throws, the label and toast are skipped and the error is
                // swallowed.
                try {
                    CacheUtils.clearAllCache(getContext());
                    tvCacheSize.setText("0MB");
                    AsyncExecutor.execute(new CacheClearTask(this));
                    ToastUtils.show(getContext(),"缓存清理完成");
                } catch (Exception e) {
                    //ignore
                }
                break;
            case R.id.layout_like:
                ActivityRouter.route(RouteUrls.getMyLikeUrl(),getContext());
                break;
            case R.id.layout_my_collection:
                ActivityRouter.route(RouteUrls.getMyCollectionUrl(),getContext());
                break;
            case R.id.layout_recent_study:
                ActivityRouter.route(RouteUrls.getMyRecentStudyUrl(),getContext());
                break;
        }
    }
}
