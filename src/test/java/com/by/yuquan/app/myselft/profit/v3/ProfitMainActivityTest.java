/*
 * Tests the profit screens opened from the launcher. 收益 opens ProfitMainActivity and 收益（新版） opens
 * ProfitMainActivity1, a subtype, and open() checks which class the intent names. The tests
 * compare the shown figures with sums of the fixture's orders. They also cover the explanation
 * dialog, the records dialog, the withdrawal launch and the per-platform period figures after a
 * platform switch.
 */
package com.by.yuquan.app.myselft.profit.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.BackendTest;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.LauncherActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

public class ProfitMainActivityTest extends BackendTest {

    /**
     * Static and package-private so other tests can reuse it. It waits until sum_price shows
     * anything but 0.00, so a fixture whose total is 0.00 would never meet the condition.
     */
    static ProfitMainActivity open(String entry) throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.open(launcher.names.indexOf(entry));
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        Class<? extends ProfitMainActivity> screen = "收益".equals(entry) ? ProfitMainActivity.class : ProfitMainActivity1.class;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ProfitMainActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        waitFor(() -> !"0.00".equals(activity.sum_price.getText().toString()));
        return activity;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsFiguresFromTheOrdersExplainsThemListsRecordsAndOpensWithdrawal() throws Exception {
        ProfitMainActivity activity = open("收益");
        // settled 142.76 (淘宝 47.58, 京东 36.52, 拼多多 58.66), 60.00 paid out, 20.00 in progress
        assertEquals("82.76", text(activity.credit3));
        assertEquals("142.76", text(activity.sum_price));
        assertEquals("62.76", text(activity.withdraw));
        assertEquals("54.76", text(activity.unliquidated));
        assertEquals("47.58", text(activity.tb_sum_price));
        assertEquals("36.52", text(activity.jd_sum_price));
        assertEquals("58.66", text(activity.pdd_sum_price));
        // 淘宝 paid today 3.19 + 3.99, not shared; yesterday's 淘宝 orders are invalid
        assertEquals("7.18", text(activity.today_payment));
        assertEquals("0.00", text(activity.today_payment_share));
        assertEquals("0.00", text(activity.yesterday_payment));

        click(activity.findViewById(R.id.remind2));
        CommomDialog remind = (CommomDialog) ShadowDialog.getLatestDialog();
        assertEquals("累计收益", text(remind.findViewById(R.id.title)));
        assertEquals("所有已结算订单的收益之和。", text(remind.findViewById(R.id.content)));

        click(activity.right_text_layout);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The records dialog holds 12 entries. Item 0 is dated today and item 11 is 33 days back.
        // Each entry is the date, platform and kind, and the amount, then a newline with the shop
        // and title.
        CharSequence[] items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        assertEquals(12, items.length);
        assertEquals(LocalDate.now() + " 京东自购 +4.58\n京东 不锈钢保温杯 500ml", items[0].toString());
        assertTrue(items[11].toString().startsWith(LocalDate.now().minusDays(33) + " 淘宝团队 +16.45"));

        // The started intent names ExtractCashFragment in its FragmentHostActivity.FRAGMENT extra.
        click(activity.findViewById(R.id.tixianBtn));
        assertEquals(ExtractCashFragment.class.getName(),
                shadowOf(activity).getNextStartedActivity().getStringExtra(FragmentHostActivity.FRAGMENT));
    }

    @Test
    public void platformSwitchMovesTheMarkAndThePeriodFigures() throws Exception {
        ProfitMainActivity activity = open("收益（新版）");
        click(activity.findViewById(R.id.jd_layout));
        // The wait is keyed on today's 京东 figure, which changes only after the switch.
        waitFor(() -> "26.56".equals(text(activity.today_payment)));
        assertEquals(View.VISIBLE, activity.jd_checked.getVisibility());
        // tb_checked becomes INVISIBLE rather than GONE, so the mark's space is kept.
        assertEquals(View.INVISIBLE, activity.tb_checked.getVisibility());
        // 京东: paid today 12.88 + 13.68, yesterday 4.58 + 5.38, all shared, all settled today
        assertEquals("26.56", text(activity.today_payment_share));
        // 4.58 + 5.38 = 9.96 yesterday, and 12.88 + 13.68 = 26.56 today.
        assertEquals("9.96", text(activity.yesterday_payment));
        assertEquals("9.96", text(activity.yesterday_share));
        assertEquals("36.52", text(activity.thismonth_settlement));
        assertEquals("0.00", text(activity.last_month_Settlement));
    }
}
