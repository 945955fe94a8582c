/*
 * Tests the settings screen opened from the launcher's 设置 entry. open() waits until the user id is
 * shown and keeps the controller, so a test can pause and resume the activity. edit() drives the
 * shared edit dialog with one or two inputs and waits for its toast. The tests check the shown
 * fields and the cached user JSON, and field and password saves against the backend's user and
 * passwords maps. They also cover the reminder switch, the label dialog, the web sign-ins, and
 * clearing Glide's disk cache before logging out.
 */
package com.by.yuquan.app.myselft.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.BackendTest;
import com.by.yuquan.app.LauncherActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class SettingMainActivityTest extends BackendTest {

    /**
     * Replaced by each open(). The grants test pauses and resumes the activity through it.
     */
    private ActivityController<SettingMainActivity> controller;

    private SettingMainActivity open() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.open(launcher.names.indexOf("设置"));
        controller = Robolectric.buildActivity(SettingMainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        SettingMainActivity activity = controller.get();
        // User data loads after setup, and a non-empty id text marks it as shown.
        waitFor(() -> activity.userid.getText().length() > 0);
        return activity;
    }

    /** Taps the row, fills the dialog's inputs, saves and waits for the toast. */
    private void edit(SettingMainActivity activity, int row, String toast, String... texts) throws Exception {
        // Resetting first stops a toast left from an earlier step from satisfying the wait.
        ShadowToast.reset();
        click(activity.findViewById(row));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit_first)).setText(texts[0]);
        // The second input is filled only when two texts are given, as for the password rows and
        // the avatar row.
        if (texts.length > 1) {
            ((EditText) dialog.findViewById(R.id.edit_second)).setText(texts[1]);
        }
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void showsAndCachesTheUserAndOpensItsScreens() throws Exception {
        SettingMainActivity activity = open();
        assertEquals("ID：10001", activity.userid.getText().toString());
        assertEquals("鱼泉用户", activity.nicheng_text.getText().toString());
        assertEquals("yuquan_wx", activity.wxNumber_text.getText().toString());
        assertEquals("13800000000", activity.bingding_mobile_txt.getText().toString());
        assertEquals("zhangsan@example.com", activity.zfbNumber_text.getText().toString());
        assertEquals("张三", activity.realname_text.getText().toString());
        assertEquals("未授权", activity.taobao_shouquan.getText().toString());
        assertEquals("3.0.0", activity.versionName.getText().toString());
        // The fetched user is cached as JSON under USERINFO, so the stored string must contain the
        // nickname pair.
        assertTrue(String.valueOf(SharedPreferencesUtils.get(activity, "USERINFO", "")).contains("\"nickname\":\"鱼泉用户\""));

        click(activity.findViewById(R.id.weixNumber_layout));
        assertEquals(WeixNumberActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The result arrives with result code 2 and the new value in wx_number, which replaces the
        // shown text.
        shadowOf(activity).receiveResult(new Intent(activity, WeixNumberActivity.class), 2, new Intent().putExtra("wx_number", "wx_2"));
        assertEquals("wx_2", activity.wxNumber_text.getText().toString());
        // left without saving: empty, the shown number stays
        shadowOf(activity).receiveResult(new Intent(activity, WeixNumberActivity.class), 2, new Intent().putExtra("wx_number", ""));
        assertEquals("wx_2", activity.wxNumber_text.getText().toString());

        click(activity.setting_ip);
        assertEquals(SettingIpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.privacy_settings_layout));
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("1", privacy.getStringExtra("type"));
        click(activity.findViewById(R.id.checkappupdate));
        // The update check reports a version above the shown 3.0.0, so a dialog titled with 3.1.0
        // appears.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("发现新版本 3.1.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void savesEachFieldRefusesEmptyAndReadsItBack() throws Exception {
        SettingMainActivity activity = open();
        // user is the backend's map itself, so saved values show up in it directly.
        Map<String, Object> user = backend.part("user");
        edit(activity, R.id.changeNickname, "修改成功", "新昵称");
        waitFor(() -> "新昵称".equals(activity.nicheng_text.getText().toString()));
        edit(activity, R.id.changeRealname, "修改成功", "李四");
        edit(activity, R.id.bingding_mobile_layout, "修改成功", "13900000000");
        edit(activity, R.id.chagedPhone, "修改成功", "13700000000");
        edit(activity, R.id.bingding_zfb_layout, "修改成功", "lisi@example.com");
        // The avatar row is reached through right_text_layout. It takes an empty first input and
        // the image address second, and the address is saved as the user's avatar.
        edit(activity, R.id.right_text_layout, "修改成功", "", baseUrl + "/img/new.png");
        // A field of one space is refused with 修改内容不能为空, and realname stays 李四.
        edit(activity, R.id.changeRealname, "修改内容不能为空", " ");
        assertEquals("李四", user.get("realname"));
        assertEquals("13700000000", user.get("mobile"));
        assertEquals(baseUrl + "/img/new.png", user.get("avatar"));

        // A fresh activity shows the saved values read back from the backend, not just the edited
        // views.
        SettingMainActivity again = open();
        assertEquals("新昵称", again.nicheng_text.getText().toString());
        assertEquals("李四", again.realname_text.getText().toString());
        assertEquals("13700000000", again.bingding_mobile_txt.getText().toString());
        assertEquals("lisi@example.com", again.zfbNumber_text.getText().toString());
    }

    @Test
    public void changesPasswordsRefusingWrongOldAndEmptyNew() throws Exception {
        SettingMainActivity activity = open();
        Map<String, Object> passwords = backend.part("passwords");
        // A wrong old password and an empty new one are both refused, leaving login at 123456. The
        // pay-password row takes the old and new values the same way.
        edit(activity, R.id.chagedPWD, "原密码错误", "000000", "abc123");
        edit(activity, R.id.chagedPWD, "新密码不能为空", "123456", "");
        assertEquals("123456", passwords.get("login"));
        edit(activity, R.id.chagedPWD, "修改成功", "123456", "abc123");
        assertEquals("abc123", passwords.get("login"));
        edit(activity, R.id.rl_set_password, "修改成功", "666666", "888888");
        assertEquals("888888", passwords.get("pay"));
    }

    @Test
    public void switchesRemindersShowsLabelsAndReadsBackGrants() throws Exception {
        SettingMainActivity activity = open();
        TextView remind = activity.findViewById(R.id.msgremind_txt);
        assertEquals("已开启", remind.getText().toString());
        click(activity.findViewById(R.id.messageremind_layout));
        waitFor(() -> "已关闭".equals(remind.getText().toString()));
        // Switching the reminder off is written to the user's msg_remind as false.
        assertEquals(false, backend.<Map<String, Object>>part("user").get("msg_remind"));

        click(activity.findViewById(R.id.myLabelLayout));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("购物达人、分享达人、省钱能手", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());

        for (int row : new int[]{R.id.bingding_wx_layout, R.id.taobaorenzheng}) {
            click(activity.findViewById(row));
            Intent[] page = new Intent[1];
            // The web page starts after the click is handled, so the array carries the intent out
            // of the lambda.
            waitFor(() -> (page[0] = shadowOf(activity).getNextStartedActivity()) != null);
            assertEquals(AutoWebViewActivity1.class.getName(), page[0].getComponent().getClassName());
            // the web view has no network here: the page is opened as the sign-in would open it
            try (InputStream in = new URL(page[0].getStringExtra("url")).openStream()) {
                in.read();
            }
            // After pause and resume, the row's label turns to a text starting with 已 once the
            // backend records the grant.
            controller.pause().resume();
            TextView state = row == R.id.taobaorenzheng ? activity.taobao_shouquan : activity.weixin_binding_right_txt;
            waitFor(() -> state.getText().toString().startsWith("已"));
        }
        assertEquals("已绑定", activity.weixin_binding_right_txt.getText().toString());
        assertEquals("已授权", activity.taobao_shouquan.getText().toString());
    }

    @Test
    public void clearsTheImageCacheAndLogsOut() throws Exception {
        // Glide's singleton outlives a test, with the cache directory of the test that made it
        Glide.tearDown();
        File glideCache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        glideCache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(glideCache, "picture"))) {
            // A file of 200 × 1024 bytes shows as 200.00KB, so the size is given in units of 1024
            // bytes with two decimals.
            out.write(new byte[200 * 1024]);
        }
        SettingMainActivity activity = open();
        assertEquals("200.00KB", activity.totalcachesize.getText().toString());
        click(activity.findViewById(R.id.setting_clear));
        waitFor(() -> "缓存已清除".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(glideCache, "picture").exists());
        // After clearing, only the KB unit of the size is checked.
        assertTrue(activity.totalcachesize.getText().toString().endsWith("KB"));

        click(activity.findViewById(R.id.exit_login));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming logout finishes the activity and empties the cached USERINFO.
        click(dialog.findViewById(R.id.submit));
        assertTrue(activity.isFinishing());
        assertEquals("", SharedPreferencesUtils.get(activity, "USERINFO", "x"));
    }
}
