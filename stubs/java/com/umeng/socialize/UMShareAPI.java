// Small stand-in for the Umeng share and social sign-in service (com.umeng.socialize.UMShareAPI):
// no share or sign-in service is present, so there is nothing to forward results to.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Entry point that receives activity results for the share and sign-in flows.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        // The context is ignored here; the library sets up its one shared instance with it.
        return INSTANCE;
    }

    /** No share or sign-in flow runs, so a result needs no handling. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
