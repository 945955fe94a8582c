/*
 * Checks the cash withdrawal screen against the test backend. Covered are the whole-amount button
 * and the submit that moves the amount into pending withdrawals. It also checks the effect on the
 * profit screen, the withdrawal record list, and switching and editing the payout account. Finally
 * it checks that the screen refuses the same empty, zero and too-large amounts as the backend does
 * when called directly.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.BackendTest;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.LauncherActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExtractCashFragmentTest extends BackendTest {

    /**
     * Opens the screen from the launcher and waits for the loaded balance of 82.76.
     */
    private ExtractCashFragment open() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.open(launcher.names.indexOf("提现"));
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        ExtractCashFragment fragment = (ExtractCashFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> "82.76".equals(fragment.jifenbaoNum.getText().toString()));
        return fragment;
    }

    @Test
    public void withdrawsTheWholeAmountAndEditsThePayoutAccount() throws Exception {
        ExtractCashFragment fragment = open();
        // 20.00 is already pending, which leaves 82.76 - 20.00 = 62.76 available.
        assertEquals("20.00", fragment.tixianzhong.getText().toString());
        assertEquals("zhangsan@example.com", fragment.zhanghao.getText().toString());

        click(fragment.mView.findViewById(R.id.tiquAll_layout));
        assertEquals("62.76", fragment.tixian_edt.getText().toString());
        click(fragment.mView.findViewById(R.id.submit));
        // After all 62.76 is submitted, the pending amount is 20.00 + 62.76 = 82.76 and nothing is
        // left to withdraw.
        waitFor(() -> "82.76".equals(fragment.tixianzhong.getText().toString()));
        assertEquals("0.00", fragment.ketixian.getText().toString());
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // the profit screen's figures moved too
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // A profit screen opened afterwards loads the updated figures from the backend and shows
        // 0.00 withdrawable.
        launcher.open(launcher.names.indexOf("收益"));
        ProfitMainActivity profit = Robolectric.buildActivity(ProfitMainActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        TextView withdraw = profit.findViewById(R.id.withdraw);
        waitFor(() -> "0.00".equals(withdraw.getText().toString()));

        click(fragment.right_text_layout);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        CharSequence[] items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        // The newest record carries today's date, the amount, its state and the Alipay account it
        // pays to.
        assertEquals(LocalDate.now() + " 62.76元 提现中\n支付宝 zhangsan@example.com", items[0].toString());

        click(fragment.changedZhiFuType);
        waitFor(() -> "微信".equals(fragment.zhifuName.getText().toString()));
        click(fragment.mView.findViewById(R.id.zhifu_layout));
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(edit).getView()).setText("wx_pay_01");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "wx_pay_01".equals(fragment.zhanghao.getText().toString()));
        // The backend's payout data records the switch to WeChat as the selected method.
        assertEquals("wechat", backend.<Map<String, Object>>part("payout").get("selected"));
    }

    @Test
    public void refusesEmptyZeroAndTooLargeAmountsAsTheBackendDoes() throws Exception {
        ExtractCashFragment fragment = open();
        // Each case holds the amount typed and the message that both the screen's toast and the
        // backend's answer give. 62.77 is one cent over the 62.76 available.
        String[][] cases = {{"", "请输入提现金额"}, {"0", "提现金额必须大于0"}, {"62.77", "提现金额不能超过可提现金额"}};
        for (String[] refused : cases) {
            fragment.tixian_edt.setText(refused[0]);
            click(fragment.mView.findViewById(R.id.submit));
            assertEquals(refused[1], ShadowToast.getTextOfLatestToast());
            // A one-element array lets the callback hand its map out to the waiting lambda.
            HashMap[] answer = new HashMap[1];
            // Sends the same amount straight to the backend, bypassing the screen's checks, to
            // compare the backend's message with the toast.
            MySelfService.getInstance(fragment.getContext()).extractCash(refused[0], new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap map) {
                    answer[0] = map;
                }

                @Override
                public void fail(HashMap map) {
                    answer[0] = map;
                }
            });
            waitFor(() -> answer[0] != null);
            assertEquals(refused[1], answer[0].get("msg"));
        }
        // After the three refusals on the screen and the three direct refusals, the backend's
        // withdrawal list holds 2 entries.
        assertEquals(2, backend.<List<Object>>part("withdrawals").size());
    }
}
