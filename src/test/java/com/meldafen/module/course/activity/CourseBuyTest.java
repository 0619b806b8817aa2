/*
 * Drives a course purchase through the screens. It signs in, opens course c2's detail page and
 * taps a lecture not marked free, which reaches the buy page. It then enters codes that the page
 * refuses by itself, one the server refuses, and one registered on the server. After that last
 * code the buy page finishes, and the detail page must reload as bought. tearDown closes the
 * detail pages the test opened.
 */
package com.meldafen.module.course.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.aliyun.vodplayerview.constants.PlayParameter;
import com.meldafen.R;
import com.meldafen.module.common.activity.CourseDetailActivity;
import com.meldafen.module.common.activity.CourseDetailTest;
import com.meldafen.testing.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CourseBuyTest extends AppTest {

    @After
    public void tearDown() {
        // Runs after every test, even a failing one, so detail pages opened through
        // CourseDetailTest.open do not carry over into the next test.
        CourseDetailTest.closeOpened();
    }

    /**
     * The code is set exactly as given, so the blank and space-padded cases below reach the page
     * with their spaces.
     */
    private static void redeem(CourseBuyActivity page, String code) {
        waitFor(() -> true); // ButterKnife takes the next click once the looper has run
        ((EditText) page.findViewById(R.id.et_redeem_code)).setText(code);
        page.findViewById(R.id.tv_redeem).performClick();
    }

    @Test
    public void aRedeemCodeBuysTheCourseAndTheDetailPlaysEveryLecture() {
        signIn("13800000081");
        CourseDetailActivity detail = CourseDetailTest.open("c2");
        assertTrue(screen(detail).contains("创建线程（免费）"));
        // On a course not yet bought, tapping a lecture not marked free starts the buy page
        // instead of playing it, and that started intent is launched as the page under test.
        CourseDetailTest.tapRow(detail, "Lock 接口");
        Intent buy = nextStarted();
        CourseBuyActivity page = launch(buy);
        assertTrue(screen(page).containsAll(asList(
                "获取视频观看权限", "Java 并发编程实战", "王磊 / 50分钟 / 2970人在学")));

        // Refused on the page itself: the toast is up before the looper ran any reply.
        redeem(page, "  ");
        assertEquals("兑换码不能为空", ShadowToast.getTextOfLatestToast());
        // A padded five-character code gets its own local refusal, while the six-character code
        // below is sent to the server, so length is judged after the spaces go.
        redeem(page, " 12345 ");
        assertEquals("优惠券不可用", ShadowToast.getTextOfLatestToast());
        redeem(page, "ABCDEF"); // six characters go to the server
        assertTrue(waitFor(() -> ShadowToast.showedToast("兑换码无效")));
        // A code refused by the server leaves the page open for another try.
        assertFalse(page.isFinishing());

        // The current play URL is captured before redeeming, so the wait below can tell that
        // reloading the detail page changed it.
        server().addRedeemCode("T4-REDEEM-1");
        String auth = PlayParameter.PLAY_PARAM_URL;
        redeem(page, "T4-REDEEM-1");
        assertTrue(waitFor(page::isFinishing));
        assertTrue(ShadowToast.showedToast("购买成功"));

        // The purchase event reloads the detail as bought: no lecture is marked free, every one plays.
        assertTrue(waitFor(() -> screen(detail).contains("线程状态") && !screen(detail).contains("创建线程（免费）")
                && !auth.equals(PlayParameter.PLAY_PARAM_URL)));
        // The same lecture now plays inside the detail page's video view, and no new activity is
        // started, which the null next-started intent confirms.
        CourseDetailTest.tapRow(detail, "Lock 接口");
        assertTrue(waitFor(() -> texts(detail.findViewById(R.id.video_view)).contains("Lock 接口")));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
