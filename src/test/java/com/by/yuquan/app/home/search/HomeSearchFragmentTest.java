/*
 * Drives the goods search screen against the test backend. It opens the screen through the
 * launcher and waits for background answers by polling the fragment's list and loading flag. It
 * then taps rows, sort controls, the layout switch and the refresh gesture, and checks goods ids,
 * shown texts, arrow images and the screen each platform's goods open. The static helpers are
 * shared with the other search tests in this package.
 */
package com.by.yuquan.app.home.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.yuquan.app.BackendTest;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.LauncherActivity;
import com.by.yuquan.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class HomeSearchFragmentTest extends BackendTest {
    private static final String SHOP = "com.by.yuquan.app.shopinfo.";

    /**
     * Builds the launcher, opens the named entry and feeds the started intent into a new host
     * activity, then returns the hosted fragment. The cast is unchecked, so T must match that
     * entry's fragment class.
     */
    static <T extends HomeSearchFragment> T open(String entry) {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.open(launcher.names.indexOf(entry));
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        return (T) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Returns the goods ids in list order, which the tests compare to tell which goods and which
     * sort are shown.
     */
    static List<Object> ids(HomeSearchFragment fragment) {
        return fragment.list.stream().map(goods -> goods.get("id")).collect(Collectors.toList());
    }

    static Intent tap(HomeSearchFragment fragment, int position) throws Exception {
        // Advances the main looper's clock by 100 ms so posted work due by then runs before the
        // row's view holder is looked up. findViewHolderForAdapterPosition returns null for a row
        // that is not laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(fragment.search_result_listview.findViewHolderForAdapterPosition(position).itemView);
        return shadowOf(fragment.getActivity()).getNextStartedActivity();
    }

    static void searchFor(HomeSearchFragment fragment, String keyword, int count) throws Exception {
        fragment.search_edit.setText(keyword);
        click(fragment.search_quxiao_btn);
        // The keyword check stops an earlier list that happens to have the same size from
        // satisfying the wait.
        waitFor(() -> !fragment.loading && fragment.list.size() == count && keyword.equals(fragment.keyword));
    }

    /**
     * Returns the resource id that an ImageView's drawable was made from, used to tell the gray
     * and orange arrows apart.
     */
    private static int res(Object image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsTheKeywordsGoodsAsRowsOrGridAndOpensEachPlatformsGoods() throws Exception {
        HomeSearchFragment fragment = open("搜索商品");
        // The first load, before anything is typed, yields four goods.
        waitFor(() -> fragment.list.size() == 4);
        assertEquals(Arrays.asList("1001", "1004", "1007", "1010"), ids(fragment));
        Intent jd = tap(fragment, 0);
        ViewGroup texts = (ViewGroup) fragment.search_result_listview.getChildAt(0).findViewById(R.id.goods_title).getParent();
        // Title, coupon, price after coupon, estimated commission and sales, in the order of the
        // title's sibling views in the first row.
        String[] shown = {"不锈钢保温杯 500ml 男女通用", "券 ¥22", "券后 ¥110.0", "预估佣金 ¥9.9", "销量 3040"};
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i], ((TextView) texts.getChildAt(i)).getText().toString());
        }
        assertEquals(SHOP + "ShopJingDongInfoactivity", jd.getComponent().getClassName());
        assertEquals("1001", jd.getStringExtra("id"));

        // The layout switch toggles to a grid and back, checked by the layout manager's class.
        click(fragment.search_result_chenged_layout);
        assertTrue(fragment.search_result_listview.getLayoutManager() instanceof GridLayoutManager);
        Intent pdd = tap(fragment, 1);
        assertEquals(SHOP + "ShopPddInfoactivity", pdd.getComponent().getClassName());
        assertEquals("1004", pdd.getStringExtra("id"));
        // Position 3 is goods 1010, which opens a web page at the backend's coupon address rather
        // than a native detail screen.
        Intent tmall = tap(fragment, 3);
        assertEquals("com.by.yuquan.app.webview.AutoTitleWebViewActivity1", tmall.getComponent().getClassName());
        assertEquals(baseUrl + "/coupon/1010", tmall.getStringExtra("url"));
        click(fragment.search_result_chenged_layout);
        assertFalse(fragment.search_result_listview.getLayoutManager() instanceof GridLayoutManager);

        click(fragment.titleBar_back);
        assertTrue(fragment.getActivity().isFinishing());
    }

    @Test
    public void eachSortOrdersTheResultsBothWays() throws Exception {
        HomeSearchFragment fragment = open("搜索商品");
        searchFor(fragment, "天猫", 3);
        assertEquals(Arrays.asList("1010", "1011", "1012"), ids(fragment));
        // Each row holds the sort control, its up and down arrow images, and the ids after the
        // first tap. A second tap must give the reverse order, for example commission gives 1012,
        // 1011, 1010 and then 1010, 1011, 1012.
        Object[][] sorts = {
                {fragment.search_result_yjbl_layout, fragment.yongjin_1, fragment.yongjin_2, "1012", "1011", "1010"},
                {fragment.search_result_qhj_layout, fragment.youhuiquan_1, fragment.youhuiquan_2, "1011", "1010", "1012"},
                {fragment.search_result_xl_layout, fragment.xiaoliang_1, fragment.xiaoliang_2, "1012", "1010", "1011"}};
        for (Object[] sort : sorts) {
            click((View) sort[0]);
            waitFor(() -> Arrays.asList(sort[3], sort[4], sort[5]).equals(ids(fragment)));
            assertEquals(R.mipmap.searchresultctrl_upgray, res(sort[1]));
            assertEquals(R.mipmap.searchresultctrl_downorange, res(sort[2]));
            click((View) sort[0]);
            waitFor(() -> Arrays.asList(sort[5], sort[4], sort[3]).equals(ids(fragment)));
            assertEquals(R.mipmap.searchresultctrl_uporange, res(sort[1]));
        }
        // Because sales was chosen last, the commission sort's down arrow is back to gray.
        assertEquals(R.mipmap.searchresultctrl_downgray, res(fragment.yongjin_2));

        // the 综合 popup: 优惠券面额, 佣金金额, then 综合 again
        String[][] choices = {{"优惠券面额", "1011", "1010", "1012"}, {"佣金金额", "1011", "1012", "1010"}, {"综合", "1010", "1011", "1012"}};
        for (int i = 0; i < 3; i++) {
            String[] choice = choices[i];
            click(fragment.search_result_zh_layout);
            assertTrue(fragment.zhPopup.isShowing());
            // (i + 1) % 3 picks popup rows 1, 2 and 0 in turn, matching the order of choices.
            fragment.zhPopup.listView.performItemClick(null, (i + 1) % 3, 0);
            waitFor(() -> Arrays.asList(choice[1], choice[2], choice[3]).equals(ids(fragment)));
            assertEquals(choice[0], fragment.search_result_zh_text.getText().toString());
            Thread.sleep(350);
        }
    }

    @Test
    public void emptyKeywordNoResultsPagingAndPullToRefresh() throws Exception {
        HomeSearchFragment fragment = open("搜索商品");
        waitFor(() -> fragment.list.size() == 4);
        // A blank keyword is refused with a toast, and the previous keyword, the default 保温杯,
        // stays in place.
        fragment.search_edit.setText("  ");
        click(fragment.search_quxiao_btn);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals("保温杯", fragment.keyword);

        searchFor(fragment, "没有这种商品", 0);
        assertEquals(View.VISIBLE, fragment.nomessage_layout.getVisibility());

        // every description says 领券更优惠: 12 goods, 10 a page
        searchFor(fragment, "优惠", 10);
        assertEquals(View.GONE, fragment.nomessage_layout.getVisibility());
        // Scrolling to the last of the first ten rows loads the second page of two more goods.
        fragment.search_result_listview.scrollToPosition(9);
        waitFor(() -> fragment.list.size() == 12);
        assertEquals("1012", fragment.list.get(11).get("id"));

        // Dropping the first goods from the backend data makes the refresh distinguishable from
        // the old list. After the refresh the list restarts at one page of ten, beginning with
        // 1002.
        backend.<List<Map<String, Object>>>part("goods").remove(0);
        // setRefreshing does not call the refresh listener, so the listener is read from the
        // layout's private field and called directly, as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        fragment.swiperefreshlayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.swiperefreshlayout)).onRefresh();
        waitFor(() -> fragment.list.size() == 10 && !fragment.swiperefreshlayout.isRefreshing());
        assertEquals("1002", fragment.list.get(0).get("id"));
    }
}
