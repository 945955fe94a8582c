/*
 * Keeps one map, user, as the screen's copy of the account. loadUser fills it on each resume, the
 * text fields read it through text, and the profile edit dialogs start from its values. Edits flow
 * one way: editDialog collects up to two trimmed strings, the caller's lambda sends them to
 * MySelfService, and saved() toasts and calls loadUser so the screen shows what the backend now
 * holds. Every backend answer passes through answer, which toasts a failure's "msg", and every
 * public click handler starts with the same ClickUtils.isFastClick guard.
 */
package com.by.yuquan.app.myselft.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 设置：the user loaded from the backend (and cached as "USERINFO"), each field edited in a small
 * dialog and saved to the backend, passwords, labels, message reminders, WeChat binding and Taobao
 * authorisation, the image cache, the server address, update check and logout.
 */
public class SettingMainActivity extends BaseActivity {
    /**
     * These fields are null until onCreate binds them with ButterKnife; msgremind_txt is looked up
     * there by findViewById.
     */
    public LinearLayout right_text_layout;
    public TextView right_text;
    public TextView userid;
    public TextView nicheng_text;
    public TextView wxNumber_text;
    public ImageView user_logo;
    public TextView totalcachesize;
    public TextView weixin_right_txt;
    public RelativeLayout bingding_mobile_layout;
    public TextView bingding_mobile_txt;
    public TextView bingding_zfb_txt;
    public TextView zfbNumber_text;
    public TextView weixin_binding_right_txt;
    public TextView versionName;
    public TextView taobao_shouquan;
    public TextView realname_label;
    public TextView realname_text;
    public TextView changeRealname;
    public RelativeLayout setting_ip;
    public TextView msgremind_txt;

    /** The user as last loaded from the backend. */
    private HashMap user = new HashMap();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        // Must be set before loadUser first runs from onResume, which writes to it.
        msgremind_txt = findViewById(R.id.msgremind_txt);
        setTitleName("设置");
        right_text_layout.setVisibility(View.VISIBLE);
        versionName.setText(AppUtils.getVerName(this));
        // Measured on the main thread once per creation; clearMemory updates it later.
        totalcachesize.setText(cacheSize());
    }

    /** Loaded on each return, so what other screens and the authorisation pages changed shows. */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first load as well.
        loadUser();
    }

    private void loadUser() {
        MySelfService.getInstance(this).loadUserInfo(answer(map -> {
            // Replaces the whole map, so any key the new answer lacks reads as "" through text.
            user = (HashMap) map.get("data");
            // Reads user.get directly, so a missing id shows as "ID：null".
            userid.setText("ID：" + user.get("id"));
            nicheng_text.setText(text("nickname"));
            wxNumber_text.setText(text("wx_number"));
            bingding_mobile_txt.setText(text("mobile"));
            zfbNumber_text.setText(text("alipay"));
            realname_text.setText(text("realname"));
            // Only a Boolean true counts. BaseService turns JSON true into Boolean, but 1 or "1"
            // would stay an Integer or a String and show the unset text.
            weixin_binding_right_txt.setText(Boolean.TRUE.equals(user.get("wx_bound")) ? "已绑定" : "未绑定");
            taobao_shouquan.setText(Boolean.TRUE.equals(user.get("taobao_auth")) ? "已授权" : "未授权");
            msgremind_txt.setText(Boolean.TRUE.equals(user.get("msg_remind")) ? "已开启" : "已关闭");
            // Glide.with(this) ties the image load to this activity.
            Glide.with(this).load(text("avatar")).into(user_logo);
        }));
    }

    /**
     * A null or missing field becomes "". Any other value prints through String.valueOf, so an
     * Integer 5 gives "5".
     */
    private String text(String field) {
        Object value = user.get(field);
        return value == null ? "" : String.valueOf(value);
    }

    private interface OnAnswer {
        void success(HashMap map);
    }

    /** Hands a successful answer on while this screen lives; a refusal or error shows its message. */
    private OnLoadListener<HashMap> answer(OnAnswer onAnswer) {
        // Every backend call in this class wraps its lambda here, so every failure ends in a
        // centred toast of the answer's "msg".
        return new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                onAnswer.success(map);
            }

            @Override
            public void fail(HashMap map) {
                ToastUtils.showCenter(SettingMainActivity.this, String.valueOf(map.get("msg")));
            }
        }, this);
    }

    /** Reloads the user after a saved change. */
    private OnLoadListener<HashMap> saved() {
        // Runs only on success; a failed save toasts and leaves the screen's values as they were
        // loaded.
        return answer(map -> {
            ToastUtils.showCenter(this, "修改成功");
            loadUser();
        });
    }

    private interface OnSave {
        void save(String first, String second);
    }

    /** A dialog with one input (hint2 null) or two; 保存 hands their trimmed texts on. */
    private void editDialog(String title, String hint1, String text1, String hint2, String text2, boolean password, OnSave onSave) {
        View view = LayoutInflater.from(this).inflate(R.layout.settingeditdialog_layout, null);
        EditText first = view.findViewById(R.id.edit_first);
        EditText second = view.findViewById(R.id.edit_second);
        first.setHint(hint1);
        first.setText(text1);
        second.setHint(hint2);
        second.setText(text2);
        // When hint2 is null the second field is hidden but still read. Its text, "" from every
        // such caller, is passed on as the second value.
        second.setVisibility(hint2 == null ? View.GONE : View.VISIBLE);
        // Both fields get the password input type, even when the second one is hidden.
        if (password) {
            first.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            second.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Pressing 保存 sends the trimmed texts straight away; this class makes no emptiness check.
        new AlertDialog.Builder(this).setTitle(title).setView(view).setNegativeButton("取消", null)
                .setPositiveButton("保存", (dialog, which) -> onSave.save(first.getText().toString().trim(),
                        second.getText().toString().trim()))
                .show();
    }

    private void editPassword(String title, String type) {
        // Both boxes start empty. The type "login" or "pay" picks which password changePassword
        // changes.
        editDialog(title, "原密码", "", "新密码", "", true, (old, password) ->
                MySelfService.getInstance(this).changePassword(type, old, password, saved()));
    }

    /** 编辑：昵称与头像地址 */
    public void onEditBtnClick() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Sends the nickname and avatar; the other four fields go as "", which MySelfService
        // documents as left unchanged.
        editDialog("编辑资料", "昵称", text("nickname"), "头像地址", text("avatar"), false, (nickname, avatar) ->
                MySelfService.getInstance(this).changeUserInfo(nickname, avatar, "", "", "", "", saved()));
    }

    public void changeNickname() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        editDialog("修改昵称", "昵称", text("nickname"), null, "", false, (nickname, unused) ->
                MySelfService.getInstance(this).changeUserInfo(nickname, "", "", "", "", "", saved()));
    }

    public void changeRealname() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // realname fills the third argument of changeUserInfo; the hidden box's "" is ignored as
        // unused.
        editDialog("修改真实姓名", "真实姓名", text("realname"), null, "", false, (realname, unused) ->
                MySelfService.getInstance(this).changeUserInfo("", "", realname, "", "", "", saved()));
    }

    /** 绑定手机号 */
    public void setMobile() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        editMobile("绑定手机号");
    }

    /** 更换手机号 */
    public void chagedPhone() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        editMobile("更换手机号");
    }

    private void editMobile(String title) {
        // Binding and changing the number share this dialog and differ only in title; the mobile
        // number fills the fourth argument.
        editDialog(title, "手机号", text("mobile"), null, "", false, (mobile, unused) ->
                MySelfService.getInstance(this).changeUserInfo("", "", "", mobile, "", "", saved()));
    }

    /** 绑定支付宝 */
    public void bindingZFB() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // alipay fills the fifth argument of changeUserInfo.
        editDialog("绑定支付宝", "支付宝账号", text("alipay"), null, "", false, (alipay, unused) ->
                MySelfService.getInstance(this).changeUserInfo("", "", "", "", alipay, "", saved()));
    }

    /** 修改登录密码 */
    public void chagedPWD() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        editPassword("修改登录密码", "login");
    }

    /** 交易密码 */
    public void setTransactionPWD() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        editPassword("修改交易密码", "pay");
    }

    /** 微信号：WeixNumberActivity answers with result code 2 and "wx_number" */
    public void addWeiNumber() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Request code 1 is never checked on return; onActivityResult keys only on result code 2.
        startActivityForResult(new Intent(this, WeixNumberActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty number means the screen was left without saving.
        if (resultCode == 2 && data != null && !TextUtils.isEmpty(data.getStringExtra("wx_number"))) {
            wxNumber_text.setText(data.getStringExtra("wx_number"));
        }
    }

    public void onSettingIPClcik(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        startActivity(new Intent(this, SettingIpActivity.class));
    }

    public void checkappupdate() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        UpdateAppUtil.getInstance(this).updateApp(true, null);
    }

    /** 隐私政策 */
    public void setPrivacy() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // "1" is the code that getAgreement lists for 隐私政策.
        startActivity(new Intent(this, AboutAgreementActivity.class).putExtra("type", "1"));
    }

    /** 清除缓存：Glide's memory cache here on the main thread, its disk cache on a background thread. */
    public void clearMemory() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // the work is split.
        Glide.get(this).clearMemory();
        new Thread(() -> {
            Glide.get(this).clearDiskCache();
            // Measured on the worker after clearing, so the shown size still counts whatever else
            // remains under getCacheDir.
            String size = cacheSize();
            runOnUiThread(() -> {
                // The worker can finish after the user has left, so the view and toast are touched
                // only while isAlive() holds.
                if (isAlive()) {
                    totalcachesize.setText(size);
                    ToastUtils.showCenter(this, "缓存已清除");
                }
            });
        }).start();
    }

    private String cacheSize() {
        long bytes = size(getCacheDir());
        // Below 1 MiB the size shows in KB, otherwise in MB, both with two decimals. For example,
        // 1536 bytes give "1.50KB" and 3145728 bytes give "3.00MB".
        return bytes < 1024 * 1024 ? String.format("%.2fKB", bytes / 1024.0) : String.format("%.2fMB", bytes / 1024.0 / 1024.0);
    }

    private static long size(File file) {
        // listFiles returns null for a plain file, or for a directory it cannot list. That ends
        // the recursion with that entry's own length.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }

    /** 退出登录：after confirming, the cached user is cleared and the screen closes. */
    public void exitLoginClick() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        new CommomDialog(this, R.style.dialog, "确定退出登录吗？", (dialog, confirm) -> {
            dialog.dismiss();
            if (confirm) {
                // Clears the "USERINFO" cache that loadUserInfo writes, then finishes the screen;
                // nothing else is reset here.
                SharedPreferencesUtils.put(this, "USERINFO", "");
                finish();
            }
        }).setTitle("退出登录").show();
    }

    /** 消息提醒：switches the backend's setting to the other state. */
    public void settingMsgRemid() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Sends the opposite of the last loaded state. Before the first load succeeds, user is
        // empty, the value is null, and a tap sends true. saved() then reloads to show the new
        // state.
        MySelfService.getInstance(this).setMsgRemind(!Boolean.TRUE.equals(user.get("msg_remind")), saved());
    }

    /** 我的标签 */
    public void myLabelClick() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        MySelfService.getInstance(this).getLabels(answer(map -> {
            // "data" must be a list. Its items are joined with 、, so ["a","b"] shows "a、b".
            List labels = (List) map.get("data");
            CommomDialog dialog = new CommomDialog(this, R.style.dialog,
                    labels.isEmpty() ? "暂无标签" : TextUtils.join("、", labels), (d, confirm) -> d.dismiss()).setTitle("我的标签");
            dialog.isShowCancel(View.GONE);
            dialog.show();
        }));
    }

    /** 绑定微信 */
    public void bindingWX() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        openAuthPage("wx", "绑定微信");
    }

    /** 淘宝授权 */
    public void taobaorenzheng() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        openAuthPage("taobao", "淘宝授权");
    }

    /** The backend hands out the authorisation page; its grant shows when this screen resumes. */
    private void openAuthPage(String type, String title) {
        // The answer's "data" is used as the page address and opened in AutoWebViewActivity1 with
        // the given title. On return, onResume's reload shows the new binding or authorisation
        // state.
        MySelfService.getInstance(this).getAuthUrl(type, answer(map -> startActivity(new Intent(this, AutoWebViewActivity1.class)
                .putExtra("url", String.valueOf(map.get("data"))).putExtra("title", title))));
    }
}
