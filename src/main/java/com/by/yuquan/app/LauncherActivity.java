/*
 * A list screen that opens one of a fixed set of screens per row. onResume fills two parallel
 * lists, the row labels and the intents to start, and refreshes the list view; a tap on row i
 * starts the intent at index i. Rows that host a fragment are built with
 * FragmentHostActivity.intent, so their extras become the fragment's arguments. The
 * WeixNumberActivity row first loads the user through MySelfService and starts the screen only
 * when that load succeeds.
 */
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
import com.by.yuquan.app.myselft.AboutFragment;
import com.by.yuquan.app.myselft.CustomerServiceFragment;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;
import com.by.yuquan.app.myselft.fans.v3.MyFansListFragment_v3;
import com.by.yuquan.app.myselft.jiaquan.JiaquanFenhongActivity;
import com.by.yuquan.app.myselft.mycollection.MyCollectionMainFragment;
import com.by.yuquan.app.myselft.myorder.MyOrderMainActivity;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity1;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity;
import com.by.yuquan.app.myselft.setting.SettingIpActivity;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.app.myselft.setting.WeixNumberActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.shopinfo.ShareActivity;
import com.by.yuquan.app.shopinfo.ShareActivityV3_2;
import com.by.yuquan.app.shopinfo.ShareActivity_2;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaoBaoCommentFragment;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.app.webview.google.AutoTitleWebViewActiuvity;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's start: one entry per screen.
 */
public class LauncherActivity extends BaseActivity {
    /**
     * Backing list of the ListView's adapter: clearing and refilling it, then notifying the
     * adapter, changes the rows shown.
     */
    public final ArrayList<String> names = new ArrayList<>();
    /**
     * Same order as names: the intent at index i belongs to the label at index i.
     */
    private final ArrayList<Intent> intents = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcheractivity_layout);
        setTitleName(getString(R.string.app_name));
        // INVISIBLE rather than GONE, so the title bar keeps its layout while this screen offers
        // no way back.
        findViewById(R.id.titleBar_back).setVisibility(View.INVISIBLE);
        ListView listView = findViewById(R.id.launcher_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The position is the row index, which matches the index in intents because add fills both
        // lists together.
        listView.setOnItemClickListener((parent, view, position, id) -> open(position));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt each time, so the web addresses follow a changed server setting.
        names.clear();
        intents.clear();
        // Every web view row gets the same address, built from the current BASE_HTML_URL plus
        // "/page".
        String page = Url.getInstance().BASE_HTML_URL + "/page";
        add("服务IP设置", new Intent(this, SettingIpActivity.class));
        add("微信号", new Intent(this, WeixNumberActivity.class));
        // Fragment rows take their input as extras, which FragmentHostActivity passes on as the
        // fragment's arguments, for example "keyword" on the search rows below.
        add("联系客服", FragmentHostActivity.intent(this, CustomerServiceFragment.class));
        add("网页", new Intent(this, AutoWebViewActivity1.class).putExtra("url", page));
        add("网页（标题）", new Intent(this, AutoTitleWebViewActivity1.class).putExtra("url", page));
        add("网页（系统WebView）", new Intent(this, AutoTitleWebViewActiuvity.class).putExtra("url", page));
        add("关于我们", FragmentHostActivity.intent(this, AboutFragment.class));
        add("加权分红", new Intent(this, JiaquanFenhongActivity.class));
        add("我的订单", new Intent(this, MyOrderMainActivity.class));
        add("收藏", FragmentHostActivity.intent(this, MyCollectionMainFragment.class));
        add("收益", new Intent(this, ProfitMainActivity.class));
        add("收益（新版）", new Intent(this, ProfitMainActivity1.class));
        add("提现", FragmentHostActivity.intent(this, ExtractCashFragment.class));
        add("我的粉丝", FragmentHostActivity.intent(this, MyFansListFragment_v3.class));
        add("分享商品", new Intent(this, ShareActivity.class).putExtra("id", "1001"));
        add("分享商品_2", new Intent(this, ShareActivity_2.class).putExtra("id", "1001"));
        add("分享商品V3", new Intent(this, ShareActivityV3_2.class).putExtra("id", "1001"));
        add("京东商品详情", new Intent(this, ShopJingDongInfoactivity.class).putExtra("id", "1001"));
        add("拼多多商品详情", new Intent(this, ShopPddInfoactivity.class).putExtra("id", "1004"));
        add("淘宝评论", FragmentHostActivity.intent(this, ShopTaoBaoCommentFragment.class).putExtra("id", "1007"));
        add("设置", new Intent(this, SettingMainActivity.class));
        add("搜索商品", FragmentHostActivity.intent(this, HomeSearchFragment.class).putExtra("keyword", "保温杯"));
        add("搜索商品（分平台）", FragmentHostActivity.intent(this, HomeTabLayoutSearchFragment.class).putExtra("keyword", "保温杯"));
        add("天猫搜索", FragmentHostActivity.intent(this, HomeTianmaoSearchFragment.class).putExtra("keyword", "保温杯"));
        ((ArrayAdapter) ((ListView) findViewById(R.id.launcher_list)).getAdapter()).notifyDataSetChanged();
    }

    /**
     * Adds to both lists in one step so that their indexes stay matched.
     */
    private void add(String name, Intent intent) {
        names.add(name);
        intents.add(intent);
    }

    /**
     * Throws if position is outside intents; the list view only passes positions of rows built
     * from names, which has the same size.
     */
    public void open(int position) {
        Intent intent = intents.get(position);
        // Matches by the target component's class name; rows opened through FragmentHostActivity
        // name that activity, so only the row built for WeixNumberActivity takes this path.
        if (WeixNumberActivity.class.getName().equals(intent.getComponent().getClassName())) {
            // WeixNumberActivity edits the cached user, so the user is loaded and cached first.
            MySelfService.getInstance(this).loadUserInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap map) {
                    // Started only once the user load reports success; on failure the server's
                    // "msg" is shown instead and nothing opens.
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
