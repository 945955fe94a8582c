/*
 * Drives the number-editing screen under Robolectric against the BackendTest backend. The first
 * test reaches the screen through the launcher entry and checks several things in turn: the value
 * prefilled from the cached user, the clear button, a refused empty submit and a saved change. The
 * second test starts the screen directly over a broken or blank cached user and checks that a save
 * still reaches the backend and the result intent. Both tests use waitFor and idle so that posted
 * and background work settles before anything is asserted.
 */
package com.by.yuquan.app.myselft.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.by.yuquan.app.BackendTest;
import com.by.yuquan.app.LauncherActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class WeixNumberActivityTest extends BackendTest {

    @Test
    public void editsTheCachedNumberAndSavesItThroughTheBackend() throws Exception {
        // the launcher entry caches the user, then opens the screen
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.open(launcher.names.indexOf("微信号"));
        Intent[] started = new Intent[1];
        // The started intent may only appear later, so it is polled; the one-element array lets
        // the lambda keep the intent it found.
        waitFor(() -> (started[0] = shadowOf(launcher).getNextStartedActivity()) != null);
        WeixNumberActivity activity = Robolectric.buildActivity(WeixNumberActivity.class, started[0]).setup().get();
        assertEquals("yuquan_wx", activity.weixNumber.getText().toString());

        activity.weixNumber.setText("x");
        assertEquals(View.VISIBLE, activity.clearEdit.getVisibility());
        activity.clearEdit.performClick();
        // idle runs the work the click posted before the field text and the button visibility are
        // read.
        idle();
        assertEquals("", activity.weixNumber.getText().toString());
        assertEquals(View.GONE, activity.clearEdit.getVisibility());

        activity.findViewById(R.id.submit).performClick();
        idle();
        // An empty submit is refused with a toast and never reaches the backend, so the stored
        // user keeps its old wx_number.
        assertEquals("微信号不能为空", ShadowToast.getTextOfLatestToast());
        Map<String, Object> user = backend.part("user");
        assertEquals("yuquan_wx", user.get("wx_number"));

        activity.weixNumber.setText("new_wx");
        activity.findViewById(R.id.submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals("new_wx", user.get("wx_number"));
        // Result code 2 with the wx_number extra is what the opening screen receives; the cached
        // USERINFO JSON is also rewritten with the new value.
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals("new_wx", shadowOf(activity).getResultIntent().getStringExtra("wx_number"));
        assertTrue(String.valueOf(SharedPreferencesUtils.get(activity, "USERINFO", "")).contains("\"wx_number\":\"new_wx\""));
    }

    @Test
    public void savesANumberWhenTheCachedUserIsMalformedOrEmpty() throws Exception {
        // Each pass seeds USERINFO with unparsable or empty text and types wx plus the cached
        // length: "{malformed" has 10 characters, giving wx10, and the empty pass gives wx0, so
        // the two passes cannot be mistaken for each other.
        for (String cached : new String[]{"{malformed", ""}) {
            SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "USERINFO", cached);
            WeixNumberActivity activity = Robolectric.buildActivity(WeixNumberActivity.class).setup().get();
            activity.weixNumber.setText("wx" + cached.length());
            activity.findViewById(R.id.submit).performClick();
            waitFor(activity::isFinishing);
            assertEquals("wx" + cached.length(), backend.<Map<String, Object>>part("user").get("wx_number"));
            assertEquals("wx" + cached.length(), shadowOf(activity).getResultIntent().getStringExtra("wx_number"));
        }
    }
}
