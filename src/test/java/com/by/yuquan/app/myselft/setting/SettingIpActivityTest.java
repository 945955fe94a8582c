/*
 * Tests the server-address setting. Three check boxes, zhengshi, ceshi and zidingyi, act as one
 * choice, and only zidingyi shows the fields for a custom address. Submitting applies the choice
 * to the Url singleton and saves it in SharedPreferences, and MyApplication.onCreate() reads the
 * saved setting back.
 */
package com.by.yuquan.app.myselft.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.by.yuquan.app.BackendTest;
import com.by.yuquan.app.MyApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SettingIpActivityTest extends BackendTest {

    @Test
    public void boxesActAsOneChoiceAndSubmitSavesWhatTheNextStartApplies() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        SettingIpActivity activity = Robolectric.buildActivity(SettingIpActivity.class).setup().get();
        // the saved custom mode: custom checked, its field filled from the saved address
        assertTrue(activity.zidingyi.isChecked());
        assertEquals(View.VISIBLE, activity.zidingyi_layout.getVisibility());
        assertEquals(baseUrl, activity.serviceUrl.getText().toString());

        // Checking one box unchecks the other two and hides the custom fields unless zidingyi is
        // the one checked.
        click(activity.zhengshi);
        assertTrue(activity.zhengshi.isChecked());
        assertFalse(activity.ceshi.isChecked() || activity.zidingyi.isChecked());
        assertEquals(View.GONE, activity.zidingyi_layout.getVisibility());
        click(activity.ceshi);
        assertFalse(activity.zhengshi.isChecked() || activity.zidingyi.isChecked());

        click(activity.zidingyi);
        activity.serviceUrl.setText("http://127.0.0.1:1");
        activity.h5Url.setText("http://127.0.0.1:1/h5");
        click(activity.findViewById(R.id.submit));
        // Submitting the custom choice rebuilds derived addresses such as USER_INFO from the new
        // base. It also saves ip_state 3 and the custom address.
        assertEquals("http://127.0.0.1:1", Url.getInstance().BASEURL);
        assertEquals("http://127.0.0.1:1/api/user/info", Url.getInstance().USER_INFO);
        assertEquals(3, SharedPreferencesUtils.get(app, "ip_state", 0));
        assertEquals("http://127.0.0.1:1", SharedPreferencesUtils.get(app, "ip_zdy_url", ""));

        // the test address is chosen, then the next start applies the saved setting
        click(activity.ceshi);
        click(activity.findViewById(R.id.submit));
        assertEquals("http://api-test.example", Url.getInstance().BASEURL);
        // BASEURL is overwritten so the next assertion shows onCreate() set it again from the
        // saved choice. The custom address stays saved after ceshi is chosen.
        Url.getInstance().BASEURL = "changed";
        app.onCreate();
        assertEquals("http://api-test.example", Url.getInstance().BASEURL);
        assertEquals("http://127.0.0.1:1/h5", Url.getInstance().BASE_HTML_URL);
        assertEquals("http://127.0.0.1:1", SharedPreferencesUtils.get(app, "ip_zdy_url", ""));
    }
}
