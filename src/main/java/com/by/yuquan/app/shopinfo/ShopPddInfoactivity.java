/*
 * Adds the shop's name, icon and up to three score rows to the shared detail screen.
 */
package com.by.yuquan.app.shopinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;

import java.util.HashMap;
import java.util.List;

/**
 * 拼多多商品详情: the goods of the "id" extra with its shop and the shop's scores.
 */
public class ShopPddInfoactivity extends ShopInfoBaseActivity {
    public ImageView shopcomment_from_logo, shopIcon;
    public TextView shopName, score_1, score_2, score_3, score_1_txt, score_2_txt, score_3_txt;
    public RelativeLayout rl_score1, rl_score2, rl_score3;

    /**
     * Passes its layout, its platform icon and the package of the platform's app that startApp
     * opens.
     */
    public ShopPddInfoactivity() {
        super(R.layout.shoppddinfoactivity_layout, R.mipmap.pinduoduo_icon, "com.xunmeng.pinduoduo");
    }

    @Override
    protected void show(HashMap goods) {
        super.show(goods);
        HashMap shop = showShop(shopName, shopIcon);
        shopcomment_from_logo.setImageResource(R.mipmap.pinduoduo_icon);
        // A missing "score" list hides all three rows.
        showScores((List) shop.get("score"), new TextView[]{score_1, score_2, score_3}, new View[]{rl_score1, rl_score2, rl_score3});
    }

    /**
     * A form of the base gotoShop handler that takes a View; the view is not read.
     */
    public void gotoShop(View view) {
        gotoShop();
    }
}
