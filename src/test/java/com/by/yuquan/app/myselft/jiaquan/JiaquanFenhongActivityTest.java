/*
 * Starts at the launcher's 加权分红 entry and builds the activity from the intent the launcher
 * started. It checks the title and the visible 规则 action, then follows that action's intent into
 * the rules screen. There it compares the shown text with the rules held by the shared backend
 * fixture.
 */
package com.by.yuquan.app.myselft.jiaquan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.BackendTest;
import com.by.yuquan.app.LauncherActivity;
import com.by.yuquan.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class JiaquanFenhongActivityTest extends BackendTest {

    @Test
    public void rulesEntryOpensTheRulesFromTheBackend() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The label must match an entry of names exactly, or indexOf yields -1.
        launcher.open(launcher.names.indexOf("加权分红"));
        JiaquanFenhongActivity activity = Robolectric.buildActivity(JiaquanFenhongActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        assertEquals("加权分红", ((TextView) activity.findViewById(R.id.titleBar_title)).getText().toString());
        assertEquals("规则", activity.right_text.getText().toString());
        assertEquals(View.VISIBLE, activity.right_text_layout.getVisibility());

        click(activity.right_text_layout);
        Intent next = shadowOf(activity).getNextStartedActivity();
        JiaquanGuizeActivity rules = Robolectric.buildActivity(JiaquanGuizeActivity.class, next).setup().get();
        // The rules text arrives after setup, so the assertions wait until the content view is
        // non-empty.
        waitFor(() -> rules.guize_content.getText().length() > 0);
        assertEquals("加权分红规则", ((TextView) rules.findViewById(R.id.titleBar_title)).getText().toString());
        assertEquals("1.每月按团队有效订单佣金计算分红权重。\n2.分红池按权重比例分配给达标用户。\n3.分红于次月25日结算到账户余额。",
                rules.guize_content.getText().toString());
    }
}
