/*
 * Eager singleton that gets the account service from ARouter by its interface; each
 * getAccountService() call asks ARouter again rather than caching the result.
 */
package com.meldafen.business.manager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meldafen.business.account.IAccountModuleProvider;

/**
 * Gives access to the account service.
 */
public class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public IAccountModuleProvider getAccountService() {
        return ARouter.getInstance().navigation(IAccountModuleProvider.class);
    }
}
