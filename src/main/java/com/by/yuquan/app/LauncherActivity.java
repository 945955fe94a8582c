package com.by.yuquan.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.home.search.HomeSearchFragment;
import com.by.yuquan.app.home.search.HomeTabLayoutSearchFragment;
import com.by.yuquan.app.home.search.HomeTianmaoSearchFragment;
import com.by.yuquan.app.myselft.CustomerServiceFragment;
import com.by.yuquan.app.myselft.setting.SettingIpActivity;
import com.by.yuquan.app.myselft.setting.WeixNumberActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.app.webview.google.AutoTitleWebViewActiuvity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's start: one entry per screen.
 */
public class LauncherActivity extends BaseActivity {
    public final ArrayList<String> names = new ArrayList<>();
    private final ArrayList<Intent> intents = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcheractivity_layout);
        setTitleName(getString(R.string.app_name));
        findViewById(R.id.titleBar_back).setVisibility(View.INVISIBLE);
        ListView listView = findViewById(R.id.launcher_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> open(position));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt each time, so the web addresses follow a changed server setting.
        names.clear();
        intents.clear();
        String page = Url.getInstance().BASE_HTML_URL + "/page";
        add("服务IP设置", new Intent(this, SettingIpActivity.class));
        add("微信号", new Intent(this, WeixNumberActivity.class));
        add("联系客服", FragmentHostActivity.intent(this, CustomerServiceFragment.class));
        add("网页", new Intent(this, AutoWebViewActivity1.class).putExtra("url", page));
        add("网页（标题）", new Intent(this, AutoTitleWebViewActivity1.class).putExtra("url", page));
        add("网页（系统WebView）", new Intent(this, AutoTitleWebViewActiuvity.class).putExtra("url", page));
        add("搜索商品", FragmentHostActivity.intent(this, HomeSearchFragment.class).putExtra("keyword", "保温杯"));
        add("搜索商品（分平台）", FragmentHostActivity.intent(this, HomeTabLayoutSearchFragment.class).putExtra("keyword", "保温杯"));
        add("天猫搜索", FragmentHostActivity.intent(this, HomeTianmaoSearchFragment.class).putExtra("keyword", "保温杯"));
        ((ArrayAdapter) ((ListView) findViewById(R.id.launcher_list)).getAdapter()).notifyDataSetChanged();
    }

    private void add(String name, Intent intent) {
        names.add(name);
        intents.add(intent);
    }

    public void open(int position) {
        Intent intent = intents.get(position);
        if (WeixNumberActivity.class.getName().equals(intent.getComponent().getClassName())) {
            // WeixNumberActivity edits the cached user, so the user is loaded and cached first.
            MySelfService.getInstance(this).getUserInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap map) {
                    SharedPreferencesUtils.put(LauncherActivity.this, "USERINFO", new Gson().toJson(map.get("data")));
                    startActivity(intent);
                }

                @Override
                public void fail(HashMap map) {
                    ToastUtils.showCenter(LauncherActivity.this, String.valueOf(map.get("msg")));
                }
            }, this));
        } else {
            startActivity(intent);
        }
    }
}
