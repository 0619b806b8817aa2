/*
 * Hosts a DWebView that shows an article page from the server, a given URL or given HTML text,
 * below a title bar whose title and like and collect states come from the public fields. initView
 * wires the bar and builds the ArticleApi and the button renderer. It then exposes ActionBarApi to
 * page scripts and only after that starts loading, so setButtons finds the renderer and container
 * already set. Like and collect taps go through onLikeOrCollect, which changes thumbed or
 * collected and redraws through showLikeAndCollect. onDestroy releases the renderer, then the web
 * view.
 */
package com.meldafen.business.web;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.meldafen.R;
import com.meldafen.base.utils.ToastUtils;
import com.meldafen.business.activity.BaseActivity;
import com.meldafen.business.api.service.ArticleApi;
import com.meldafen.business.manager.AccountManager;
import com.meldafen.business.net.wrapper.JsonResponseCallback;
import com.meldafen.business.web.actionbarbutton.data.ActionBarButtonList;
import com.meldafen.business.web.actionbarbutton.view.ActionBarButtonRenderer;

import wendu.dsbridge.DWebView;

/**
 * The web page: an article (by articleId) or the given html (a URL, or HTML text), under a title
 * bar with like and collect buttons and the buttons the page asks for through "actionBar".
 */
@Route(path = "/web/CommonWebViewPage")
public class CommonWebViewActivity extends BaseActivity {

    @Autowired
    public String injectJS;
    @Autowired
    public String articleId;
    @Autowired
    public String html;
    @Autowired
    public String title;
    @Autowired
    public boolean isFullScreen;
    @Autowired
    public boolean collected;
    @Autowired
    public boolean ignoreSkipPage;
    /**
     * Starting like state. onLikeOrCollect flips this field in place, so after each tap or failed
     * call it matches what the button shows.
     */
    @Autowired
    public boolean thumbed;
    @Autowired
    public boolean withHead;

    private DWebView webView;
    private LinearLayout actionBarContainer;
    private TextView btnLike;
    private TextView btnCollect;
    private ActionBarButtonRenderer renderer;
    private ArticleApi articleApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.web_view);
        actionBarContainer = findViewById(R.id.layout_action_bar);
        btnLike = findViewById(R.id.btn_like);
        btnCollect = findViewById(R.id.btn_collect);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLikeOrCollect(true);
            }
        });
        btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLikeOrCollect(false);
            }
        });
        // Like and collect belong to an article; a plain html page has neither.
        if (TextUtils.isEmpty(articleId)) {
            btnLike.setVisibility(View.GONE);
            btnCollect.setVisibility(View.GONE);
        }
        // Runs even when the buttons are hidden, so the views always match the starting flags.
        showLikeAndCollect();
        articleApi = new ArticleApi(this);
        renderer = new ActionBarButtonRenderer(this);

        // Needed for the page's script to run at all, including its call to actionBar.setButtons.
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, links the page follows load inside this view instead of
        // leaving the app for a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptObject(new ActionBarApi(), "actionBar");
        String serverUrl = getString(R.string.server_url);
        if (TextUtils.isEmpty(html)) {
            webView.loadUrl(serverUrl + "/article/detail.html?articleId=" + articleId);
        } else if (html.startsWith("http")) {
            webView.loadUrl(html);
        } else {
            // The server URL is the base, so relative links and images in the given HTML resolve
            // against the server.
            webView.loadDataWithBaseURL(serverUrl, html, "text/html", "utf-8", null);
        }
    }

    private void showLikeAndCollect() {
        btnLike.setSelected(thumbed);
        btnLike.setText(thumbed ? R.string.web_liked : R.string.web_like);
        btnCollect.setSelected(collected);
        btnCollect.setText(collected ? R.string.web_collected : R.string.web_collect);
    }

    /**
     * Flips the like (or collect) state at once and tells the server; a failed call flips it back.
     * A signed-out user is sent to login and the state stays.
     */
    private void onLikeOrCollect(final boolean like) {
        // A signed-out tap only asks for login and returns before any state changes.
        if (!AccountManager.getInstance().getAccountService().isLoggedIn(this)) {
            AccountManager.getInstance().getAccountService().login();
            return;
        }
        // Only failure is handled; on success the optimistic state already shown simply stays.
        JsonResponseCallback cb = new JsonResponseCallback() {
            @Override
            public void onFailure(int code, String message) {
                if (like) {
                    thumbed = !thumbed;
                } else {
                    collected = !collected;
                }
                showLikeAndCollect();
                ToastUtils.show(CommonWebViewActivity.this, message);
            }
        };
        if (like) {
            // Flips first and picks the call from the new value. For example, thumbed false
            // becomes true and sends like; if that fails, onFailure flips it back to false and
            // shows the server's message.
            thumbed = !thumbed;
            if (thumbed) {
                articleApi.like(articleId, cb);
            } else {
                articleApi.unlike(articleId, cb);
            }
        } else {
            collected = !collected;
            if (collected) {
                articleApi.collect(articleId, cb);
            } else {
                articleApi.uncollect(articleId, cb);
            }
        }
        // Redraws at once, before the server answers.
        showLikeAndCollect();
    }

    @Override
    protected void onDestroy() {
        // The renderer is cleared while the web view it was given is still alive; super.onDestroy
        // runs last.
        renderer.clear();
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Registered as "actionBar". The page calls setButtons with the JSON of an ActionBarButtonList,
     * e.g. {"moreType":false,"buttons":[{"type":1,"src":"分享","javascript":"share()"}]}.
     */
    public class ActionBarApi {

        @JavascriptInterface
        public void setButtons(String json) {
            // Android calls JavascriptInterface methods on a background thread, so only the
            // parsing happens here. The views are changed through runOnUiThread.
            final ActionBarButtonList list = JSON.parseObject(json, ActionBarButtonList.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    renderer.render(list, actionBarContainer, webView);
                }
            });
        }
    }
}
