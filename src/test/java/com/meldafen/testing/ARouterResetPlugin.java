/*
 * Runs before each test's Application is set up. When an earlier test already initialized ARouter,
 * it tears ARouter down so that init can run again.
 */
package com.meldafen.testing;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Robolectric makes a new Application per test in the same class loader: ARouter's statics are
 * reset first, as in a fresh process, so that the Application's ARouter.init runs again.
 */
public class ARouterResetPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ARouter router;
        try {
            router = ARouter.getInstance();
        } catch (InitException notInitializedYet) {
            // getInstance throws until the first init, which means this is the first test in the
            // JVM and there is nothing to reset.
            return;
        }
        // ARouter's destroy acts only in debug mode and otherwise just logs an error, so debug is
        // switched on first.
        ARouter.openDebug();
        router.destroy();
        try {
            // The interceptor service keeps its own static init flag. It is set back to false
            // here, as it would be in a new process.
            Field hasInit = InterceptorServiceImpl.class.getDeclaredField("interceptorHasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the setup at once, rather than letting the
            // tests run with stale router state.
            throw new IllegalStateException(e);
        }
    }
}
