package com.by.yuquan.app;

import android.app.Application;

import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        applyIpSetting();
    }

    /**
     * Applies the server setting saved by SettingIpActivity: 1 正式服, 2 测试服, 3 the saved custom
     * address; the saved H5 address in every mode.
     */
    public void applyIpSetting() {
        Url url = Url.getInstance();
        int state = (int) SharedPreferencesUtils.get(this, "ip_state", 2);
        if (state == 1) {
            url.BASEURL = "http://api-prod.example";
        } else if (state == 3) {
            url.BASEURL = String.valueOf(SharedPreferencesUtils.get(this, "ip_zdy_url", url.BASEURL));
        } else {
            url.BASEURL = "http://api-test.example";
        }
        url.BASE_HTML_URL = String.valueOf(SharedPreferencesUtils.get(this, "ip_h5_url", url.BASE_HTML_URL));
        url.setAttributeValue();
    }
}
