/*
 * The account service contract that modules look up through ARouter. Callers pass their own
 * Context to each call, and the server-backed calls report through AccountEvent posts instead of
 * return values.
 */
package com.meldafen.business.account;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.meldafen.business.account.model.UserInfo;

/**
 * The account service, found through ARouter.
 */
public interface IAccountModuleProvider extends IProvider {

    boolean isLoggedIn(Context context);

    /**
     * Opens the sign-in page.
     */
    void login();

    void logout(Context context);

    void cancelAccount(Context context);

    /**
     * The stored user, or null when signed out.
     */
    UserInfo getUserInfo(Context context);

    /**
     * Fetches the user from the server, stores it and posts AccountEvent 6.
     */
    void refreshUserInfo(Context context);
}
