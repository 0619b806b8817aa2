/*
 * Opens the update dialog through its ARouter path, with the update info as JSON and a download
 * link, then launches the started Intent as the system would. The optional form must show the
 * version line, the update text and the later button, and the later button must finish it. The
 * forced form must hide the later button and ignore back. Its update button must start a VIEW
 * Intent for the link while the dialog stays open.
 */
package com.meldafen.module.update;

import static com.meldafen.module.mine.fragment.MineFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.meldafen.R;
import com.meldafen.business.net.bean.app.AppUpdateInfoResultBean;
import com.meldafen.testing.AppTest;

import org.junit.Test;

public class ApkUpdateTest extends AppTest {

    /**
     * forceUpdate 0 gives the optional dialog and 1 gives the forced one, as the test uses them.
     */
    private static Activity open(int forceUpdate) {
        AppUpdateInfoResultBean bean = new AppUpdateInfoResultBean();
        bean.setVersionName("1.1.0");
        bean.setUpdateDesc("修复已知问题");
        bean.setForceUpdate(forceUpdate);
        ARouter.getInstance().build("/main/dialog/ApkUpdateActivity")
                .withString("app_update_params", JSON.toJSONString(bean))
                .withString("apk_download_params", "http://127.0.0.1/app.apk").navigation(app());
        // navigation only records the start under Robolectric. nextStarted picks up that Intent
        // and launch builds the activity from it.
        return launch(nextStarted());
    }

    @Test
    public void showsTheVersionAndTextLaterClosesUnlessForcedAndUpdateOpensTheLink() {
        Activity optional = open(0);
        assertTrue(screen(optional).containsAll(java.util.Arrays.asList("发现新版本 1.1.0", "修复已知问题", "以后再说")));
        tap(optional.findViewById(R.id.btn_later));
        assertTrue(optional.isFinishing());

        Activity forced = open(1);
        assertEquals(View.GONE, forced.findViewById(R.id.btn_later).getVisibility());
        // Back on the forced dialog must leave it open, which shows as isFinishing staying false.
        forced.onBackPressed();
        assertFalse(forced.isFinishing());
        tap(forced.findViewById(R.id.btn_update));
        // nextStarted removes this Intent from the queue of started activities, so a later call
        // would not see it again.
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/app.apk", view.getDataString());
        assertFalse(forced.isFinishing());
    }
}
