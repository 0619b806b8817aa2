/*
 * Phone-and-SMS-code login screen that also registers numbers the server doesn't know. Tapping the
 * code button checks whether the number exists, records the answer in registered, and sends either
 * a login SMS or a register SMS. Tapping confirm repeats the check, then verifies the code against
 * the matching endpoint, shows a register prompt for new numbers, registers them, and finally logs
 * in with the code as the password. Each network step is a separate callback class that calls back
 * into this activity's package-private methods, so the order is: check, verify, optional register,
 * login, navigate.
 */
package com.meldafen.account.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.meldafen.account.AccountManager;
import com.meldafen.account.R;
import com.meldafen.account.VerifyCodeButton;
import com.meldafen.base.utils.KeyboardUtils;
import com.meldafen.base.utils.ToastUtils;
import com.meldafen.business.activity.BaseActivity;
import com.meldafen.business.api.service.UserApi;
import com.meldafen.business.fragment.BaseNiceDialog;
import com.meldafen.business.fragment.NiceDialogHolder;
import com.meldafen.business.fragment.NiceDialog;
import com.meldafen.business.fragment.ViewConvertListener;
import com.meldafen.business.util.ActivityRouter;
import com.meldafen.business.utils.LogUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 登录入口界面
 */
@Route(path = "/account/LoginByPhonePage")
public class LoginByPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mPhoneEditText;
    @BindView(R.id.et_verify)
    EditText mVerifyEditText;
    @BindView(R.id.btn_verifycode)
    VerifyCodeButton mVerifyCodeButton;
    @BindView(R.id.tv_confirm)
    TextView mConfirmTextView;
    @BindView(R.id.iv_phone_recovery)
    ImageView mIvPhoneRecovery;

    /**
     * Route to open after a successful login, taken from the launching Intent's "targetUri" extra.
     * It may be null, in which case navigateToTarget only closes the screen.
     */
    @Autowired
    protected String targetUri;
    /**
     * Created lazily by showProgress and reused afterwards. Only the send-code path shows it; the
     * SMS-sending callbacks and onDestroy dismiss it.
     */
    protected AlertDialog progressDialog;
    private boolean isActive = true;
    /**
     * Created in initView. The callbacks reach the API through this field to issue their follow-up
     * requests.
     */
    UserApi userApi;
    /**
     * True when the last mobile-existence check reported the number as registered.
     * SendCodeCallback and CheckAccountCallback write it; submitLogin and VerifyCodeCallback read
     * it.
     */
    boolean registered;

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        userApi = new UserApi(this);
        // The code button starts disabled. PhoneTextWatcher enables it only while the typed text
        // passes AccountManager.isValidPhone.
        mVerifyCodeButton.setEnabled(false);
        mPhoneEditText.addTextChangedListener(new PhoneTextWatcher(this));
    }

    public void dismissProgress() {
        // Does nothing when the dialog was never created or is already hidden, so callbacks and
        // onDestroy can call it unconditionally.
        if (isProgressShowing()) {
            progressDialog.dismiss();
        }
    }

    protected boolean isProgressShowing() {
        return (progressDialog != null && progressDialog.isShowing());
    }

    /**
     * One handler serves all four views, dispatched by view id. The ids differ, so at most one
     * branch runs per click.
     */
    @OnClick({R.id.btn_verifycode, R.id.btn_back, R.id.tv_confirm, R.id.iv_phone_recovery})
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.tv_confirm) {
            KeyboardUtils.hideKeyboard(this);
            Editable phoneEditable = mPhoneEditText.getText();
            // Null text is passed on as null rather than as an empty string.
            // AccountManager.isValidLoginInput decides whether the pair may be submitted.
            String phone = phoneEditable != null ? phoneEditable.toString() : null;
            Editable verifyEditable = mVerifyEditText.getText();
            String code = verifyEditable != null ? verifyEditable.toString() : null;
            if (AccountManager.isValidLoginInput(this, code, phone)) {
                // Login starts with a fresh existence check even if the code button already ran
                // one, so registered matches the number in the field at confirm time, even if it
                // was edited.
                checkAccountRegistered(phone, code);
            }
        }
        if (id == R.id.btn_verifycode) {
            KeyboardUtils.hideKeyboard(this);
            Editable editable = mPhoneEditText.getText();
            String phone = null;
            if (editable != null) {
                phone = editable.toString();
            }
            // A blank or whitespace-only number gets the empty-number tip. A non-blank number that
            // is invalid falls through to the wrong-number tip below.
            if (phone == null || TextUtils.isEmpty(phone.trim())) {
                ToastUtils.show(LoginByPhoneActivity.this, getResources().getString(R.string.account_empty_phone_number_tips));
                return;
            }
            if (AccountManager.isValidPhone(phone)) {
                // LoginSendCodeCallback or RegisterSendCodeCallback dismisses this dialog once the
                // SMS request answers.
                showProgress();
                sendVerifyCode(phone);
            } else {
                ToastUtils.show(LoginByPhoneActivity.this, getResources().getString(R.string.account_wrong_phone_number_tips));
            }
        }
        if (id == R.id.btn_back) {
            finish();
        }
        if (id == R.id.iv_phone_recovery) {
            // Clearing the field fires PhoneTextWatcher, which disables the code button again.
            mPhoneEditText.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        dismissProgress();
    }

    private void sendVerifyCode(String phone) {
        Map<String, Object> arg = new HashMap<>();
        arg.put("mobile", phone);
        // Sending a code first asks whether the mobile exists. SendCodeCallback then picks the
        // login or the register SMS endpoint from the answer.
        userApi.checkMobileExist(arg, new SendCodeCallback(this, phone));
    }

    private void checkAccountRegistered(String phone, String code) {
        Map<String, Object> arg = new HashMap<>();
        arg.put("mobile", phone);
        userApi.checkMobileExist(arg, new CheckAccountCallback(this, phone, code));
    }

    /**
     * Reached only from the register prompt's OK button. RegisterCallback logs in with the same
     * phone and code once the server reports success.
     */
    final void register(String phone, String code) {
        Map<String, Object> arg = new HashMap<>();
        arg.put("mobile", phone);
        arg.put("verifyCode", code);
        userApi.register(arg, new RegisterCallback(this, phone, code));
    }

    /**
     * Shown when the code verified but the number is not registered. Cancel only closes the
     * dialog; OK registers the number with the already verified code before closing.
     */
    final void showRegisterTips(final String phone, final String code) {
        NiceDialog.init().setLayoutId(R.layout.dialog_register_tips)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(NiceDialogHolder holder, final BaseNiceDialog dialog) {
                        holder.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                register(phone, code);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Picks the verification endpoint from registered: a known number goes to checkLoginAuthCode
     * and a new one to checkRegisterAuthCode. Both use one VerifyCodeCallback, which continues the
     * flow.
     */
    final void submitLogin(String phone, String code) {
        VerifyCodeCallback verifyCodeCallback = new VerifyCodeCallback(this, phone, code);
        if (registered) {
            userApi.checkLoginAuthCode(phone, code, verifyCodeCallback);
        } else {
            userApi.checkRegisterAuthCode(phone, code, verifyCodeCallback);
        }
    }

    /**
     * The verified SMS code is sent as the password field of a password-grant request marked
     * auth_type "sms". LoginCallback stores the token that comes back.
     */
    final void loginWithPassword(String phone, String code) {
        Map<String, Object> arg = new HashMap<>();
        arg.put("username", phone);
        arg.put("password", code);// 密码
        arg.put("auth_type", "sms");
        arg.put("client_id", "YOUR_CLIENT_ID");
        arg.put("client_secret", "YOUR_CLIENT_SECRET");
        arg.put("scope", "ui");
        arg.put("grant_type", "password");
        userApi.login(arg, new LoginCallback(this));
    }


    /**
     * The activity finishes whether or not a target was routed.
     */
    final void navigateToTarget() {
        LogUtil.debug("targetUri" + targetUri);
        if (targetUri != null) {
            // Everything after "&htmlUrl=" is URL-encoded so its own query characters stay inside
            // one parameter; 9 is the length of "&htmlUrl=". For example, "a?b=1&htmlUrl=c?d=2"
            // routes as "a?b=1&htmlUrl=" followed by "c%3Fd%3D2".
            if (targetUri.contains("&htmlUrl=")) {
                String htmlUrl = this.targetUri.substring(this.targetUri.indexOf("&htmlUrl=") + 9);
                String uri = this.targetUri.substring(0, this.targetUri.indexOf("&htmlUrl=") + 9);
                ActivityRouter.route(uri + URLEncoder.encode(htmlUrl), this);
            } else {
                ActivityRouter.route(this.targetUri, this);
            }
        }
        finish();
    }

    private void showProgress() {
        // Built once and made non-cancelable, so a back press can't hide it while the SMS request
        // is pending.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.operation_loading_tips));
            progressDialog.setCancelable(false);
        }
        // Keeps repeated taps from calling show on a dialog that is already visible.
        if (!isProgressShowing()) {
            progressDialog.show();
        }
    }
}
