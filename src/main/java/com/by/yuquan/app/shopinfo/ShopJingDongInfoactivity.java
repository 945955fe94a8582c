/*
 * Adds to the shared detail screen a shop header, the goods' HTML detail in a web view and a
 * review fragment placed in pinlun_layout.
 */
package com.by.yuquan.app.shopinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

/**
 * 京东商品详情: the goods of the "id" extra, its shop, its reviews (ShopCommentFragment in
 * pinlun_layout) and its detail page.
 */
public class ShopJingDongInfoactivity extends ShopInfoBaseActivity {
    public RelativeLayout shopName_layout;
    public ImageView shopLogo, open_icon;
    public TextView shopName_txt, tv_detail_more;
    public WebView shopdetailsfragment_webveiw;
    public LinearLayout tv_detail_more_layout, goods_details_title_layout;
    public View v_line;

    /**
     * Passes its layout, its platform icon and the package of the platform's app that startApp
     * opens.
     */
    public ShopJingDongInfoactivity() {
        super(R.layout.shopjingdonginfoactivity_layout, R.mipmap.jidong_icon, "com.jingdong.app.mall");
    }

    @Override
    protected void show(HashMap goods) {
        super.show(goods);
        HashMap shop = showShop(shopName_txt, shopLogo);
        // The "detail" value is HTML text and is loaded with no base URL.
        shopdetailsfragment_webveiw.loadDataWithBaseURL(null, text("detail"), "text/html", "utf-8", null);
        ShopCommentFragment comment = new ShopCommentFragment();
        // commitNowAllowingStateLoss attaches the fragment at once, so the calls below reach an
        // added fragment, and it does not throw when the answer arrives after the state was saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.pinlun_layout, comment).commitNowAllowingStateLoss();
        // 21 is passed as is; the Taobao fragment passes the goods' "type" here instead.
        comment.initShopLogo(21);
        comment.setOrigin_id(text("origin_id"));
        comment.initData(shop);
    }
}
