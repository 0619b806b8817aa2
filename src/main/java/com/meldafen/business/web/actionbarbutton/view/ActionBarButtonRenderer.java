/*
 * Builds a web page's navigation-bar buttons into a container, either as one view per button or as
 * a single "more" entry that opens a popup holding the buttons. Button clicks from inline views
 * and from the popup, which gets this renderer as its listener, reach onButtonClick, which runs
 * the button's JavaScript in the web view. render stores the list, web view and container in
 * fields that click handling and clear later read, so render must run before any click is handled.
 * clear drops the web view and container and releases the popup.
 */
package com.meldafen.business.web.actionbarbutton.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldafen.business.R;
import com.meldafen.business.drawable.ImageLoaderUtils;
import com.meldafen.business.web.actionbarbutton.data.ActionBarButtonBean;
import com.meldafen.business.web.actionbarbutton.data.ActionBarButtonList;
import com.meldafen.business.web.JsBridgeUtil;

import wendu.dsbridge.DWebView;

/**
 * @Description 导航栏按钮绘制控制
 */
public class ActionBarButtonRenderer implements ActionBarButtonListener {
    /**
     * Last container rendered into; in "more" mode its child 0 is the more entry whose red dot
     * onButtonClick hides.
     */
    private LinearLayout container;
    private DWebView webView;
    private MoreMenuPopup moreMenu;
    public Context context;
    /**
     * List from the latest render; click handlers look buttons up in it by position, so positions
     * always refer to the most recently rendered list.
     */
    public ActionBarButtonList currentList;

    public ActionBarButtonRenderer(Context context) {
        this.context = context;
    }

    public void render(ActionBarButtonList list, LinearLayout container, DWebView webView) {
        this.currentList = list;
        this.webView = webView;
        this.container = container;
        // Drops views from an earlier render so buttons don't pile up when render is called again.
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this.context);
        if (!list.isMoreType()) {
            int index = 0;
            for (final ActionBarButtonBean item : list.getButtons()) {
                final RelativeLayout buttonLayout = (RelativeLayout) inflater.inflate(R.layout.webview_action_bar_button, null);
                container.addView(buttonLayout);
                // Type 0 shows only an icon loaded from src, type 1 shows src as text, and any
                // other type shows the src icon plus getText() as a caption in text2.
                if (item.getType() == 0) {
                    ImageLoaderUtils.loadImage(buttonLayout.getContext(), buttonLayout.findViewById(R.id.icon), item.getSrc());
                    buttonLayout.findViewById(R.id.icon).setVisibility(View.VISIBLE);
                } else if (item.getType() == 1) {
                    ((TextView) buttonLayout.findViewById(R.id.text)).setText(item.getSrc());
                    buttonLayout.findViewById(R.id.text).setVisibility(View.VISIBLE);
                } else {
                    ImageLoaderUtils.loadImage(buttonLayout.getContext(), buttonLayout.findViewById(R.id.icon), item.getSrc());
                    buttonLayout.findViewById(R.id.icon).setVisibility(View.VISIBLE);
                    ((TextView) buttonLayout.findViewById(R.id.text2)).setText(item.getText());
                    buttonLayout.findViewById(R.id.text2).setVisibility(View.VISIBLE);
                }
                if (item.hasRedPoint()) {
                    buttonLayout.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
                }

                // 设置数据
                buttonLayout.setTag(index);
                // 设置点击事件
                buttonLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag holds the button's index set at render time, e.g. the third
                        // button carries 2, so the handler reads its position back from the view.
                        int position = (int) v.getTag();
                        // 执行js事件
                        ActionBarButtonRenderer.this.onButtonClick(position);

                        // 清除小红点
                        ActionBarButtonBean bean = ActionBarButtonRenderer.this.currentList.getButtons().get(position);
                        // The dot is cleared on the bean as well as hidden, so a later render of
                        // the same list no longer shows it.
                        if (bean.hasRedPoint()) {
                            bean.clearRedPoint();
                            v.findViewById(R.id.redpoint).setVisibility(View.INVISIBLE);
                        }
                    }
                });
                index++;
            }
        } else {
            final RelativeLayout moreLayout = (RelativeLayout) inflater.inflate(R.layout.webview_action_bar_button_more, null);
            container.addView(moreLayout);
            // The entry's dot reflects the list as a whole, shown when the list reports any red
            // point.
            if (list.hasRedpoint()) {
                moreLayout.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
            }

            // 更多Popup
            if (moreMenu == null) {
                // The popup is built only once. Later "more" renders reuse it with their own
                // buttons.
                moreMenu = new MoreMenuPopup(this.context);
            }
            // Hands the popup this renderer as its listener, so popup item clicks go through
            // onButtonClick like inline buttons.
            moreMenu.setButtons(list.getButtons(), this);

            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 尽量右对齐
                    moreMenu.showAsDropDown(moreLayout, -moreMenu.getWidth() + (int)(moreLayout.getWidth() * 0.3f), 0);
                }
            });
        }
    }

    @Override
    public void onButtonClick(int position) {
        // Does nothing after clear has set the web view to null.
        if (webView != null && currentList.getButtons().get(position) != null) {
            ActionBarButtonBean bean = currentList.getButtons().get(position);
            JsBridgeUtil.loadUrl(webView, "javascript:" + bean.getJavascript());

            // 清除总红点
            if (currentList.isMoreType() && !currentList.hasRedpoint()) {
                container.getChildAt(0).findViewById(R.id.redpoint).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Call when the host goes away; afterwards clicks are ignored because webView is null, and the
     * next more render builds a new popup.
     */
    public void clear() {
        this.webView = null;
        container = null;
        if (moreMenu != null) {
            moreMenu.release();
            moreMenu = null;
        }
    }
}
