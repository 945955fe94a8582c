/*
 * Tests the order screens. MyOrderMainActivity shows the menu fragment when opened from the
 * launcher, and the order-list fragment when its intent carries notmenu set to true, which
 * openMyOrders() sets directly. The order tests read list sizes through count() and page by
 * scrolling. They filter by a picked day and by an order number typed into a dialog. On the team
 * tab they filter by status page and by a shop type chosen from a popup, which is stored in the
 * static MyOrderMainActivity.ORDER_TYPE_INTO.
 */
package com.by.yuquan.app.myselft.myorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.yuquan.app.BackendTest;
import com.by.yuquan.app.LauncherActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ColorUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class MyOrderMainActivityTest extends BackendTest {

    @Test
    public void menuShowsTheListedRowsAndOpensThem() throws Exception {
        // The menu is edited inside the backend fixture before the launcher opens: rows whose type
        // is oto are removed, and their layout is then expected to be hidden.
        List<Map<String, Object>> menu = ((Map<String, List<Map<String, Object>>>) backend.part("order_menu")).get("menu");
        menu.removeIf(entry -> "oto".equals(entry.get("type")));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.open(launcher.names.indexOf("我的订单"));
        MyOrderMainActivity activity = Robolectric.buildActivity(MyOrderMainActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        MyOrderMenuFragment[] fragment = new MyOrderMenuFragment[1];
        // The fragment appears only after setup. The one-element array carries the found fragment
        // out of the lambda, and the wait also requires its view to exist.
        waitFor(() -> (fragment[0] = (MyOrderMenuFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)) != null && fragment[0].mView != null);
        MyOrderMenuFragment menuFragment = fragment[0];
        assertEquals(View.VISIBLE, menuFragment.taoke_layout.getVisibility());
        assertEquals("淘客订单", menuFragment.taokeName.getText().toString());
        assertEquals(View.VISIBLE, menuFragment.shangcheng_layout.getVisibility());
        assertEquals("商城订单", menuFragment.shangchengName.getText().toString());
        assertEquals(View.GONE, menuFragment.oto_layout.getVisibility());
        assertEquals(View.GONE, menuFragment.xingyongka_layout.getVisibility());
        assertEquals("天猫淘宝", MyOrderMainActivity.ORDER_TYPES.get(0).get("name"));

        // The 淘客 row reopens MyOrderMainActivity with notmenu set to true. The 商城 row opens a web
        // view at the backend's mall order page.
        click(menuFragment.taoke_layout);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderMainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("notmenu", false));
        click(menuFragment.shangcheng_layout);
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), started.getComponent().getClassName());
        assertEquals(baseUrl + "/dist/#/mall/order", started.getStringExtra("url"));
    }

    @Test
    public void myOrdersPageByDayAndByOrderNumber() throws Exception {
        MyOrderMainFragment main = openMyOrders();
        assertEquals("团队订单", main.myorder_top_viewpager.getAdapter().getPageTitle(1));
        OrderListFragment mine = (OrderListFragment) ((ViewPagerStateAdapter) main.myorder_top_viewpager.getAdapter()).getItem(0);
        // The first page stops at 10 of the user's orders.
        waitFor(() -> count(mine) == 10);
        // scrolling to the end loads the second page of the user's 12 orders
        mine.order_listview.scrollToPosition(9);
        // 10 rows from the first page plus 2 from the second give 12.
        waitFor(() -> count(mine) == 12);

        click(main.mView.findViewById(R.id.timeSearch_layout));
        assertEquals(View.VISIBLE, main.selectDate_layout.getVisibility());
        Calendar today = Calendar.getInstance();
        // onSelectedDayChange is called directly with today's date, and Calendar.MONTH counts from
        // 0. Picking a day hides the picker and reloads the list for that day.
        main.onSelectedDayChange(main.selectDate, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        assertEquals(View.GONE, main.selectDate_layout.getVisibility());
        waitFor(() -> count(mine) == 2); // TB261201 and JD261208 were paid today

        // The number search combines with the day filter. A match on today gives 1 row and hides
        // empty_view, while a number from another day gives 0 rows and shows it.
        searchOrderNumber(main, "JD261208");
        waitFor(() -> count(mine) == 1);
        assertEquals(View.GONE, mine.empty_view.getVisibility());
        searchOrderNumber(main, "JD261205"); // paid 20 days ago, not on the day picked
        waitFor(() -> count(mine) == 0);
        assertEquals(View.VISIBLE, mine.empty_view.getVisibility());
    }

    @Test
    public void teamOrdersByStatusAndShopType() throws Exception {
        MyOrderMainFragment main = openMyOrders();
        // The tab layout's first child holds the tab views. Clicking the second one selects the
        // 团队订单 page.
        click(((ViewGroup) main.myorder_top_tablayout.getChildAt(0)).getChildAt(1));
        MyTeamOrderFragment team = (MyTeamOrderFragment) ((ViewPagerStateAdapter) main.myorder_top_viewpager.getAdapter()).getItem(1);
        ViewPager pager = team.myteamorder_viewpager;
        assertEquals("已结算", pager.getAdapter().getPageTitle(1));
        // Page 0 holds 10 team orders and page 1 (已结算) holds 6. Page 3 is selected before its 3
        // orders are awaited.
        waitFor(() -> count(tab(team, 0)) == 10 && count(tab(team, 1)) == 6);
        assertEquals("已结算", status(tab(team, 1)));
        pager.setCurrentItem(3);
        waitFor(() -> count(tab(team, 3)) == 3);
        assertEquals("已失效", status(tab(team, 3)));

        click(team.shaixuan_layout);
        // The filter opens a PopupWindow, read back as the latest one Robolectric recorded. idle()
        // lets its list lay out its 3 rows before they are counted.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.oredtype_listview);
        idle();
        assertEquals(3, types.getAdapter().getItemCount());
        // Picking row 1 sets the static ORDER_TYPE_INTO to "2", and that value outlives this test.
        // It also colours the row #FFFF5847.
        click(types.getChildAt(1)); // 京东
        assertEquals("2", MyOrderMainActivity.ORDER_TYPE_INTO);
        assertEquals(ColorUtil.formtColor("#FFFF5847"), ((TextView) types.getChildAt(1)).getCurrentTextColor());
        // JD261223 is the team's only lapsed 京东 order; the other tabs reload when shown
        waitFor(() -> count(tab(team, 3)) == 1);
        pager.setCurrentItem(0);
        waitFor(() -> count(tab(team, 0)) == 4);
        pager.setCurrentItem(1);
        waitFor(() -> count(tab(team, 1)) == 2);
    }

    private MyOrderMainFragment openMyOrders() {
        // With notmenu set to true the menu is skipped, so the container holds MyOrderMainFragment
        // right after setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderMainActivity.class).putExtra("notmenu", true);
        MyOrderMainActivity activity = Robolectric.buildActivity(MyOrderMainActivity.class, intent).setup().get();
        return (MyOrderMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static OrderListFragment tab(MyTeamOrderFragment team, int position) {
        return (OrderListFragment) ((ViewPagerStateAdapter) team.myteamorder_viewpager.getAdapter()).getItem(position);
    }

    /**
     * Returns -1 while the list has no view yet, so a wait condition stays false instead of
     * throwing before the page exists.
     */
    private static int count(OrderListFragment list) {
        return list.order_listview == null ? -1 : list.order_listview.getAdapter().getItemCount();
    }

    private static String status(OrderListFragment list) {
        // Reads the status label of the first laid-out row, so the list must already have a child.
        return ((TextView) list.order_listview.getChildAt(0).findViewById(R.id.order_status)).getText().toString();
    }

    private static void searchOrderNumber(MyOrderMainFragment main, String orderNo) throws Exception {
        // The search row opens an AlertDialog whose view is an EditText. The number is set there
        // and submitted with the positive button.
        click(main.mView.findViewById(R.id.sousou_layout));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(orderNo);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
