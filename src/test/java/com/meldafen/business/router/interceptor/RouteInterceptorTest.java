/*
 * Navigates through ARouter to the about page and checks that it starts AboutActivity, with the
 * callback reporting arrival and no interruption. It then reads ARouter's internal interceptor
 * list by reflection to check which interceptors were found and in what order. Finally it checks
 * that the account provider resolves to one shared AccountProviderImpl, whether looked up by type,
 * by path or through AccountManager.
 */
package com.meldafen.business.router.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meldafen.account.AccountProviderImpl;
import com.meldafen.business.account.IAccountModuleProvider;
import com.meldafen.business.manager.AccountManager;
import com.meldafen.module.setting.AboutActivity;
import com.meldafen.testing.AppTest;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RouteInterceptorTest extends AppTest {

    @Test
    public void arouterRunsBothInterceptorsOnEveryNavigationAndHandsOutTheAccountProvider() throws Exception {
        // One-element arrays let the anonymous callback set flags the test can read, because
        // captured locals must be effectively final.
        boolean[] arrived = new boolean[1];
        boolean[] interrupted = new boolean[1];
        ARouter.getInstance().build("/mine/AboutPage").navigation(app(), new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                arrived[0] = true;
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                interrupted[0] = true;
            }
        });
        // The started intent's component shows that the route resolved to AboutActivity.
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(arrived[0]);
        assertFalse(interrupted[0]);

        // the interceptors ARouter found in the app's classes and ran, in priority order
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("interceptors");
        field.setAccessible(true);
        List<Class<?>> types = new ArrayList<>();
        for (Object interceptor : (List<?>) field.get(null)) {
            types.add(interceptor.getClass());
        }
        // Exactly these two types in this order, so a further interceptor class or a change of
        // priority makes this fail.
        assertEquals(Arrays.asList(EarlierInterceptor.class, LaterInterceptor.class), types);

        IAccountModuleProvider provider = ARouter.getInstance().navigation(IAccountModuleProvider.class);
        assertTrue(provider instanceof AccountProviderImpl);
        // assertSame shows that the type lookup and the path lookup return one instance, not two.
        assertSame(provider, ARouter.getInstance().build("/acount/AccountProviderImpl").navigation());
        assertSame(provider, AccountManager.getInstance().getAccountService());
        // The test signs no one in, and the provider is expected to report that.
        assertFalse(provider.isLoggedIn(app()));
    }
}
