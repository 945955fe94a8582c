/*
 * Lets the user pick which server address the app calls: one of two fixed addresses or a custom
 * one, plus a separate H5 address. Three check boxes act as one choice through their listeners,
 * and each listener keeps service_url and ipState in step. initView attaches the listeners first
 * and then replays the saved ip_state by checking a box. onSubmitClick writes the choice into the
 * shared Url instance and SharedPreferences, and the next visit reads it back from the same keys.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

/**
 * 设置自定义的IP
 */
public class SettingIpActivity extends BaseActivity {
    @BindView(R.id.zhengshi)
    public CheckBox zhengshi;
    @BindView(R.id.ceshi)
    public CheckBox ceshi;
    @BindView(R.id.zidingyi)
    public CheckBox zidingyi;
    @BindView(R.id.zidingyi_layout)
    public LinearLayout zidingyi_layout;
    @BindView(R.id.h5Url)
    public EditText h5Url;
    @BindView(R.id.serviceUrl)
    public EditText serviceUrl;
    /**
     * Working copy of the selected service address. It starts as the address Url holds now and
     * reaches Url only when onSubmitClick runs.
     */
    private String service_url = Url.getInstance().BASEURL;
    private String h5_url = Url.getInstance().BASE_HTML_URL;
    private int ipState = 2;//1地址是正式服，2地址是测试服，3地址是自定义  默认测试服


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingipactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onClick(View v) {

    }


    private void initView() {
        setTitleName("服务IP设置");

        // Each listener acts only when its box becomes checked. Unchecking the other two fires
        // their listeners with isChecked false, and those return at once, so the calls never loop.
        // Tapping the checked box off changes nothing, so service_url and ipState keep the last
        // choice.
        zhengshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    service_url = "http://api-prod.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    ipState = 1;
                    ceshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });
        ceshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    service_url = "http://api-test.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    ipState = 2;
                    zhengshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });
        zidingyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    zidingyi_layout.setVisibility(View.VISIBLE);
                    // Checking zidingyi reloads the saved custom address into serviceUrl and
                    // replaces whatever was typed there. With nothing saved, the fixed test
                    // address is shown.
                    String customUrl = String.valueOf(SharedPreferencesUtils.get(SettingIpActivity.this, "ip_zdy_url", "http://api-test.example"));
                    serviceUrl.setText(customUrl);
                    service_url = customUrl;
                    ipState = 3;
                    zhengshi.setChecked(false);
                    ceshi.setChecked(false);
                }
            }
        });

        // The H5 field is filled from its own key in every mode, and its text is saved as it
        // stands on submit.
        String savedH5Url = String.valueOf(SharedPreferencesUtils.get(SettingIpActivity.this, "ip_h5_url", "http://api-test.example/dist/#"));
        h5Url.setText(savedH5Url);


        //1地址是正式服，2地址是测试服，3地址是自定义  默认测试服
        ipState = (int) SharedPreferencesUtils.get(SettingIpActivity.this, "ip_state", 2);
        // The listeners are already attached, so checking a box here sets service_url, ipState and
        // the custom field exactly as a tap would. A stored value outside 1 to 3 matches no case:
        // no box changes, and ipState keeps that value.
        switch (ipState) {
            case 1:
                zhengshi.setChecked(true);
                ceshi.setChecked(false);
                zidingyi.setChecked(false);
                break;
            case 2:
                zhengshi.setChecked(false);
                ceshi.setChecked(true);
                zidingyi.setChecked(false);
                break;
            case 3:
                zhengshi.setChecked(false);
                ceshi.setChecked(false);
                zidingyi.setChecked(true);
                break;
        }

    }

    @OnClick(R.id.submit)
    public void onSubmitClick() {
        // Work goes on only when ClickUtils.isFastClick() returns true; otherwise the tap is
        // dropped and no toast appears.
        if (!ClickUtils.isFastClick()) {
            return;
        }

        Url.getInstance().BASEURL = service_url;
        // Adding an empty string turns the Editable into a String.
        Url.getInstance().BASE_HTML_URL = h5Url.getText() + "";
        // ip_state and ip_h5_url are saved in every mode, but ip_zdy_url is saved only in custom
        // mode. Switching to a fixed server therefore keeps the last custom address for later.
        SharedPreferencesUtils.put(SettingIpActivity.this, "ip_state", ipState);
        SharedPreferencesUtils.put(SettingIpActivity.this, "ip_h5_url", Url.getInstance().BASE_HTML_URL);


        // In custom mode the text currently in serviceUrl wins over service_url, so edits made
        // after checking the box are applied and saved.
        if (ipState == 3) {
            Url.getInstance().BASEURL = serviceUrl.getText() + "";
            SharedPreferencesUtils.put(SettingIpActivity.this, "ip_zdy_url", Url.getInstance().BASEURL);
        }
        // Runs after BASEURL and BASE_HTML_URL both hold their new values, including the custom
        // override.
        Url.getInstance().setAttributeValue();

        Toast.makeText(SettingIpActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
    }
}
