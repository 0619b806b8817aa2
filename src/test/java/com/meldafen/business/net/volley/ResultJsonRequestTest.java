/*
 * Sends real requests through the Api classes and checks that each JsonResponseCallback gets
 * either onSuccess with the raw body or onFailure with a code and message. The cases are replies
 * from the test server, an unreachable port, a base URL answered by an HTML page, and a local
 * HttpServer that returns JSON without respCode. serverAt replaces only the server_url string the
 * Api classes read, so one test can aim the same Api code at several endpoints.
 */
package com.meldafen.business.net.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.alibaba.fastjson.JSON;
import com.meldafen.R;
import com.meldafen.business.api.service.CourseApi;
import com.meldafen.business.api.service.HomeApi;
import com.meldafen.business.api.service.UserApi;
import com.meldafen.business.net.wrapper.JsonResponseCallback;
import com.meldafen.testing.AppTest;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** ResultJsonRequest (GET/POST JSON) and MultipartRequest (forms), as the Api classes send them. */
public class ResultJsonRequestTest extends AppTest {

    /**
     * Holds whatever the callback delivered; await blocks through waitFor until one path has run,
     * then returns itself so assertions can chain on the fields.
     */
    private static final class Reply extends JsonResponseCallback {
        String body;
        /**
         * Boxed so that null means onFailure has not run; a primitive 0 could not be told apart
         * from a real code.
         */
        Integer code;
        String message;

        @Override
        public void onSuccess(String response) {
            body = response;
        }

        @Override
        public void onFailure(int code, String message) {
            this.code = code;
            this.message = message;
        }

        Reply await() {
            // The assertion fails if waitFor gives up before either callback has run.
            assertTrue(waitFor(() -> body != null || code != null));
            return this;
        }
    }

    /** The app's context with its server setting pointing at another address. */
    private static Context serverAt(String url) {
        Resources res = app().getResources();
        // Shares the real assets, metrics and configuration and changes only the string with id
        // server_url; every other lookup goes to the real resources.
        Resources other = new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.server_url ? url : super.getString(id);
            }
        };
        return new ContextWrapper(app()) {
            @Override
            public Context getApplicationContext() {
                // Returns the wrapper itself, so code that switches to the application context
                // still sees the replaced resources rather than the real app's.
                return this;
            }

            @Override
            public Resources getResources() {
                return other;
            }
        };
    }

    @Test
    public void repliesReachOnSuccessOrOnFailureWithTheirCodes() throws IOException {
        server();
        // All five requests are sent before the first await, and each one has its own Reply, so
        // their answers cannot mix.
        Reply banners = new Reply(), missing = new Reply(), signedOut = new Reply(), sms = new Reply(), noNumber = new Reply();
        new HomeApi(app()).fetchCarousel(banners);
        new CourseApi(app()).fetchCourseDetail("c99", missing);
        new UserApi(app()).fetchUserInfo(signedOut);
        new UserApi(app()).sendLoginSms("13900000009", sms);
        // The same call with an empty number is expected to end in a 500 failure with a message
        // rather than a success body.
        new UserApi(app()).sendLoginSms("", noNumber);
        assertEquals(3, JSON.parseObject(banners.await().body).getJSONArray("data").size());
        assertEquals(Integer.valueOf(500), missing.await().code);
        assertEquals("课程不存在", missing.message);
        // A signed-out user-info request is expected to arrive as AUTH_FAILURE_CODE.
        assertEquals(Integer.valueOf(ResultJsonRequest.AUTH_FAILURE_CODE), signedOut.await().code);
        // A successful reply is handed over whole, respCode included, and the caller parses it.
        assertEquals("MZ-200", JSON.parseObject(sms.await().body).getJSONObject("respCode").getString("code"));
        assertEquals(Integer.valueOf(500), noNumber.await().code);
        assertEquals("手机号不能为空", noNumber.message);

        // Nothing is expected to answer on port 1, so both the JSON and the form request must fail
        // with NETWORK_ERROR_CODE.
        Context down = serverAt("http://127.0.0.1:1");
        // A base URL that points at an HTML page, so the carousel request is answered with
        // something that is not JSON; the expected code is NETWORK_ERROR_CODE, not 500.
        Context html = serverAt(app().getString(R.string.server_url) + "/article/detail.html?articleId=a1&");
        Reply json = new Reply(), form = new Reply(), page = new Reply();
        new HomeApi(down).fetchCarousel(json);
        new UserApi(down).sendLoginSms("13900000009", form);
        new HomeApi(html).fetchCarousel(page);
        assertEquals(Integer.valueOf(ResultJsonRequest.NETWORK_ERROR_CODE), json.await().code);
        assertEquals(Integer.valueOf(ResultJsonRequest.NETWORK_ERROR_CODE), form.await().code);
        assertEquals(Integer.valueOf(ResultJsonRequest.NETWORK_ERROR_CODE), page.await().code);

        // JSON with no respCode fails with 500; a form answered by a page that is not JSON fails too
        HttpServer bare = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Answers every path with status 200 and JSON that has data but no respCode.
        bare.createContext("/", exchange -> {
            byte[] body = "{\"data\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        bare.start();
        // Port 0 above let the system choose a free port, and the actual port is read back here.
        Context noCode = serverAt("http://127.0.0.1:" + bare.getAddress().getPort());
        Reply jsonNoCode = new Reply(), formNoCode = new Reply(), formPage = new Reply();
        new HomeApi(noCode).fetchCarousel(jsonNoCode);
        new UserApi(noCode).sendLoginSms("13900000009", formNoCode);
        new UserApi(html).sendLoginSms("13900000009", formPage);
        // The JSON parses but lacks respCode, and both the GET and the form request fail with 500
        // instead of succeeding.
        assertEquals(Integer.valueOf(500), jsonNoCode.await().code);
        assertEquals(Integer.valueOf(500), formNoCode.await().code);
        // A non-JSON answer to a form request reports NETWORK_ERROR_CODE, like the non-JSON GET
        // above.
        assertEquals(Integer.valueOf(ResultJsonRequest.NETWORK_ERROR_CODE), formPage.await().code);
        bare.stop(0);
    }
}
