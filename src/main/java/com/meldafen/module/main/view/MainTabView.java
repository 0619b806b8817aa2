/*
 * A TabLayout that draws the bottom tabs from MainTabBean data. setTabs tags each existing tab
 * with its bean and picks one of two custom layouts depending on the red-point flag. It binds icon
 * and text with position 0 shown as selected, remembers where the id 5 message tab is and adds
 * MainTabSelectionListener. The selection is kept as a tab id, selectedTabId, and
 * getSelectedPosition maps it back to a list index. While attached, the view receives PushEvents
 * from EventBus: a source 4 event raises the unread count and shows the badge unless the message
 * tab is selected. A static flag lets all instances swallow every touch.
 */
package com.meldafen.module.main.view;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldafen.R;
import com.meldafen.business.drawable.ImageLoaderUtils;
import com.meldafen.business.drawable.ImageOptions;
import com.meldafen.business.event.PushEvent;
import com.meldafen.module.main.adapter.MainPagerAdapter;
import com.meldafen.module.main.bean.MainTabBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class MainTabView extends TabLayout {

    //得到数据
    private List<MainTabBean> tabBeans;
    //私有变量的适配器
    MainPagerAdapter pagerAdapter;
    //选择的tab的id
    private long selectedTabId;
    //非选中状态的字体颜色
    private int normalTextColor;
    //选中的状态的voew
    private int selectedTextColor;

    //图片加载数据
    private ImageOptions imageOptions = new ImageOptions.ImageOptionsBuilder().setCornerRadius(5).build();
    /***表示显示的提示数量*/
    private int unreadCount = 0;
    /**
     * 消息tab的下标
     */
    private int messageTabIndex = -1;
    /**
     * 触摸控制,true时拦截页面的触摸事件
     */
    private static boolean touchDisabled;

    /**
     * 将是否忽略页面的触摸事件
     *
     * @param disabled true表示忽略事件触摸时间
     */
    public static void setTouchDisabled(boolean disabled) {
        // The flag is static, so it applies to every MainTabView instance and stays in effect
        // until it is set again.
        touchDisabled = disabled;
    }

    /**
     * Styles the given tab as selected, using the bean stored as its tag. Red-point tabs get a
     * selected background and white title. Other tabs switch to the activation drawable and the
     * selected text color.
     */
    void applyTabSelected(TabLayout.Tab tab) {
        MainTabBean tabData = (MainTabBean) tab.getTag();
        if (tabData != null) {
            Context context = this.getContext();
            if (context instanceof Activity) {
                ((Activity) context).setTitle(tabData.getName());
            }
            // Updated before any styling; handlePushEvent and getSelectedPosition both read this
            // id.
            selectedTabId = tabData.getId();
            View tabView = tab.getCustomView();
            if (tabView != null) {
                if (tabData.isShowRedPoint()) {
                    View bkView = tabView.findViewById(R.id.layout_tab);
                    TextView nameView = tabView.findViewById(R.id.tv_tab_title);
                    if (bkView != null && nameView != null) {
                        //自选中转态
                        bkView.setSelected(true);
                        //非自选择转态
                        nameView.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    GifImageView iconImageView = tabView.findViewById(R.id.tab_icon);
                    if (iconImageView != null) {
                        long id = tabData.getId();

                        setTabIcon(iconImageView.getContext(), iconImageView, tabData.getActivationImgResId());

                        TextView nameTextView = tabView.findViewById(R.id.tab_name);
                        nameTextView.setTextColor(selectedTextColor);
                        if (tabData.isShowRedPoint()) {
                            tabData.clearRedPoint();
                        }
                        // Opening the id 5 message tab hides its badge and sets the count to zero,
                        // so resetTabIcons will not show the badge again.
                        if (id == 5L) {
                            tabView.findViewById(R.id.tv_message).setVisibility(View.INVISIBLE);
                            unreadCount = 0;
                        }
                    }
                }
            }
        }
    }


    /**
     * Returns every tab that has a custom view to its unselected look: the plain icon drawable and
     * the normal text color, or an unselected background for red-point tabs.
     */
    final void resetTabIcons() {
        // 所有tab置为非选中状态
        for (int i = 0; i < this.getTabCount(); i++) {
            TabLayout.Tab tab = getTabAt(i);
            if (tab != null) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    MainTabBean tabData = (MainTabBean) tab.getTag();
                    if (tabData.isShowRedPoint()) {
                        View bkView = tabView.findViewById(R.id.layout_tab);
                        TextView nameView = tabView.findViewById(R.id.tv_tab_title);
                        if (tabData != null && bkView != null && nameView != null) {
                            //自选中转态
                            bkView.setSelected(false);
                            //非自选择转态
                            nameView.setTextColor(getResources().getColor(R.color.text_color191919));
                        }
                    } else {
                        GifImageView iconImageView = tabView.findViewById(R.id.tab_icon);
                        if (tabData != null && iconImageView != null) {
                            long tabId = tabData.getId();

                            iconImageView.setVisibility(View.VISIBLE);

                            setTabIcon(iconImageView.getContext(), iconImageView, tabData.getImgResId());

                            TextView nameTextView = tabView.findViewById(R.id.tab_name);
                            nameTextView.setTextColor(normalTextColor);

                            // For example, after two pushes arrive while another tab is selected,
                            // unreadCount is 2, so the message tab keeps its badge across this
                            // reset.
                            if (tabId == 5L && unreadCount > 0) {
                                tabView.findViewById(R.id.tv_message).setVisibility(VISIBLE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 接受数据监听事件
     *
     * @param pushEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePushEvent(PushEvent pushEvent) {
        // EventBus delivers this on the main thread (ThreadMode.MAIN), so views can be changed
        // here. Only events with source 4 count.
        if (pushEvent != null) {
            //获得来源
            int source = pushEvent.getSource();

            if (source == 4) {
                // 如果当前选中的是消息tab，直接忽略此消息
                if (selectedTabId == 5L) {
                    return;
                }

                // The count keeps growing; the badge depends only on its being above zero.
                unreadCount++;
                showMessageBadge();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here is paired with the unregister in onDetachedFromWindow, so PushEvents
        // arrive only while the view is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the adapter and the bean list along with the EventBus registration.
        pagerAdapter = null;
        tabBeans = null;
        EventBus.getDefault().unregister(this);
    }

    private void showMessageBadge() {
        // Does nothing when no tab has id 5, as with the four default tabs, where messageTabIndex
        // stays -1.
        if (messageTabIndex < 0) {
            return;
        }
        TabLayout.Tab tab = getTabAt(messageTabIndex);
        if (tab == null) {
            return;
        }
        View tabView = tab.getCustomView();
        if (tabView == null) {
            return;
        }
        tabView.findViewById(R.id.tv_message).setVisibility(VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true here takes the gesture away from child views, and onTouchEvent then
        // consumes it, so neither the tabs nor their children react.
        if (this.touchDisabled) {
            // 忽略触摸事件
            return true;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.touchDisabled) {
            return true;
        }

        return super.onTouchEvent(event);
    }


    /**
     * 自身状态
     *
     * @param context
     * @param attrs
     */
    public MainTabView(Context context, AttributeSet attrs) {
        // Each constructor loads both text colors before any tab is bound.
        super(context, attrs);
        //初始化颜色
        loadColors(context);
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化颜色
        loadColors(context);
    }

    /**
     * @param context 上下文
     */
    public MainTabView(Context context) {
        super(context);

        loadColors(context);
    }

    /**
     * 得到当前选中tab所在位置
     *
     * @return
     */
    public int getSelectedPosition() {
        // A linear search by id that needs setTabs to have run first. If nothing matches it
        // returns 0; for example, with selectedTabId still 0 and the default ids 1 to 4, the first
        // tab is returned.
        for (int i = 0; i < tabBeans.size(); ++i) {
            MainTabBean tab = tabBeans.get(i);
            if (tab.getId() == selectedTabId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 初始化数据设置当前的
     *
     * @param tabs
     */
    public void setTabs(List<MainTabBean> tabs) {
        // Binds only tabs that already exist; getTabAt returns null past the tab count, so extra
        // beans are stored but left unbound.
        tabBeans = tabs;

        // Reset so that a list without id 5 clears any earlier index. If several beans have id 5,
        // the last one wins.
        messageTabIndex = -1;

        for (int i = 0; i < tabs.size(); ++i) {
            MainTabBean tabBean = tabs.get(i);
            if (tabBean.getId() == 5L) {
                messageTabIndex = i;
            }

            TabLayout.Tab tab = getTabAt(i);
            if (tab != null) {
                tab.setTag(tabBean);

                if (tabBean.isShowRedPoint()) {
                    tab.setCustomView(R.layout.view_main_quanyi_tab);
                } else {
                    tab.setCustomView(R.layout.view_main_tab);
                }
                View tabContent = tab.getCustomView();
                if (tabContent != null) {
                    bindTab(i, tabBean, tabContent);
                }
            }
        }
        // Added only after every tab has its tag and view, because the listener reads both.
        addOnTabSelectedListener(new MainTabSelectionListener(this));
    }

    /**
     * 设置底部标签的状态 颜色
     *
     * @param context 上下文
     */
    private void loadColors(Context context) {
        // Colors are read from the view's resources once, at construction.
        normalTextColor = getResources().getColor(R.color.main_tab_color_normal);
        selectedTextColor = getResources().getColor(R.color.main_tab_color_selected);
    }

    /**
     * 设置菜单的样式
     *
     * @param position
     * @param tab
     * @param tabItemView
     */
    private void bindTab(int position, MainTabBean tab, View tabItemView) {
        //定义图片的输入值
        GifImageView tabIcon = tabItemView.findViewById(R.id.tab_icon);
        TextView tabName = tabItemView.findViewById(R.id.tab_name);
        //红点样式的tab不在这里处理
        if (tab.isShowRedPoint()) {
            return;
        }
        if (tab == null || tabIcon == null || tabName == null) {
            return;
        }
        Context context = getContext().getApplicationContext();
        // Position 0 starts out selected: it sets the title, records selectedTabId and uses the
        // activation drawable. With the default tabs, selectedTabId starts at 1.
        if (position == 0) {
            Context viewContext = getContext();
            if (viewContext instanceof Activity) {
                ((Activity) viewContext).setTitle(tab.getName());
            }
            selectedTabId = tab.getId();

            setTabIcon(context, tabIcon, tab.getActivationImgResId());

            tabName.setTextColor(selectedTextColor);
        }
        if (position != 0) {
            setTabIcon(context, tabIcon, tab.getImgResId());
            tabName.setTextColor(normalTextColor);
        }

        tabName.setText(tab.getName());
    }

    /**
     * Picks the GIF loader when the URL ends in .gif, ignoring case, so "A.GIF" loads as a GIF.
     * Any exception, including one from a null URL, is swallowed and the icon is left as it was.
     */
    private void loadTabIcon(Context context, final GifImageView tabIcon,
                             String url, final long tabId) {
        boolean isGif = false;
        try {
            if (url.toLowerCase().endsWith(".gif"))
                isGif = true;
            if (isGif) {
                ImageLoaderUtils.loadGif(context, tabIcon, url, imageOptions);
            } else {
                ImageLoaderUtils.loadImage(context, tabIcon, url, imageOptions);
            }
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * 设置tab图标资源
     */
    private void setTabIcon(Context context, ImageView tabIcon, int resId) {
        // The context argument is not read.
        tabIcon.setImageResource(resId);
    }

    /**
     * MainTabSelectionListener reads this field when a tab is reselected, so it must be set before
     * that happens.
     */
    public void setPagerAdapter(MainPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }


    /**
     * Skips a null or empty list and null entries. For each bean it preloads both drawable ids
     * with the shared options, which use a corner radius of 5.
     */
    public void preloadImages(List<MainTabBean> tabData) {
        if (tabData == null || tabData.size() == 0) {
            return;
        }

        Context context = getContext().getApplicationContext();
        for (MainTabBean bean : tabData) {
            if (bean == null) {
                continue;
            }
            ImageLoaderUtils.preload(context, bean.getImgResId(), imageOptions);
            ImageLoaderUtils.preload(context, bean.getActivationImgResId(), imageOptions);
        }
    }
}
