/*
 * A FrameLayout that inflates the launcher layout, makes it visible and schedules itself to close
 * after 2500 ms through AsyncExecutor. Every constructor goes through setUp. dismiss hides the
 * launcher box and tells the listener, but only on the first call. bindGuideViews wires up a
 * ViewPager of three guide pages, a close button and a dot indicator. onPageSelected shows the
 * close button only on the last page and keeps the selected dot in step with the page.
 * isFirstLaunch reads a one-time preference flag and clears it.
 */
package com.meldafen.module.main.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meldafen.R;
import com.meldafen.base.thread.AsyncExecutor;
import com.meldafen.business.utils.ContextHelper;

/**
 * 快速进来里面界面
 */

public class MainLauncherView extends FrameLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {
    //2.5s 自动关闭
    private static final int AUTO_CLOSE_DELAY = 2500;
    //初始化LauncherListener
    private LauncherListener listener;
    //引导界面布局文件
    int[] guideLayouts = new int[]{
            R.layout.item_guide1_view,
            R.layout.item_guide2_view,
            R.layout.item_guide3_view,
    };
    //引导的父布局文件
    private RelativeLayout guideLayout;
    /**
     * Receives GuidePagerAdapter and reports page changes back to this view.
     */
    private ViewPager guidePager;
    //跳过按钮
    private LinearLayout closeButton;
    //界面的红点
    private LinearLayout dotIndicator;

    /**
     * Found and made visible by bindLauncherView each time setUp runs.
     */
    private RelativeLayout launcherLayout;
    /**
     * Read by setUp and again by AutoCloseRunnable when its time is up, so a later setKeepOpen
     * still counts.
     */
    private boolean keepOpen;


    //是否显示ad页面
    public boolean isKeepOpen() {
        return keepOpen;
    }

    /**
     * Only the guide close button, which bindGuideViews registers, leads to dismiss; clicks from
     * any other id are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //按钮
            case R.id.btn_guide_close:
                //跳转首页
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Every constructor ends in setUp, so inflation and the auto-close timer happen once per
     * instance, whichever constructor runs.
     */
    public MainLauncherView(@NonNull Context context) {
        super(context);
        //初始化界面
        setUp(context);
    }

    public MainLauncherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //初始化界面
        setUp(context);
    }

    public MainLauncherView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化界面
        setUp(context);
    }

    /**
     * This constructor needs API 21 or later because it passes defStyleRes to the superclass.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MainLauncherView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        //初始化界面
        setUp(context);
    }

    /**
     * 创建界面元素
     *
     * @param context 上下文
     */
    private void setUp(Context context) {
        //将view_main_launcher.xml 绑定到当前视图中
        LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.view_main_launcher, this, true);
        //绑定view
        bindLauncherView();
        //是否启动定时自动关闭
        if (!keepOpen) {
            //定时消失视图,默认2.5秒
            scheduleAutoClose(AUTO_CLOSE_DELAY);
        }
    }

    /**
     * 设置是否显示ad页面
     *
     * @param keepOpen
     */
    public void setKeepOpen(boolean keepOpen) {
        // The auto-close scheduled in the constructor reads this when it fires.
        this.keepOpen = keepOpen;
    }

    /**
     * bind guide pages
     */
    private void bindGuideViews(Context context) {
        //父布局文件
        guideLayout = findViewById(R.id.view_main_guide);
        //设置显示
        guideLayout.setVisibility(VISIBLE);
        //绑定跳过按钮linearlayout 布局
        closeButton = findViewById(R.id.btn_guide_close);
        //绑定按钮事件
        closeButton.setOnClickListener(this);
        //绑定界面的dotIndicator
        dotIndicator = findViewById(R.id.view_dot_indicator);
        // Marks the first dot to match the pager's initial page 0. The indicator layout must
        // contain at least one child.
        dotIndicator.getChildAt(0).setSelected(true);
        //viewPager
        guidePager = findViewById(R.id.viewpager_guide);
        //设置对应的adapter
        guidePager.setAdapter(new GuidePagerAdapter(this, context));
        //进行对应的滑动事件
        guidePager.addOnPageChangeListener(this);
    }

    /**
     * Returns true only once per preferences store. The first call reads the default true, writes
     * false and saves, so every later call returns false. The key is used exactly as written.
     */
    private boolean isFirstLaunch(Context context) {
        //声明sp
        ContextHelper sp = ContextHelper.getInstance(context);
        boolean first = sp.getBoolean("guide_first_launvh", true);
        if (first) {
            sp.putBoolean("guide_first_launvh", false);
            sp.save();
        }
        return first;
    }

    /**
     * Bind layout views
     */
    private void bindLauncherView() {
        //ad页面的view
        launcherLayout = findViewById(R.id.view_main_launcher);
        // The launcher layout is made visible on every construction; dismiss hides the enclosing
        // box, not this layout.
        launcherLayout.setVisibility(VISIBLE);
    }

    /**
     * 定时消失视图
     *
     * @param delay
     */
    private void scheduleAutoClose(int delay) {
        // The runnable holds this view and runs after the given number of milliseconds; setUp
        // passes 2500, so it runs after 2.5 s.
        AsyncExecutor.postDelayed(new AutoCloseRunnable(this), delay);
    }

    /**
     * Hide launcher page view.
     */
    public void dismiss() {
        // This check makes dismiss safe to call more than once. Only the first call hides the box
        // and fires onDismissed; a second call sees GONE and does nothing. Without a listener, the
        // box is still hidden.
        if (findViewById(R.id.view_main_launcher_box).getVisibility() != GONE) {
            findViewById(R.id.view_main_launcher_box).setVisibility(GONE);
            if (listener != null) {
                listener.onDismissed();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The null checks cover the case where bindGuideViews has not run.
     */
    @Override
    public void onPageSelected(int position) {
        if (closeButton != null) {
            // With three guide layouts, only position 2 shows the button, fading it in over 300
            // ms. Other pages hide it and reset alpha to 0 at once, so the next fade-in starts
            // from transparent.
            if (position == guideLayouts.length - 1) {
                closeButton.setVisibility(VISIBLE);
                closeButton.animate().alpha(1.0f).setDuration(300).start();
            } else {
                closeButton.setVisibility(GONE);
                closeButton.animate().alpha(0.f).setDuration(0).start();
            }
        }

        if (dotIndicator != null) {
            for (int j = 0; j < dotIndicator.getChildCount(); ++j) {
                // Each dot is selected only when its index equals the page. For example, position
                // 1 selects child 1 and clears children 0 and 2.
                dotIndicator.getChildAt(j).setSelected(position == j);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * May be set after construction; dismiss checks for null before calling it.
     */
    public void setListener(LauncherListener listener) {
        this.listener = listener;
    }
}
