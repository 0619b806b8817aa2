package com.meldafen.business.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.meldafen.business.web.CommonWebViewActivity;
import com.meldafen.testing.AppTest;

import org.junit.Test;

public class ActivityRouterTest extends AppTest {

    @Test
    public void aLinkOpensItsRouteWithTheQueryAsExtras() {
        ActivityRouter.route("meldafen://com.meldafen/web/CommonWebViewPage?articleId=a3&title="
                + Uri.encode("新 特性&更多") + "&collected=true", app());
        Intent page = nextStarted();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("a3", page.getStringExtra("articleId"));
        assertEquals("新 特性&更多", page.getStringExtra("title"));
        assertTrue(page.getBooleanExtra("collected", false));
    }
}
