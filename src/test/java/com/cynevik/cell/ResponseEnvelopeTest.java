/*
 * Feeds hand-built BaseResponse envelopes straight into BaseNetObserver.onNext and checks what
 * reaches the Recorder's onSuccess or onFailure, and which screen the application was asked to
 * start. Code "200" hands the data on, and "201" becomes an HttpError built from the code and
 * message, with no screen started. Two "-403" answers while a token is stored open LoginActivity
 * only once and clear the token. One test makes a real ApiClient.getUserInfo call against the stub
 * server with an empty token: it expects LoginActivity to open, the token to stay empty, and no
 * callback of the caller to run.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cynevik.cell.business.login.LoginActivity;
import com.cynevik.cell.entity.UserInfoBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.BaseNetObserver;
import com.cynevik.cell.network.base.BaseResponse;
import com.cynevik.cell.network.base.HttpError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.business.BusinessUtils;
import app.network.api.ApiClient;

/** The response envelope's paths, as BaseNetObserver takes them. */
@RunWith(RobolectricTestRunner.class)
public class ResponseEnvelopeTest {

    /** Keeps what the observer handed on. */
    static class Recorder extends BaseNetObserver<BaseResponse<String>> {
        /**
         * Each field stays null until the matching callback fires, so a null field proves that
         * path was not taken.
         */
        String data;
        HttpError error;

        @Override
        public void onSuccess(BaseResponse<String> response) {
            data = response.getData();
        }

        @Override
        public void onFailure(HttpError error) {
            this.error = error;
        }
    }

    /**
     * The message is derived from the code ("201" gives "message 201"), so the test can tell that
     * HttpError.description comes from the envelope's msg.
     */
    private static BaseResponse<String> response(String code, String data) {
        BaseResponse<String> response = new BaseResponse<>();
        response.setCode(code);
        response.setMsg("message " + code);
        response.setData(data);
        return response;
    }

    /**
     * Each call takes one Intent off the application's started queue, so a second null call proves
     * that no further screen was started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void successAndBusinessFailureReachTheCaller() {
        Recorder ok = new Recorder();
        ok.onNext(response("200", "goods"));
        assertEquals("goods", ok.data);

        Recorder failed = new Recorder();
        // A non-200 code with null data must go to onFailure, never to onSuccess with null.
        failed.onNext(response("201", null));
        assertNull(failed.data);
        assertEquals("201", failed.error.businessCode);
        assertEquals("message 201", failed.error.description);
        // A business failure is left to the caller and must not open any screen.
        assertNull(nextStarted());
    }

    @Test
    public void forbiddenAnswerWithoutTokenOpensLoginAndSignsOut() {
        AppDriver.server();
        // The empty token is what makes the stub server's answer take the sign-in path.
        BusinessUtils.saveToken("");
        // One-element arrays let the anonymous callback and the lambda write results that the test
        // reads afterwards.
        boolean[] answered = new boolean[1];
        new ApiClient().getUserInfo(new BaseNetCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                answered[0] = true;
            }

            @Override
            public void onFailure(HttpError error) {
                answered[0] = true;
            }

            @Override
            public void onEmptyData() {
                answered[0] = true;
            }
        });
        Intent[] started = new Intent[1];
        // The lambda both polls and keeps the Intent it found, because nextStarted removes it from
        // the queue.
        assertTrue(AppDriver.waitFor(() -> (started[0] = nextStarted()) != null));
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("", BusinessUtils.getToken());
        assertTrue("the screen's callback is not called", !answered[0]);
    }

    @Test
    public void expiredTokenOpensLoginOnlyOnce() {
        BusinessUtils.saveToken("old");
        // The same expired answer twice, as two requests failing together would produce, must
        // still yield a single login screen.
        new Recorder().onNext(response("-403", null));
        new Recorder().onNext(response("-403", null));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
        assertEquals("", BusinessUtils.getToken());
    }
}
