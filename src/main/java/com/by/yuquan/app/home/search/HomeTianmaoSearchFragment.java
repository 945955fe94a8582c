package com.by.yuquan.app.home.search;

import android.support.design.widget.AppBarLayout;
import android.widget.LinearLayout;

import com.by.yuquan.app.R;

/**
 * 天猫搜索: the goods search of HomeSearchFragment limited to Tmall goods.
 */
public class HomeTianmaoSearchFragment extends HomeSearchFragment {
    LinearLayout group;
    AppBarLayout titleBarLayout;

    {
        type = "12";
    }

    @Override
    protected int layoutId() {
        return R.layout.hometianmaosearchfragment_layout;
    }
}
