/*
 * Exercises MySelfService callbacks against the test backend through one listener that stores the
 * last success or fail map in one-element arrays, which the tests poll with waitFor. The first
 * test runs three calls in sequence: a success, a 400 answer for an all-empty change, and a
 * stopped backend reported as code -1. The second test wraps the listener in OnLoadLifefulListener
 * with a liveness check that answers false, and expects neither callback to run.
 */
package com.by.yuquan.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.by.yuquan.app.BackendTest;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The HTTP layer's paths: success with integers kept, an error answer, the backend down, and no
 * callback once the screen is gone.
 */
public class MySelfServiceTest extends BackendTest {
    /**
     * One-element arrays let the anonymous listener store the map it is handed; JUnit creates a
     * new instance for each test, so both start null.
     */
    private final HashMap[] success = new HashMap[1];
    private final HashMap[] fail = new HashMap[1];
    private final OnLoadListener<HashMap> listener = new OnLoadListener<HashMap>() {
        @Override
        public void success(HashMap map) {
            success[0] = map;
        }

        @Override
        public void fail(HashMap map) {
            fail[0] = map;
        }
    };

    private MySelfService service() {
        return MySelfService.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void answersReachSuccessOrFail() throws Exception {
        service().getUserInfo(listener);
        waitFor(() -> success[0] != null);
        // The id comes back as an Integer, so a JSON number like 10001 is not read as a double.
        assertEquals(10001, ((HashMap) success[0].get("data")).get("id"));

        service().changeUserInfo("", "", "", "", "", "", listener);
        waitFor(() -> fail[0] != null);
        assertEquals(400, fail[0].get("code"));
        assertEquals("修改内容不能为空", fail[0].get("msg"));

        // Cleared so that the wait below ends only on the answer from the stopped backend, not on
        // the earlier 400.
        fail[0] = null;
        backend.stop();
        service().user_service_qrcode(listener);
        waitFor(() -> fail[0] != null);
        assertEquals(-1, fail[0].get("code"));
    }

    @Test
    public void noCallbackAfterTheScreenIsGone() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        // The supplier counts each time it is asked and answers false, because the count never
        // goes negative; once it has been asked at least once, neither callback may have run.
        service().getUserInfo(new OnLoadLifefulListener<>(listener, () -> asked.incrementAndGet() < 0));
        waitFor(() -> asked.get() > 0);
        assertNull(success[0]);
        assertNull(fail[0]);
    }
}
