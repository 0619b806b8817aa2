/*
 * Implements the account service found through ARouter, using AccountManager for local state and
 * UserApi for server calls. Server replies arrive on callbacks, and each outcome updates the store
 * and then posts an AccountEvent on the default EventBus. Screens therefore learn of a sign-out, a
 * cancel or a refreshed user by subscribing, not from return values.
 */
package com.meldafen.account;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.meldafen.business.account.IAccountModuleProvider;
import com.meldafen.business.account.model.UserInfo;
import com.meldafen.business.api.service.UserApi;
import com.meldafen.business.event.AccountEvent;
import com.meldafen.business.net.volley.ResultJsonRequest;
import com.meldafen.business.net.wrapper.JsonResponseCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * The account service, backed by the local AccountManager store and the server's user calls.
 */
@Route(path = "/acount/AccountProviderImpl")
public class AccountProviderImpl implements IAccountModuleProvider {

    @Override
    public void init(Context context) {
        // Every call takes its own Context, so nothing is kept here.
    }

    @Override
    public boolean isLoggedIn(Context context) {
        return AccountManager.getInstance(context).isLoggedIn();
    }

    @Override
    public void login() {
        ARouter.getInstance().build("/account/LoginByPhonePage").navigation();
    }

    /**
     * Signs out on the server, then clears the store and posts AccountEvent 2. The local sign-out
     * happens even when the server call fails, e.g. for a token it no longer knows.
     */
    @Override
    public void logout(final Context context) {
        // A new UserApi per call, which keeps only the application context.
        new UserApi(context).logout(new JsonResponseCallback() {
            @Override
            public void onSuccess(String response) {
                clear(context, 2);
            }

            @Override
            public void onFailure(int code, String message) {
                clear(context, 2);
            }
        });
    }

    /**
     * Cancels the account on the server, then clears the store and posts AccountEvent 4.
     */
    @Override
    public void cancelAccount(final Context context) {
        // Unlike logout, only onSuccess is overridden here to clear the store.
        new UserApi(context).cancelAccount(new JsonResponseCallback() {
            @Override
            public void onSuccess(String response) {
                clear(context, 4);
            }
        });
    }

    @Override
    public UserInfo getUserInfo(Context context) {
        AccountManager store = AccountManager.getInstance(context);
        // The token decides, not the stored user: after clear the store still holds an empty
        // UserInfo, so this check is what yields null.
        return store.isLoggedIn() ? store.getUserInfo() : null;
    }

    /**
     * Stores the fetched user (the token stays) and posts AccountEvent 6. A rejected token posts
     * AccountEvent 41 (session invalid).
     */
    @Override
    public void refreshUserInfo(final Context context) {
        new UserApi(context).fetchUserInfo(new JsonResponseCallback() {
            @Override
            public void onSuccess(String response) {
                // The user is read from the reply's "data" key.
                UserInfo user = JSON.parseObject(response).getObject("data", UserInfo.class);
                AccountManager.getInstance(context).saveUserInfo(user);
                EventBus.getDefault().post(new AccountEvent(6));
            }

            @Override
            public void onFailure(int code, String message) {
                // Other failures post nothing and keep the stored user.
                if (code == ResultJsonRequest.AUTH_FAILURE_CODE) {
                    EventBus.getDefault().post(new AccountEvent(41));
                }
            }
        });
    }

    /**
     * Shared by logout and cancel; eventType tells subscribers which one happened.
     */
    private void clear(Context context, int eventType) {
        AccountManager store = AccountManager.getInstance(context);
        // Overwrites the user with an empty object rather than removing the key.
        store.saveUserInfo(new UserInfo());
        store.saveAccessToken(null);
        // Posted after both writes, so a subscriber reading the store already sees the signed-out
        // state.
        EventBus.getDefault().post(new AccountEvent(eventType));
    }
}
