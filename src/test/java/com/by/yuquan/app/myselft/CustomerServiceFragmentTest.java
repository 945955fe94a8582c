/*
 * Checks the customer-service screen. It shows the service WeChat id and hours loaded from the
 * backend. The copy button puts the id on the clipboard and starts WeChat, and the add button
 * starts WeChat too.
 */
package com.by.yuquan.app.myselft;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.by.yuquan.app.BackendTest;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CustomerServiceFragmentTest extends BackendTest {

    @Test
    public void showsServiceInfoCopiesNumberAndOpensWeChat() throws Exception {
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class,
                FragmentHostActivity.intent(RuntimeEnvironment.getApplication(), CustomerServiceFragment.class)).setup().get();
        CustomerServiceFragment fragment = (CustomerServiceFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // Waits for the background load, since the id appears only once the backend's answer is
        // shown.
        waitFor(() -> "yuquan_kefu".equals(fragment.service_weixin.getText().toString()));
        assertEquals("服务时间：周一至周日 09:00-21:00", fragment.service_time.getText().toString());

        click(activity.findViewById(R.id.fuzhi));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("yuquan_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // An activity started in the com.tencent.mm package means the WeChat app is opened.
        assertEquals("com.tencent.mm", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        click(fragment.btnGoAdd);
        assertEquals("com.tencent.mm", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        // The add button also hides the rlPartA section.
        assertEquals(View.GONE, fragment.rlPartA.getVisibility());
    }
}
