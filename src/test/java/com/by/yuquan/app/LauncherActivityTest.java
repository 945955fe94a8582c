/*
 * Checks app start-up against the test backend. Recreating the application must replace a preset
 * base address with the saved custom one. The launcher list must show every screen name and open
 * the server-address settings screen when that entry is tapped.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.by.yuquan.base.Url;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the saved custom address is applied and the launcher lists the screens. Run alone
 * (README) it prints the entries the launcher shows.
 */
public class LauncherActivityTest extends BackendTest {

    @Test
    public void startAppliesSavedAddressAndListsScreens() throws Exception {
        // A different address is preset so the assertions prove that onCreate rewrote it from the
        // saved setting.
        Url.getInstance().BASEURL = "http://api-test.example";
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(baseUrl, Url.getInstance().BASEURL);
        // Derived endpoints are rebuilt from the new base as well, for example the user info
        // address.
        assertEquals(baseUrl + "/api/user/info", Url.getInstance().USER_INFO);

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ListView list = launcher.findViewById(R.id.launcher_list);
        System.out.println("The launcher shows:");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("  " + list.getAdapter().getItem(i));
        }
        assertTrue(launcher.names.contains("联系客服"));
        assertEquals(launcher.names.size(), list.getAdapter().getCount());

        // The row is found by the entry's index in names, so the check still holds if the list
        // order changes.
        shadowOf(list).performItemClick(launcher.names.indexOf("服务IP设置"));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.by.yuquan.app.myselft.setting.SettingIpActivity", next.getComponent().getClassName());
    }
}
