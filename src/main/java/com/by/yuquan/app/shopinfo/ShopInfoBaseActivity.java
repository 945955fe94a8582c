/*
 * Builds a goods detail screen from a subclass's layout, icon and app package. onCreate binds the
 * views, reads the "id" extra and asks ShopService for the goods detail; when the answer arrives
 * it stores the "data" map in goods and calls show. Subclasses override show: they call super.show
 * first, then add their shop section through showShop and showScores, which read the same goods
 * field. All click handlers but onBackClick pass through ClickUtils.isFastClick, which keeps one
 * static last-tap time, so a second guarded tap within 500 ms is dropped. Handlers that read goods
 * do nothing while it is null, and every answer goes through OnLoadLifefulListener, so it is
 * dropped once the screen is no longer alive.
 */
package com.by.yuquan.app.shopinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.LauncherActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.banner.Banner;
import com.by.yuquan.app.service.ShopService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import butterknife.ButterKnife;

/**
 * What the platforms' goods detail screens share (their views are bound by their _ViewBinding):
 * the goods of the "id" extra loaded from the backend and shown, and the handlers of the title
 * bar, the goods part and the bottom bar. The platform adds its shop section in show().
 */
public abstract class ShopInfoBaseActivity extends BaseActivity {
    /**
     * Views of the subclass's layout, assigned by ButterKnife.bind in onCreate; they are null
     * before that call.
     */
    public ImageView good_from_logo, back_icon, _colletion_img, form_shop_icon_img, shengjizhuan_icon_img, righ_row_shengji;
    public TabLayout shopinfo_tablayout;
    public Banner shopinfo_banner;
    public LinearLayout layout_shopping_detail_share, shops_down_layout, purchase_btn, ongetyhqlayout, youhuaquan_layout_1,
            youhuaquan_layout, share_layout, new_share_zhuan_layout, sale_num_layout, goods_name_layout, left_row_layout,
            yujishouyi_layout_bg, yugushouyi_layout_new;
    public RelativeLayout superTitleLayout, rl_shengji, yugushouyi_layout, pinlun_layout;
    public NestedScrollView shopinfo_scrollView;
    public FloatingActionButton gotoTop_btn;
    public TextView volume, shopinfo_jiage_x, yujishouyi, shopinfo_jiage_y, shopinfo_yhq_num, coupon_at_time, coupon_at_time_1,
            noquna_txt, description, copy_bu, shengjizhuan, shengjizhuan_zhuan, share_zhuan, zigou_zhuan, goodName, _colletion_txt,
            gotoShop, shegnjiyunyingshang, shopinfo_jiage_x_yang, share_zhuan_new, momeny_txt_1_yang, momeny_txt_1, momeny_jia,
            momeny_txt_2_yang, momeny_txt_2, description_title_txt, sale_num_txt, quanhou_tishi_txt, shopinfo_yhq_num_1,
            noquna_txt_1, yujishouyi_gone, buy_fan, pingtai_fan;

    /**
     * Layout resource given by the subclass constructor; onCreate sets it as the content view
     * before binding.
     */
    private final int layout;
    /**
     * Icon resource that show puts on both good_from_logo and form_shop_icon_img.
     */
    private final int platformIcon;
    /** The platform's app, which startApp opens the coupon link in. */
    private final String appPackage;
    /**
     * Goods id from the "id" extra, or null when the extra is absent; it is sent with the detail,
     * auto-send and collect requests and handed to the share screen.
     */
    protected String id;
    /** The loaded goods; null until it arrived. */
    protected HashMap goods;
    /**
     * Mirrors the collection icon and text; _colletion_layout asks the server for the opposite of
     * this state.
     */
    private boolean collected;

    /**
     * Package-private, so only subclasses in this package can exist; each passes fixed values from
     * its public no-argument constructor, which Android uses to create the activity.
     */
    ShopInfoBaseActivity(int layout, int platformIcon, String appPackage) {
        this.layout = layout;
        this.platformIcon = platformIcon;
        this.appPackage = appPackage;
    }

    /**
     * Order matters here: the content view must be set before ButterKnife.bind looks up its views,
     * and the listener and paint flag below need the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        unbinder = ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        gotoTop_btn.setOnClickListener(v -> shopinfo_scrollView.scrollTo(0, 0));
        // setFlags replaces every paint flag, so the original price is drawn struck through and
        // anti-aliased, and any earlier flags are cleared.
        shopinfo_jiage_y.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ShopService.getInstance(this).goodsDetail(id, new OnLoadLifefulListener<HashMap>(new Answer() {
            @Override
            public void success(HashMap map) {
                // goods is stored before show runs, because text(), money() and the click handlers
                // read this field.
                goods = (HashMap) map.get("data");
                show(goods);
            }
        }, this));
    }

    /**
     * Fills the shared views. text() and money() read the goods field, not this parameter, so the
     * two must be the same map, as they are when onCreate calls this.
     */
    @SuppressWarnings("unchecked")
    protected void show(HashMap goods) {
        shopinfo_banner.setImages((List<String>) goods.get("pics"));
        good_from_logo.setImageResource(platformIcon);
        form_shop_icon_img.setImageResource(platformIcon);
        goodName.setText(text("title"));
        shopinfo_jiage_x.setText(money("after_price"));
        shopinfo_jiage_y.setText("原价¥" + money("price"));
        volume.setText(text("sales"));
        shopinfo_yhq_num.setText(money("coupon") + "元券");
        coupon_at_time.setText("有效期 " + text("coupon_time"));
        yujishouyi.setText("预估收益 ¥" + money("commission"));
        share_zhuan.setText("分享赚¥" + money("commission"));
        description.setText(text("description"));
        // Only a Boolean true counts as collected; a missing key, null or the string "true" leaves
        // the goods uncollected.
        setCollected(Boolean.TRUE.equals(goods.get("collected")));
    }

    /** Shows the shop's name and icon; returns the shop section of the goods. */
    HashMap showShop(TextView name, ImageView icon) {
        // goods must already be loaded and must carry a "shop" map; this is only called from show
        // overrides.
        HashMap shop = (HashMap) goods.get("shop");
        name.setText(String.valueOf(shop.get("shopName")));
        Glide.with(this).load(String.valueOf(shop.get("shopIcon"))).into(icon);
        return shop;
    }

    /**
     * String.valueOf turns a missing or null value into the text "null" instead of throwing; a
     * number such as 1200 becomes "1200".
     */
    String text(String key) {
        return String.valueOf(goods.get(key));
    }

    /**
     * The key must hold a number, because BigDecimal rejects "null" and other text. Trailing zeros
     * are dropped: "19.90" gives "19.9". toPlainString turns "100.00" into "100" rather than the
     * "1E+2" that stripTrailingZeros alone would print.
     */
    private String money(String key) {
        return new BigDecimal(text(key)).stripTrailingZeros().toPlainString();
    }

    /** Shows up to three shop scores, each row only when its score is there. */
    static void showScores(List score, TextView[] texts, View[] rows) {
        // The loop runs over rows, not score, so texts must be at least as long as rows. With two
        // scores, rows 0 and 1 show and row 2 is hidden; with a null list all rows are hidden.
        for (int i = 0; i < rows.length; i++) {
            boolean there = score != null && i < score.size();
            rows[i].setVisibility(there ? View.VISIBLE : View.GONE);
            if (there) {
                texts[i].setText(String.valueOf(score.get(i)));
            }
        }
    }

    /**
     * The field is assigned only here, together with the views, so the next toggle request sends
     * the state the user sees.
     */
    private void setCollected(boolean collected) {
        this.collected = collected;
        _colletion_img.setImageResource(collected ? R.mipmap.shop_collection_yes : R.mipmap.shop_collection_no);
        _colletion_txt.setText(collected ? "已收藏" : "收藏");
    }

    /**
     * No "title" extra is sent, so the web screen sets no title from the intent.
     */
    private void openPage(String url) {
        startActivity(new Intent(this, AutoWebViewActivity1.class).putExtra("url", url));
    }

    public void copyDes() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies the text as shown in the view, not the goods map, so this does not wait for the
        // goods.
        cm.setPrimaryClip(ClipData.newPlainText("text", description.getText().toString()));
        ToastUtils.showCenter(this, "复制成功");
    }

    /** The coupon link in the platform's app, else in the web screen. */
    public void startApp() {
        // goods is checked because text() reads it.
        if (!ClickUtils.isFastClick() || goods == null) {
            return;
        }
        // setPackage limits the link to the platform's app; a missing "coupon_url" becomes the
        // link "null".
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(text("coupon_url"))).setPackage(appPackage);
        // resolveActivity returns null when that app is not installed or cannot open the link, and
        // the same link then opens in the web screen.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            openPage(text("coupon_url"));
        }
    }

    public void gotoShop() {
        if (ClickUtils.isFastClick() && goods != null) {
            openPage(text("shop_url"));
        }
    }

    public void gotoShopGoods(View view) {
        if (ClickUtils.isFastClick() && goods != null) {
            openPage(text("shop_goods_url"));
        }
    }

    /** 升级运营商 */
    public void shegnjiyunyingshang() {
        if (ClickUtils.isFastClick()) {
            // Url is read at each tap, so a changed BASE_HTML_URL takes effect at once.
            openPage(Url.getInstance().BASE_HTML_URL + "/upgrade");
        }
    }

    public void shareOnClick() {
        if (ClickUtils.isFastClick()) {
            // Only the id is passed, so this handler does not wait for the goods.
            startActivity(new Intent(this, ShareActivityV3_2.class).putExtra("id", id));
        }
    }

    /** 自动发单：排队 puts the goods at the end of the queue, 插队 at its front, 朋友圈 into the moments queue. */
    public void onTopShareBtnClick(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Any view other than the two checked below queues the goods with "paidui".
        String type = "paidui";
        String done = "已加入发单队列";
        if (view.getId() == R.id.auto_send_chadui_iv) {
            type = "chadui";
            done = "已插队到发单队列最前";
        } else if (view.getId() == R.id.auto_send_pyq_iv) {
            type = "pyq";
            done = "已加入朋友圈发单";
        }
        // A final copy is needed because the anonymous listener cannot capture done, which is
        // reassigned.
        final String message = done;
        ShopService.getInstance(this).autoSend(id, type, new OnLoadLifefulListener<HashMap>(new Answer() {
            @Override
            public void success(HashMap map) {
                // Shown only on success; a failure shows the answer's "msg" through Answer.
                ToastUtils.showCenter(ShopInfoBaseActivity.this, message);
            }
        }, this));
    }

    /** Collects the goods, or uncollects it when it is collected. */
    public void _colletion_layout() {
        if (!ClickUtils.isFastClick() || goods == null) {
            return;
        }
        // Sends the opposite of the current state, so one handler both collects and uncollects.
        ShopService.getInstance(this).collect(id, !collected, new OnLoadLifefulListener<HashMap>(new Answer() {
            @Override
            public void success(HashMap map) {
                // The view follows the "collected" flag in the answer's "data" map rather than
                // flipping locally, so it shows the state the server reports.
                setCollected(Boolean.TRUE.equals(((HashMap) map.get("data")).get("collected")));
            }
        }, this));
    }

    public void gohome() {
        if (ClickUtils.isFastClick()) {
            // CLEAR_TOP with SINGLE_TOP closes the activities above an existing launcher in the
            // task and hands that launcher the intent instead of creating a new one; this screen
            // then finishes too.
            startActivity(new Intent(this, LauncherActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
        }
    }

    /**
     * Not guarded by isFastClick, so repeated taps are not filtered.
     */
    public void onBackClick() {
        finish();
    }

    /** A request listener that shows the answer's message when the request fails. */
    private abstract class Answer implements OnLoadListener<HashMap> {
        @Override
        public void fail(HashMap map) {
            // String.valueOf shows "null" when the answer has no "msg".
            ToastUtils.showCenter(ShopInfoBaseActivity.this, String.valueOf(map.get("msg")));
        }
    }
}
