/*
 * Screen for redeeming a code against one course. The course arrives by router injection into
 * courseBean, and initView shows it read-only through a CourseInfoHolder. The redeem button checks
 * the entered code, then passes it with the course id to CourseBuyPresenter.redeem. onRedeemResult
 * receives the outcome through the CourseBuyView interface: on success it posts a MessageEvent and
 * closes the screen, and on failure it only shows a message.
 */
package com.meldafen.module.course.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.meldafen.R;
import com.meldafen.mvp.course.presenter.CourseBuyPresenter;
import com.meldafen.mvp.course.view.CourseBuyView;
import com.meldafen.base.utils.KeyboardUtils;
import com.meldafen.base.utils.CollectionUtils;
import com.meldafen.base.utils.ToastUtils;
import com.meldafen.business.activity.BaseActivity;
import com.meldafen.business.event.MessageEvent;
import com.meldafen.business.util.StatusBarUtils;
import com.meldafen.business.net.bean.home.CourseBean;
import com.meldafen.module.common.holder.CourseInfoHolder;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/course/buyPage")

public class CourseBuyActivity extends BaseActivity implements CourseBuyView {
    @BindView(R.id.bar_status_bar)
    View mStatusBar;
    @BindView(R.id.tv_title)
    TextView mTitleTextView;
    @BindView(R.id.et_redeem_code)
    EditText mRedeemCode;
    @BindView(R.id.course_info)
    View mCourseInfo;

    CourseInfoHolder courseInfoHolder;


    private CourseBuyPresenter presenter;

    @Autowired
    CourseBean courseBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_buy;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarHeight(this, mStatusBar);
        mTitleTextView.setText("获取视频观看权限");

        // The presenter gets this activity both as context and as the CourseBuyView that receives
        // onRedeemResult.
        presenter = new CourseBuyPresenter(this, this, "");
        courseInfoHolder = new CourseInfoHolder(mCourseInfo, 0);
        // The holder only displays the course here; taps on it are turned off.
        courseInfoHolder.setClickable(false);

        // The course is bound only when CollectionUtils.isNotEmpty accepts the injected bean;
        // otherwise the info area stays unfilled.
        if (CollectionUtils.isNotEmpty(courseBean)) {
            courseInfoHolder.bindData(courseBean);
        }
    }

    @OnClick({R.id.img_back, R.id.tv_redeem})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_redeem:
                // The keyboard is hidden before validating, so the toast is not covered.
                KeyboardUtils.hideKeyboard(this);
                // Trimming first means a code of only spaces counts as empty and gets the
                // empty-code toast.
                String exchage = mRedeemCode.getText().toString().trim();
                if (TextUtils.isEmpty(exchage)) {
                    ToastUtils.show(this, "兑换码不能为空");
                    break;
                }
                // Codes shorter than 6 characters are rejected locally with no request; for
                // example "ab12c" (5 characters) only shows a toast.
                if (exchage.length() < 6) {
                    ToastUtils.show(this, "优惠券不可用");
                    break;
                }

                presenter.redeem(exchage, courseBean.getCourseId());
                break;
        }
    }

    @Override
    public void onRedeemResult(boolean success, String msg) {
        if (success) {
            ToastUtils.show(this, "购买成功");
            // The event is posted before finish so that subscribers elsewhere learn of the
            // purchase; the value 1 is what those subscribers receive.
            EventBus.getDefault().post(new MessageEvent(1));
            finish();
        } else {
            // A failure with an empty or null message shows nothing, and the screen stays open for
            // another attempt.
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.show(this, msg);
            }
        }
    }
}
