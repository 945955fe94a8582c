/*
 * Loads the goods of its "id" argument itself once the activity exists. show then feeds the shop
 * map to the inherited initShopLogo, setOrigin_id and initData, picks the platform icon from the
 * goods' type, and fills the score rows and two notice pairs. Each pair shows either its filled
 * part or its notice, never both. The answer goes through OnLoadLifefulListener, so it is dropped
 * once the fragment is no longer alive, and shopGoodsUrl, set by show, is what gotoShopGoods
 * opens.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.Theme;
import com.by.yuquan.app.service.ShopService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The shop and the first review of the Taobao/Tmall goods whose id is the "id" argument, loaded
 * from the backend, with the shop's score rows and a notice where the shop scores or the reviews
 * are missing.
 */
public class ShopTaoBaoCommentFragment extends ShopCommentFragment {
    public RelativeLayout rl_score1, rl_score2, rl_score3;
    public TextView gotoshopgoods_list;
    public LinearLayout score_layout, ll_no_pl_detail, ll_ok_pl_detail, ll_no_dp_detail, ll_ok_dp_detail;
    public ImageView form_shop_icon_img;
    /**
     * Null until the detail arrives; a missing key is stored as the text "null".
     */
    private String shopGoodsUrl;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Its own layout: the binding of this class also looks up the score rows and notices.
        mView = inflater.inflate(R.layout.shoptaobaocommentfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        Theme.setThemeColor(gotoShop, 5);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment must be created with arguments that hold "id".
        ShopService.getInstance(getContext()).goodsDetail(getArguments().getString("id"), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                show((HashMap) map.get("data"));
            }

            @Override
            public void fail(HashMap map) {
                // getContext() is null once the fragment is detached, and showCenter then shows
                // nothing.
                ToastUtils.showCenter(getContext(), String.valueOf(map.get("msg")));
            }
        }, this));
    }

    private void show(HashMap goods) {
        // The answer must carry an integer "type", which is also passed to initShopLogo.
        int type = (Integer) goods.get("type");
        HashMap shop = (HashMap) goods.get("shop");
        initShopLogo(type);
        setOrigin_id(String.valueOf(goods.get("origin_id")));
        initData(shop);
        shopGoodsUrl = String.valueOf(goods.get("shop_goods_url"));
        // Type 12 shows tianmao_icon; any other type shows taobao_icon.
        form_shop_icon_img.setImageResource(type == 12 ? R.mipmap.tianmao_icon : R.mipmap.taobao_icon);
        List score = (List) shop.get("score");
        ShopInfoBaseActivity.showScores(score, new TextView[]{score_1, score_2, score_3}, new View[]{rl_score1, rl_score2, rl_score3});
        // The store scores show when the list has at least one entry; otherwise the no-score
        // notice shows.
        boolean scored = score != null && !score.isEmpty();
        ll_ok_dp_detail.setVisibility(scored ? View.VISIBLE : View.GONE);
        ll_no_dp_detail.setVisibility(scored ? View.GONE : View.VISIBLE);
        HashMap rate = (HashMap) shop.get("rate");
        // Reviews count only when a "rate" map is present and its "rateList" is non-empty, so a
        // present rate map must hold that list. For example, with no "rate" key ll_no_pl_detail
        // shows.
        boolean rated = rate != null && !((List) rate.get("rateList")).isEmpty();
        ll_ok_pl_detail.setVisibility(rated ? View.VISIBLE : View.GONE);
        ll_no_pl_detail.setVisibility(rated ? View.GONE : View.VISIBLE);
    }

    public void gotoShopGoods(View view) {
        // Does nothing before the detail has arrived.
        if (ClickUtils.isFastClick() && shopGoodsUrl != null) {
            startActivity(new Intent(getContext(), AutoWebViewActivity1.class).putExtra("url", shopGoodsUrl));
        }
    }
}
