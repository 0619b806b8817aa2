/*
 * Signs a user in, opens the first listed article through ActivityRouter and checks the title, the
 * like and collect buttons, and the URL loaded in the WebView. It also checks that flipping like
 * and collect is saved on the server and shows again on a new page. JavaScript does not run under
 * Robolectric, so the test fetches the page HTML itself and pulls out the argument the page passes
 * to actionBar.setButtons. It then calls the registered interface directly and checks the buttons
 * it builds and the javascript: URLs they load.
 */
package com.meldafen.business.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.meldafen.R;
import com.meldafen.business.api.service.ArticleApi;
import com.meldafen.business.config.WebUrls;
import com.meldafen.business.net.bean.home.ArticleBean;
import com.meldafen.business.util.ActivityRouter;
import com.meldafen.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonWebViewTest extends AppTest {

    /** The first article of the list, as the signed-in user sees it on the server. */
    private static ArticleBean firstArticle() {
        // The lambda sends the list request for category null, page 1, with the given callback,
        // and call returns the reply as a string.
        String json = call(cb -> new ArticleApi(app()).getArticleListByCategory(null, 1, cb));
        // The articles are the data field of the reply; only the first is used, so an empty list
        // throws here.
        return JSON.parseArray(JSON.parseObject(json).getString("data"), ArticleBean.class).get(0);
    }

    private static CommonWebViewActivity open(ArticleBean article) {
        // Goes through the same URL routing the app uses, then launches the activity from the
        // intent that routing started.
        ActivityRouter.route(WebUrls.getArticleDetailUrl(article), app());
        return launch(nextStarted());
    }

    @Test
    public void anArticleShowsItsStateFlipsItAndRendersTheButtonsThePageAsksFor() throws Exception {
        signIn("13900000215");
        CommonWebViewActivity page = open(firstArticle());
        assertTrue(screen(page).containsAll(Arrays.asList("Java 17 新特性一览", "点赞", "收藏")));
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.web_view));
        String url = web.getLastLoadedUrl();
        // The loaded URL is the server base plus the article page path and the first article's id.
        assertEquals(app().getString(R.string.server_url) + "/article/detail.html?articleId=a1", url);

        page.findViewById(R.id.btn_like).performClick();
        page.findViewById(R.id.btn_collect).performClick();
        assertTrue(screen(page).containsAll(Arrays.asList("已点赞", "已收藏")));
        // Each check fetches the list again, so this waits until the server reports both flags,
        // not just until the buttons change.
        assertTrue(waitFor(() -> firstArticle().isThumbed() && firstArticle().isCollected()));
        // A fresh page built from the reloaded article shows the saved state.
        assertTrue(screen(open(firstArticle())).containsAll(Arrays.asList("已点赞", "已收藏")));

        // JavaScript does not run here: call the page's "actionBar" object with what the page passes.
        String html;
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes the scanner return the whole stream as one token.
            html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        // Non-greedy capture of the single-quoted argument to the first setButtons call in the
        // HTML.
        Matcher asked = Pattern.compile("actionBar\\.setButtons\\('(.*?)'\\)").matcher(html);
        assertTrue(asked.find());
        // The object the activity registered under the name actionBar; calling it does what the
        // page's script would do.
        CommonWebViewActivity.ActionBarApi actionBar = (CommonWebViewActivity.ActionBarApi) web.getJavascriptInterface("actionBar");
        actionBar.setButtons(asked.group(1));
        ViewGroup bar = page.findViewById(R.id.layout_action_bar);
        // Polled until the bar holds exactly the one button the page asked for.
        assertTrue(waitFor(() -> texts(bar).equals(Arrays.asList("回到顶部"))));
        bar.getChildAt(0).performClick();
        // The button's action is loaded as a javascript: URL, so it shows up as the last loaded
        // URL.
        assertTrue(waitFor(() -> "javascript:window.scrollTo(0, 0)".equals(web.getLastLoadedUrl())));

        // a second "more" list replaces the first one's items in the popup
        actionBar.setButtons("{'moreType':true,'buttons':[{'text':'分享','javascript':'share()'}]}");
        // Sent right after the first list; only this list's item may be in the popup, so the items
        // are replaced, not appended.
        actionBar.setButtons("{'moreType':true,'buttons':[{'text':'举报','javascript':'report()'}]}");
        bar.getChildAt(0).performClick();
        // The popup opened by the more button, the latest one Robolectric recorded for the app.
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        assertEquals(Arrays.asList("举报"), texts(menu.getContentView()));
        ((ViewGroup) menu.getContentView()).getChildAt(0).performClick();
        assertTrue(waitFor(() -> "javascript:report()".equals(web.getLastLoadedUrl())));
    }
}
