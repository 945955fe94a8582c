/*
 * Edits the stored wx_number. initView fills the field from the USERINFO JSON cached in
 * SharedPreferences. submit sends the new value through MySelfService, and on success a Handler
 * message updates the cache and closes the screen. finish returns backWeiXinNumber to the caller
 * under wx_number with result code 2, so that field is the state shared between the success path
 * and finish.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class WeixNumberActivity extends BaseActivity {
    @BindView(R.id.weixNumber)
    public EditText weixNumber;
    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;
    private JsonObject USERINFO;
    private Handler handler;
    /**
     * Stays empty until a save succeeds, so leaving earlier hands back an empty wx_number.
     */
    private String backWeiXinNumber = "";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weixnumberactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
        // The Handler is built on the thread running onCreate, so handleMessage runs on the main
        // thread even if success is called on another thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                ToastUtils.showCenter(WeixNumberActivity.this, "微信号修改成功");
                USERINFO.remove("wx_number");
                // addProperty replaces an existing key. The cache and backWeiXinNumber get the
                // trimmed text, while submit sent the untrimmed text.
                USERINFO.addProperty("wx_number", weixNumber.getText().toString().trim());
                SharedPreferencesUtils.put(WeixNumberActivity.this, "USERINFO", new Gson().toJson(USERINFO));
                backWeiXinNumber = weixNumber.getText().toString().trim();

                finish();
                return false;
            }
        });
    }

    private void initView() {
        // A malformed or empty cache gives an empty user, so a save still writes the number. If
        // parsing throws, the method returns before the title, the initial text and the text
        // watcher are set up.
        String userinfo = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
        try {
            USERINFO = new Gson().fromJson(userinfo, JsonObject.class);
        } catch (Exception e) {
            USERINFO = new JsonObject();
            return;
        }
        if (USERINFO == null) {
            USERINFO = new JsonObject();
        }
        setTitleName("微信号");
        // String.valueOf on a missing key gives "null", which is skipped. A JSON string such as
        // "abc" has its quote marks stripped here, leaving abc.
        String wx_number = String.valueOf(USERINFO.get("wx_number")).replace("\"", "");
        if (!"null".equals(wx_number)) {
            weixNumber.setText(wx_number);
        }

        weixNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher is added after the initial setText, so the clear button's visibility
                // follows only later edits.
                if (s.length() > 0) {
                    clearEdit.setVisibility(View.VISIBLE);
                } else {
                    clearEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.clearEdit)
    public void clearEdit() {
        weixNumber.setText("");
    }

    @OnClick(R.id.submit)
    public void submit() {
        String changWX = weixNumber.getText().toString();
        // Only an empty field is refused; text made only of spaces is still sent.
        if (TextUtils.isEmpty(changWX)) {
            Toast.makeText(this, "微信号不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // The new number goes as the sixth argument, and the other five are empty strings.
            MySelfService.getInstance(WeixNumberActivity.this).changeUserInfo("", "", "", "", "", changWX,
                    new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                        @Override
                        public void success(HashMap map) {
                            // Success only posts a message, and the Handler then updates the cache
                            // and calls finish.
                            handler.sendEmptyMessage(0);
                        }

                        @Override
                        public void fail(HashMap map) {

                        }
                    }, WeixNumberActivity.this));
        }
    }


    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("wx_number", backWeiXinNumber);
        // Runs for every finish, including the one called from the Handler.
        setResult(2  , intent);
        super.finish();
    }

}
