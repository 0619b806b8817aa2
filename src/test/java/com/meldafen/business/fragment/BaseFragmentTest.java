/*
 * Drives a BaseFragment subclass through add, pager visibility changes, detach, attach and remove
 * inside a Robolectric host activity. It checks the order of the lifecycle hooks and the page's
 * EventBus registration. Page appends each hook's name to one list, and the single test compares
 * the whole list at the end, so an extra, missing or reordered call fails it. Page registers with
 * EventBus from onCreateView, so the view being re-created on reattach is what would expose a
 * double registration.
 */
package com.meldafen.business.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meldafen.business.event.AccountEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /** A page that binds and registers in onCreateView, as the app's tab pages do. */
    public static class Page extends BaseFragment {
        /**
         * Every hook appends here in call order, and the test compares the full list, so order
         * counts as much as the number of calls.
         */
        final List<String> hooks = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Runs again after detach and attach, which gives the second "bind" in the expected
            // list.
            hooks.add("bind");
            // Called on every view creation, including the one after reattach; the test passes
            // only if this second call does not register the page twice.
            registerEventBus();
            onViewBound();
            return new FrameLayout(inflater.getContext());
        }

        @Override
        protected boolean useEventBus() {
            // Opts the page into EventBus handling, which the isRegistered checks at the end
            // exercise.
            return true;
        }

        @Subscribe
        public void onEvent(AccountEvent event) {
        }

        @Override
        protected void initView() {
            hooks.add("initView");
        }

        @Override
        public void onFirstUserVisible() {
            hooks.add("first");
        }

        @Override
        public void onLazyLoad() {
            hooks.add("lazy");
        }

        @Override
        public void onUserVisible() {
            hooks.add("visible");
        }

        @Override
        public void onUserInvisible() {
            hooks.add("invisible");
        }
    }

    @Test
    public void initViewOncePerViewFirstShowOnceAndOneRegistration() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = host.getSupportFragmentManager();
        Page page = new Page();
        // commitNow runs the transaction synchronously, so the view exists and the first-show
        // hooks have fired before the visibility calls below.
        fm.beginTransaction().add(android.R.id.content, page).commitNow();
        // the pager's hint and its page-move call report the same moves: each counts once
        page.setUserVisibleHint(false);
        // The hint already reported this hide, so the pair adds a single "invisible".
        page.onPageHidden();
        page.setUserVisibleHint(true);
        // A second report of the same show, so this pair adds a single "visible".
        page.onPageShown();
        // a new view (detach, attach) registers nothing twice and shows again, not for the first time
        fm.beginTransaction().detach(page).commitNow();
        fm.beginTransaction().attach(page).commitNow();
        // Trace: the add gives bind, initView, first, lazy, visible; the hide pair gives one
        // invisible and the show pair one visible; the reattach gives bind, initView and a plain
        // visible, with no second first or lazy.
        assertEquals(Arrays.asList("bind", "initView", "first", "lazy", "visible", "invisible", "visible",
                "bind", "initView", "visible"), page.hooks);
        assertTrue(EventBus.getDefault().isRegistered(page));
        // Removing the fragment has to unregister it; the next assertion checks that.
        fm.beginTransaction().remove(page).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(page));
    }
}
