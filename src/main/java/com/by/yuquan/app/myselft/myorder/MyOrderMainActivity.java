package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的订单：with the extra "notmenu" true it shows MyOrderMainFragment; without it, it loads the
 * order menu from the backend and shows MyOrderMenuFragment with that menu.
 */
public class MyOrderMainActivity extends BaseActivity {
    /** Shop types of the team orders' filter (id, name), from the order menu. */
    public static ArrayList<HashMap> ORDER_TYPES = new ArrayList<>();
    /** Shop type id last picked in the team orders' filter. */
    public static String ORDER_TYPE_INTO = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragmenthostactivity_layout);
        if (savedInstanceState != null) {
            return;
        }
        if (getIntent().getBooleanExtra("notmenu", false)) {
            show(new MyOrderMainFragment());
        } else {
            loadMenu();
        }
    }

    private void loadMenu() {
        MySelfService.getInstance(this).orderMenu(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                HashMap data = (HashMap) map.get("data");
                ArrayList<HashMap> types = (ArrayList<HashMap>) data.get("order_types");
                ORDER_TYPES = types == null ? new ArrayList<>() : types;
                ArrayList menu = (ArrayList) data.get("menu");
                show(new MyOrderMenuFragment(menu == null ? new ArrayList() : menu));
            }

            @Override
            public void fail(HashMap map) {
                ToastUtils.showCenter(MyOrderMainActivity.this, String.valueOf(map.get("msg")));
                finish();
            }
        }, this));
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }
}
