/*
 * Tests the goods detail screens, ShopCommentFragment and ShopTaoBaoCommentFragment against the
 * test backend. entry opens a launcher entry and keeps the launcher for later intents; open builds
 * the screen from that entry and waits until its goods arrive. host shows a fragment in
 * FragmentHostActivity and returns it from the container. map and list build the raw HashMap and
 * ArrayList shapes that initData reads, and next reduces a started intent to its short class name
 * and url extra, or to null when nothing was started.
 */
package com.by.yuquan.app.shopinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.by.yuquan.app.BackendTest;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.LauncherActivity;
import com.by.yuquan.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Goods detail (JD, PDD), ShopCommentFragment and ShopTaoBaoCommentFragment. */
public class ShopInfoTest extends BackendTest {
    /**
     * Set by entry and used later as the Context for a host intent, so entry has to run before
     * that.
     */
    private LauncherActivity launcher;

    private Intent entry(String name) {
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.open(launcher.names.indexOf(name));
        return shadowOf(launcher).getNextStartedActivity();
    }

    private <T extends ShopInfoBaseActivity> T open(String entry, Class<T> type) throws Exception {
        T screen = Robolectric.buildActivity(type, entry(entry)).setup().get();
        // goods stays null until the backend answer has been applied.
        waitFor(() -> screen.goods != null);
        return screen;
    }

    private <T extends ShopCommentFragment> T host(Intent intent) {
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
        // The cast is unchecked: the caller picks T, so a wrong type fails only where the fragment
        // is used.
        return (T) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static HashMap map(Object... pairs) {
        HashMap map = new HashMap();
        // Arguments are read as key and value pairs; an odd count makes pairs[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static ArrayList list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    private static String next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // An intent with no url extra reads as ".LauncherActivity null", as the home button check
        // below shows.
        return intent == null ? null : intent.getComponent().getShortClassName() + " " + intent.getStringExtra("url");
    }

    @Test
    public void jingDongShowsGoodsShopReviewAndDetailPage() throws Exception {
        ShopJingDongInfoactivity a = open("京东商品详情", ShopJingDongInfoactivity.class);
        // Eight text views are joined with spaces so that one comparison covers the whole header.
        assertEquals("不锈钢保温杯 500ml 男女通用 110 原价¥132 22元券 3040 预估收益 ¥9.9 京东优选旗舰店 不锈钢保温杯 500ml 男女通用，京东好物推荐，领券更优惠。",
                a.goodName.getText() + " " + a.shopinfo_jiage_x.getText() + " " + a.shopinfo_jiage_y.getText() + " " + a.shopinfo_yhq_num.getText() + " "
                + a.volume.getText() + " " + a.yujishouyi.getText() + " " + a.shopName_txt.getText() + " " + a.description.getText());
        assertEquals(3, a.shopinfo_banner.getAdapter().getCount());
        // The detail WebView gets its HTML through loadDataWithBaseURL, and that HTML has to
        // reference the detail image.
        assertTrue(shadowOf((android.webkit.WebView) a.shopdetailsfragment_webveiw.getView()).getLastLoadDataWithBaseURL().data.contains("/img/1001_d1.png"));
        ShopCommentFragment comment = (ShopCommentFragment) a.getSupportFragmentManager().findFragmentById(R.id.pinlun_layout);
        // The last number is the child count of the review image grid, two images here.
        assertEquals("京东优选旗舰店 宝贝评论(2) 4.9 保温效果很好，一晚上还是热的。 2", comment.shopName.getText() + " " + comment.totalCount.getText()
                + " " + comment.score_1.getText() + " " + comment.pinglun_content.getText() + " " + comment.shopcomment_layout_nine_grid.getChildCount());
    }

    @Test
    public void pinDuoDuoShowsGoodsShopAndScoresAndGoesBack() throws Exception {
        ShopPddInfoactivity a = open("拼多多商品详情", ShopPddInfoactivity.class);
        assertEquals("保温杯 大容量 316不锈钢 109 拼多多优选旗舰店 4.8 4.8 4.7", a.goodName.getText() + " " + a.shopinfo_jiage_x.getText() + " "
                + a.shopName.getText() + " " + a.score_1.getText() + " " + a.score_2.getText() + " " + a.score_3.getText());
        click(a.gotoShop);
        assertEquals(".webview.AutoWebViewActivity1 " + baseUrl + "/shop/31_0", next(a));
        click(a.findViewById(R.id.back_layout));
        assertTrue(a.isFinishing());
    }

    @Test
    public void copiesAndOpensCouponShopShareUpgradeTopAndHome() throws Exception {
        ShopJingDongInfoactivity a = open("京东商品详情", ShopJingDongInfoactivity.class);
        click(a.copy_bu);
        assertEquals(a.description.getText().toString(), ((ClipboardManager) a.getSystemService(Activity.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        click(a.ongetyhqlayout);
        assertEquals(".webview.AutoWebViewActivity1 " + baseUrl + "/coupon/1001", next(a));
        // Once a resolver entry is registered for a view intent on that package, the same coupon
        // click hands the link to that package instead of the web screen.
        Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl + "/coupon/1001")).setPackage("com.jingdong.app.mall");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(app, info);
        click(a.ongetyhqlayout);
        assertEquals("com.jingdong.app.mall", shadowOf(a).getNextStartedActivity().getPackage());
        click(a.gotoShop);
        assertEquals(".webview.AutoWebViewActivity1 " + baseUrl + "/shop/21_0", next(a));
        click(a.findViewById(R.id.gotoshopgoods_list));
        assertEquals(".webview.AutoWebViewActivity1 " + baseUrl + "/shop/21_0/goods", next(a));
        click(a.shegnjiyunyingshang);
        assertEquals(".webview.AutoWebViewActivity1 " + baseUrl + "/dist/#/upgrade", next(a));
        click(a.share_layout);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals("com.by.yuquan.app.shopinfo.ShareActivityV3_2 1001", share.getComponent().getClassName() + " " + share.getStringExtra("id"));

        // The scroll view scrolls without a layout pass, and the top button brings scrollY back to
        // 0.
        a.shopinfo_scrollView.scrollTo(0, 400);
        assertTrue(a.shopinfo_scrollView.getScrollY() > 0);
        a.gotoTop_btn.performClick();
        assertEquals(0, a.shopinfo_scrollView.getScrollY());
        click(a.findViewById(R.id.home_layout));
        // Home starts LauncherActivity without a url extra and finishes the detail screen.
        assertEquals(".LauncherActivity null", next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void autoSendButtonsQueueByIdAndCollectionToggles() throws Exception {
        ShopJingDongInfoactivity a = open("京东商品详情", ShopJingDongInfoactivity.class);
        Map<String, List<Object>> send = backend.part("auto_send");
        // The queue starts as [1002]: enqueue appends 1001, queue-jump puts 1001 first and the
        // moments button fills its own list, which gives the map string below.
        send.get("queue").add("1002");
        click(a.findViewById(R.id.auto_send_paidui_iv));
        waitFor(() -> "已加入发单队列".equals(ShadowToast.getTextOfLatestToast()));
        click(a.findViewById(R.id.auto_send_chadui_iv));
        waitFor(() -> "已插队到发单队列最前".equals(ShadowToast.getTextOfLatestToast()));
        click(a.findViewById(R.id.auto_send_pyq_iv));
        waitFor(() -> "已加入朋友圈发单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("{queue=[1001, 1002, 1001], moments=[1001]}", send.toString());

        // collection is the backend's live list, so each toggle shows up in it once the label has
        // changed.
        List<Object> collection = backend.part("collection");
        assertEquals("收藏", a._colletion_txt.getText().toString());
        click(a.findViewById(R.id._colletion_layout));
        waitFor(() -> "已收藏".equals(a._colletion_txt.getText().toString()));
        assertEquals("1001", collection.get(0));
        click(a.findViewById(R.id._colletion_layout));
        waitFor(() -> "收藏".equals(a._colletion_txt.getText().toString()));
        assertFalse(collection.contains("1001"));
    }

    @Test
    public void initDataStopsWithoutRateKeepsMissingScoresAndEmptiesGridWithoutImages() {
        // A host built from FragmentHostActivity.intent carries no goods id, so initData is fed
        // raw maps by hand.
        ShopCommentFragment f = host(FragmentHostActivity.intent(RuntimeEnvironment.getApplication(), ShopCommentFragment.class));
        HashMap shop = map("shopName", "鱼泉店", "shopIcon", baseUrl + "/img/s.png", "score", list(4.5, 4.6, 4.7));
        f.initData(shop);
        // Without a rate entry initData stops early: the count has no number and the shop name
        // stays empty even though one was given.
        assertEquals("宝贝评论 ", f.totalCount.getText() + " " + f.shopName.getText());

        // pic drops the first five characters of baseUrl, so with an http base it is a scheme-less
        // //host URL.
        String pic = baseUrl.substring(5) + "/img/p.png";
        HashMap review = map("content", "好", "userName", "小鱼", "headPic", pic, "dateTime", "2026-11-01", "skuInfo", "黑色", "images", list(pic, pic));
        shop.put("rate", map("totalCount", 1, "rateList", list(review)));
        f.initData(shop);
        assertEquals(2, f.shopcomment_layout_nine_grid.getChildCount());
        review.remove("images");
        // With one score given, score_1 shows 4.1 while score_2 and score_3 keep 4.6 and 4.7 from
        // the previous call.
        shop.put("score", list(4.1));
        f.initData(shop);
        // The double space comes from time_goodinfo, which ends with a space before the sku text.
        assertEquals("宝贝评论(1) 鱼泉店 4.1 4.6 4.7 好 2026-11-01  黑色 小鱼", f.totalCount.getText() + " " + f.shopName.getText() + " " + f.score_1.getText()
                + " " + f.score_2.getText() + " " + f.score_3.getText() + " " + f.pinglun_content.getText() + " " + f.time_goodinfo.getText() + " " + f.userName.getText());
        // Without images the grid is hidden and has its children removed.
        assertEquals(View.GONE, f.shopcomment_layout_nine_grid.getVisibility());
        assertEquals(0, f.shopcomment_layout_nine_grid.getChildCount());
    }

    @Test
    public void gotoShopOnlyForTaobaoAndTmallAndOneTapASecondAcrossBothLinks() throws Exception {
        ShopCommentFragment f = host(FragmentHostActivity.intent(RuntimeEnvironment.getApplication(), ShopCommentFragment.class));
        Activity h = f.getActivity();
        // The origin id becomes the auctionNumId of the review link opened at the end.
        f.setOrigin_id("601007");
        f.initData(map("rate", map("totalCount", 0), "shopUrl", baseUrl + "/shop/12_0", "shopIcon", baseUrl + "/img/s.png", "score", list()));
        // With 12 the shop link opens shopUrl in a titled web screen; with 21, set below, the shop
        // link starts nothing.
        f.initShopLogo(12);
        click(f.gotoShop);
        assertEquals(".webview.AutoTitleWebViewActivity1 " + baseUrl + "/shop/12_0", next(h));
        // Both links share one tap guard, so a tap on either within a second of the last one is
        // ignored.
        click(f.mView.findViewById(R.id.lookcomment));
        assertNull(next(h));
        // Sleeping just over a second lets the next tap through the guard.
        Thread.sleep(1001);
        f.initShopLogo(21);
        click(f.gotoShop);
        assertNull(next(h));
        Thread.sleep(1001);
        click(f.mView.findViewById(R.id.lookcomment));
        assertEquals(".webview.google.AutoTitleWebViewActiuvity https://h5.m.taobao.com/app/rate/www/rate-list/index.html?auctionNumId=601007", next(h));
    }

    @Test
    public void taobaoCommentLoadsItsGoodsShowsWhatThereIsAndOpensShopPages() throws Exception {
        ShopTaoBaoCommentFragment f = host(entry("淘宝评论"));
        Activity h = f.getActivity();
        // Text in score_3 shows that the backend answer has reached the views.
        waitFor(() -> f.score_3.length() > 0);
        assertEquals("淘宝优选旗舰店 宝贝评论(2) 4.8 4.9 4.8 孩子很喜欢，吸管不漏水。 3", f.shopName.getText() + " " + f.totalCount.getText() + " " + f.score_1.getText()
                + " " + f.score_2.getText() + " " + f.score_3.getText() + " " + f.pinglun_content.getText() + " " + f.shopcomment_layout_nine_grid.getChildCount());
        assertEquals(View.GONE, f.ll_no_dp_detail.getVisibility());
        click(f.gotoshopgoods_list);
        assertEquals(".webview.AutoWebViewActivity1 " + baseUrl + "/shop/11_0/goods", next(h));
        click(f.gotoShop);
        assertEquals(".webview.AutoTitleWebViewActivity1 " + baseUrl + "/shop/11_0", next(h));

        // fewer scores, no scores and no reviews
        Intent intent = FragmentHostActivity.intent(launcher, ShopTaoBaoCommentFragment.class);
        // new Intent copies the base intent so each host gets its own id: 1009 gives two scores,
        // and 1008, set on the base intent itself, gives none.
        ShopTaoBaoCommentFragment twoScores = host(new Intent(intent).putExtra("id", "1009"));
        ShopTaoBaoCommentFragment none = host(intent.putExtra("id", "1008"));
        waitFor(() -> twoScores.ll_ok_pl_detail.getVisibility() == View.VISIBLE && none.ll_no_pl_detail.getVisibility() == View.VISIBLE);
        // With two scores the third score row is hidden; with no scores and no reviews, both "ok"
        // panels hide and the "no" panels show.
        assertEquals(View.GONE, twoScores.rl_score3.getVisibility());
        assertEquals(View.GONE, none.ll_ok_dp_detail.getVisibility());
        assertEquals(View.VISIBLE, none.ll_no_dp_detail.getVisibility());
        assertEquals(View.GONE, none.ll_ok_pl_detail.getVisibility());
    }
}
