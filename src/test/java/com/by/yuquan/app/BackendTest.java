package com.by.yuquan.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.stubs.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend replacement on a free loopback port (or uses -Dbackend=address) and points
 * the app at it through the custom server setting, as SettingIpActivity saves it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected BackendServer backend;
    protected String baseUrl;

    @Before
    public void startBackend() throws Exception {
        baseUrl = System.getProperty("backend");
        if (baseUrl == null || baseUrl.isEmpty()) {
            backend = new BackendServer(0);
            baseUrl = backend.baseUrl();
        }
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.put(app, "ip_state", 3);
        SharedPreferencesUtils.put(app, "ip_zdy_url", baseUrl);
        SharedPreferencesUtils.put(app, "ip_h5_url", baseUrl + "/dist/#");
        app.applyIpSetting();
    }

    @After
    public void stopBackend() {
        idle();
        if (backend != null) {
            backend.stop();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers arrive from a background thread). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("condition not met in time");
    }

    /** A tap that passes ClickUtils' repeat guard, as a tap after a pause does. */
    protected static void click(View view) throws Exception {
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        view.performClick();
        idle();
    }
}
