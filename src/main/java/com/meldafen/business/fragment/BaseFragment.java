/*
 * Gives every page one set of show and hide callbacks, whatever drives it: setUserVisibleHint from
 * the pager adapter, onPageShown and onPageHidden from the main screen, and onResume for pages
 * that no pager moves. All three feed setShown(), which acts only after initView() has run and
 * only when the shown state flips, and which fires onFirstUserVisible and onLazyLoad once per
 * fragment instance. The lifecycle overrides pass through to the *Fragment hooks, and onDestroy
 * drops any EventBus registration that registerEventBus() made.
 */
package com.meldafen.business.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the tab and list pages. Each page inflates and binds its own view; the base then runs
 * initView() once per view, relays the lifecycle, and turns pager moves and user-visible hints
 * into show and hide hooks (first show, lazy load).
 */
public abstract class BaseFragment extends Fragment {

    /**
     * True between onPause and onResume.
     */
    protected boolean isPaused;
    /**
     * Set once in onDestroy and never cleared, so late callbacks can see that the page is gone.
     */
    protected boolean mDestroyed;

    private boolean registered;
    private boolean viewInitialized;
    private boolean shown;
    /**
     * firstShown survives onDestroyView while viewInitialized and shown are reset, so a page whose
     * view is rebuilt gets onUserVisible again but never a second onFirstUserVisible or
     * onLazyLoad.
     */
    private boolean firstShown;

    /**
     * Sets up the bound views; runs once per view, after binding.
     */
    protected void initView() {
    }

    protected boolean useEventBus() {
        return false;
    }

    /**
     * Registers on EventBus once, and only when useEventBus() is true.
     */
    protected void registerEventBus() {
        // Nothing in this class calls it, so a page must call it itself; the registered flag makes
        // a repeat call do nothing instead of registering twice.
        if (useEventBus() && !registered) {
            EventBus.getDefault().register(this);
            registered = true;
        }
    }

    /**
     * Called by a page right after ButterKnife.bind; runs initView() if it has not run for this
     * view yet.
     */
    protected void onViewBound() {
        // ButterKnife pages call this after binding, and onViewCreated calls it again afterwards;
        // the flag lets initView() run only on the first of the two calls.
        if (!viewInitialized) {
            viewInitialized = true;
            initView();
        }
    }

    /**
     * With lazy loading on, onLazyLoad() runs on the first show.
     */
    public boolean isLazyLoad() {
        return true;
    }

    public void onLazyLoad() {
    }

    /**
     * Show, hide and lifecycle hooks.
     */
    public void onFirstUserVisible() {
    }

    public void onUserVisible() {
    }

    public void onUserInvisible() {
    }

    public void onStartFragment() {
    }

    public void onResumeFragment() {
    }

    public void onPauseFragment() {
    }

    public void onStopFragment() {
    }

    /**
     * Page settings that pages override; nothing in the app acts on them.
     */
    public boolean shouldRetainState() {
        return true;
    }

    protected boolean needsStatusBarPadding() {
        return true;
    }

    public boolean isImmersive() {
        return true;
    }

    /**
     * Calls from the main screen: sub-tab choice, launcher closed, exit veto, back press (true
     * consumes it), pager scroll state and tab reselection.
     */
    public void selectSubTab(int subTabId) {
    }

    public void onLauncherDismissed() {
    }

    public boolean canExit() {
        return true;
    }

    public boolean handleBackPressed() {
        return false;
    }

    public void onPageScrollStateChanged(int state, int currentItem) {
    }

    public void onTabReselected() {
    }

    public void onPageShown() {
        setShown(true);
    }

    public void onPageHidden() {
        setShown(false);
    }

    /**
     * The pager adapter sets the hint on its current page. Both this and onPageShown/onPageHidden
     * report the same moves, so a hook fires only when the state changes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setShown(isVisibleToUser);
    }

    private void setShown(boolean show) {
        // Hints that arrive before the view exists are dropped here, and onResume picks the state
        // up again by rereading getUserVisibleHint(). Example: page 0 of a pager gets
        // setUserVisibleHint(true) before onCreateView, the call is ignored, and its first show
        // happens in onResume.
        if (!viewInitialized || show == shown) {
            return;
        }
        shown = show;
        // Hiding fires only onUserInvisible and leaves the first-show flag untouched.
        if (!show) {
            onUserInvisible();
            return;
        }
        if (!firstShown) {
            firstShown = true;
            onFirstUserVisible();
            if (isLazyLoad()) {
                onLazyLoad();
            }
        }
        // Runs on every show; on the first show it runs after the first-show hooks.
        onUserVisible();
    }

    /**
     * Runs initView() for a page that does not call onViewBound() itself.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewBound();
    }

    @Override
    public void onStart() {
        super.onStart();
        onStartFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // A page outside a pager, or page 0 of one, gets no pager move, so its show is found here.
        if (getUserVisibleHint()) {
            // Because setShown ignores calls that change nothing, a plain resume of a page that is
            // still shown fires nothing; onUserVisible marks page switches, not returns from the
            // background.
            setShown(true);
        }
        onResumeFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        onPauseFragment();
    }

    @Override
    public void onStop() {
        super.onStop();
        onStopFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view runs initView() again, and its first show counts as a change because both
        // flags start over.
        viewInitialized = false;
        shown = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDestroyed = true;
        // Unregistering happens here and not in onDestroyView, so a registered page keeps
        // receiving events while it has no view, between onDestroyView and the next onCreateView.
        if (registered) {
            EventBus.getDefault().unregister(this);
            registered = false;
        }
    }
}
