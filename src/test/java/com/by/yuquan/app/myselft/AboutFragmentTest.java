/*
 * Checks the about screen's version features against the backend's app version data. Covered are
 * the installed version shown, the new-version hint, the version info dialog, and the update
 * dialog whose confirm button queues a download of the backend's installer. It also checks how the
 * update check compares dotted version strings, through the messages it sends to a handler.
 */
package com.by.yuquan.app.myselft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.BackendTest;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.LauncherActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AboutFragmentTest extends BackendTest {

    @Test
    public void showsVersionFindsUpdateAndDownloadsIt() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.open(launcher.names.indexOf("关于我们"));
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        AboutFragment fragment = (AboutFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The installed app is 3.0.0, so the backend's 3.1.0 counts as a new version.
        assertEquals("3.0.0", fragment.version.getText().toString());
        waitFor(() -> "发现新版本".equals(fragment.isupdate_app_txt.getText().toString()));

        click(fragment.rl_version);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("App版本：3.0.0\n接口版本：v3", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        // The info dialog has only a confirm button, and confirming closes it.
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
        click(dialog.findViewById(R.id.submit));
        assertFalse(dialog.isShowing());

        click(activity.findViewById(R.id.updateApp));
        // The update check answers from a background thread, so the test waits for a new dialog
        // rather than the one just closed.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 3.1.0", ((TextView) update.findViewById(R.id.title)).getText().toString());
        click(update.findViewById(R.id.submit));
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        // The download address is the backend base joined with the installer path for 3.1.0.
        assertEquals(baseUrl + "/download/yuquan_3.1.0.apk",
                shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());
    }

    /** The app is 3.0.0: versions compare number by number, a missing part counting 0. */
    @Test
    public void comparesDottedVersions() throws Exception {
        List<Integer> whats = new ArrayList<>();
        // Collects each message's what code; the callback returns the result of add, which marks
        // the message as handled.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> whats.add(msg.what));
        Map<String, Object> newest = backend.part("app_version");
        for (String version : new String[]{"10.0.0", "3.0", "2.9.9"}) {
            newest.put("version", version);
            UpdateAppUtil.getInstance(RuntimeEnvironment.getApplication()).updateApp(false, handler);
            // Each check sends one message, and it is removed right after, so the next round again
            // waits for exactly one.
            waitFor(() -> whats.size() == 1);
            // Against 3.0.0, 10.0.0 is newer (10 > 3, although a text comparison would rank it
            // lower) and gives 0. 3.0 equals 3.0.0 and 2.9.9 is older, and both give 201.
            assertEquals(version, "10.0.0".equals(version) ? 0 : 201, (int) whats.remove(0));
        }
        // with the click flag, no newer version is told to the user
        UpdateAppUtil.getInstance(RuntimeEnvironment.getApplication()).updateApp(true, null);
        // The last version set was 2.9.9, so the user-triggered check ends with the up-to-date
        // toast.
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }
}
