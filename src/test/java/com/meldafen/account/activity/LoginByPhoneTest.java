/*
 * Checks phone login end to end against the test server. Tapping the profile tab's info row while
 * logged out opens LoginByPhoneActivity. Local checks reject an empty or malformed number, a wrong
 * code is refused, and the right code signs up the new number and fills in the profile name. After
 * the saved token is cleared, a second login started through the router with a targetUri goes
 * straight to that page.
 */
package com.meldafen.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.meldafen.module.mine.fragment.MineFragmentTest.tap;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meldafen.R;
import com.meldafen.account.AccountManager;
import com.meldafen.business.api.service.UserApi;
import com.meldafen.module.setting.AboutActivity;
import com.meldafen.module.mine.fragment.MineFragmentTest;
import com.meldafen.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginByPhoneTest extends AppTest {

    @Test
    public void profilePromptSignsUpANewNumberAndAKnownNumberLogsStraightInToItsTarget() {
        String phone = "13905000001";
        server();
        Fragment mine = MineFragmentTest.openProfileTab();
        TextView name = mine.getView().findViewById(R.id.tv_name);
        tap(mine.getView().findViewById(R.id.rl_info_layout));
        LoginByPhoneActivity login = launch(nextStarted());

        tap(login.mConfirmTextView);
        // Confirming with no number fails in the activity before any request is made.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // With only seven digits the code button stays disabled, and confirming still gives the
        // format error rather than a code check.
        login.mPhoneEditText.setText("1390500");
        assertFalse(login.mVerifyCodeButton.isEnabled());
        login.mVerifyEditText.setText("123456");
        tap(login.mConfirmTextView);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        login.mPhoneEditText.setText(phone);
        tap(login.mVerifyCodeButton);
        // The code is read from the server's record of what it sent to this number.
        assertTrue(waitFor(() -> server().lastSmsCode(phone) != null));
        String code = server().lastSmsCode(phone);
        // This guarantees a wrong code: if the server sent 000000 the test types 111111, and
        // otherwise it types 000000.
        login.mVerifyEditText.setText(code.equals("000000") ? "111111" : "000000");
        tap(login.mConfirmTextView);
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        login.mVerifyEditText.setText(code);
        tap(login.mConfirmTextView);
        // A new number gets a dialog fragment once the code is accepted, and its btn_ok finishes
        // the login.
        assertTrue(waitFor(() -> login.getSupportFragmentManager().getFragments().size() > 0));
        tap(login.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.btn_ok));
        assertTrue(waitFor(login::isFinishing));
        assertTrue(waitFor(() -> "用户0001".equals(name.getText().toString())));

        // A new store instance (as after a restart) reads the token, and requests carry it.
        assertEquals(phone, AccountManager.getInstance(app()).getUserInfo().getMobile());
        // fetchUserInfo's reply includes the phone, which shows that the saved token goes out with
        // requests.
        assertTrue(call(new UserApi(app())::fetchUserInfo).contains(phone));

        // Clearing the token logs the app out, so the router navigation below must pass through
        // the login page.
        AccountManager.getInstance(app()).saveAccessToken(null);
        ARouter.getInstance().build("/account/LoginByPhonePage").withString("targetUri", "/mine/AboutPage").navigation(app());
        LoginByPhoneActivity again = launch(nextStarted());
        again.mPhoneEditText.setText(phone);
        tap(again.mVerifyCodeButton);
        assertTrue(waitFor(() -> server().lastSmsCode(phone) != null));
        again.mVerifyEditText.setText(server().lastSmsCode(phone));
        tap(again.mConfirmTextView);
        // For a known number there is no dialog: the next activity started is the targetUri's
        // page, the login finishes, and no fragment was ever added.
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
        assertTrue(again.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(AccountManager.getInstance(app()).isLoggedIn());
    }
}
