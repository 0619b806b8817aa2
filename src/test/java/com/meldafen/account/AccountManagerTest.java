package com.meldafen.account;

import static com.meldafen.account.AccountManager.isValidLoginInput;
import static com.meldafen.account.AccountManager.isValidPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meldafen.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountManagerTest extends AppTest {

    @Test
    public void aPhoneIsElevenDigitsFromOneAndSignInNeedsTheCodeToo() {
        assertTrue(isValidPhone("13905000000"));
        assertFalse(isValidPhone("1390500000"));
        assertFalse(isValidPhone("23905000000"));
        assertFalse(isValidPhone(null));

        assertFalse(isValidLoginInput(app(), "", "13905000000"));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(isValidLoginInput(app(), "123456", "13905000000"));
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
