/*
 * Shows the user's earnings. On every resume and every platform switch it asks
 * MySelfService.getProfitInfo for the figures of the platform held in type, and writes the
 * answer's data map into fourteen text views. The details button fetches the records and lists
 * them through the public static showList, which any caller can reuse. The remind buttons find
 * their explanation by matching the tapped view's id against REMIND_IDS, whose order pairs with
 * REMINDS.
 */
package com.by.yuquan.app.myselft.profit.v3;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * 我的收益：总数、各平台累计结算，和所选平台（淘宝天猫、京东、拼多多）的分时段数字，都由后台从订单算出。
 */
public class ProfitMainActivity extends BaseActivity {
    /** remind1 到 remind7 所说明的数字 */
    private static final String[][] REMINDS = {
            {"账户余额", "已结算的收益减去已到账的提现，含提现中的金额。"},
            {"累计收益", "所有已结算订单的收益之和。"},
            {"可提现", "账户余额中除去提现中的金额，可以申请提现。"},
            {"未结算", "已付款、尚未结算的订单的预估收益，结算后计入账户余额。"},
            {"上月结算", "所选平台上个自然月结算的订单收益。"},
            {"本月结算", "所选平台本月结算的订单收益。"},
            {"上月付款", "所选平台上个自然月付款的订单（不含已失效）的预估收益。"}};
    /**
     * The i-th id shows REMINDS[i]. Both arrays hold seven entries, so a new remind id needs a
     * matching row at the same index.
     */
    private static final int[] REMIND_IDS = {R.id.remind1, R.id.remind2, R.id.remind3, R.id.remind4,
            R.id.remind5, R.id.remind6, R.id.remind7};

    /**
     * The view fields have no assignment in this class. ButterKnife.bind in onCreate fills them,
     * so they are null before that call.
     */
    LinearLayout right_text_layout;
    TextView right_text;
    TextView credit3;
    TextView sum_price;
    TextView withdraw;
    TextView unliquidated;
    TextView tb_sum_price;
    TextView jd_sum_price;
    TextView pdd_sum_price;
    TextView last_month_Settlement;
    TextView thismonth_settlement;
    TextView last_month_payment;
    TextView today_payment;
    TextView today_payment_share;
    TextView yesterday_payment;
    TextView yesterday_share;
    LinearLayout tb_checked;
    LinearLayout jd_checked;
    LinearLayout pdd_checked;
    /** 分时段数字的平台：1 淘宝天猫，2 京东，3 拼多多 */
    private int type = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profitmainactivity_layout);
        // unbinder is inherited from BaseActivity. Binding must come after setContentView, because
        // it looks the views up in that layout, and before right_text is used below.
        unbinder = ButterKnife.bind(this);
        setTitleName("我的收益");
        right_text.setText("明细");
        right_text_layout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到本页都重新加载，提现后的数字随之更新
        initData();
    }

    /**
     * type is read when the request is sent, so the answer holds the figures of the platform
     * selected at that moment.
     */
    private void initData() {
        MySelfService.getInstance(this).getProfitInfo(type, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // The answer's "data" must be a map. Each value goes through String.valueOf, so a
                // missing key shows the text "null" instead of throwing.
                HashMap data = (HashMap) map.get("data");
                credit3.setText(String.valueOf(data.get("credit3")));
                sum_price.setText(String.valueOf(data.get("sum_price")));
                withdraw.setText(String.valueOf(data.get("withdraw")));
                unliquidated.setText(String.valueOf(data.get("unliquidated")));
                tb_sum_price.setText(String.valueOf(data.get("tb_sum_price")));
                jd_sum_price.setText(String.valueOf(data.get("jd_sum_price")));
                pdd_sum_price.setText(String.valueOf(data.get("pdd_sum_price")));
                last_month_Settlement.setText(String.valueOf(data.get("last_month_settlement")));
                thismonth_settlement.setText(String.valueOf(data.get("thismonth_settlement")));
                last_month_payment.setText(String.valueOf(data.get("last_month_payment")));
                today_payment.setText(String.valueOf(data.get("today_payment")));
                today_payment_share.setText(String.valueOf(data.get("today_payment_share")));
                yesterday_payment.setText(String.valueOf(data.get("yesterday_payment")));
                yesterday_share.setText(String.valueOf(data.get("yesterday_share")));
            }

            @Override
            public void fail(HashMap map) {
                // The message is the answer's "msg", which BaseService also fills when no answer
                // arrived.
                ToastUtils.showCenter(ProfitMainActivity.this, String.valueOf(map.get("msg")));
            }
        }, this));
    }

    /** 收益明细 */
    public void onMingxiBtnClick() {
        // The click is ignored unless ClickUtils.isFastClick() returns true. All four handlers
        // here use this same guard.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        MySelfService.getInstance(this).getProfitRecords(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                ArrayList<String> lines = new ArrayList<>();
                // "data" must be a list of maps, and each record becomes one two-line entry.
                for (Object item : (ArrayList) map.get("data")) {
                    HashMap record = (HashMap) item;
                    // Example: time "t", platform "P", source "S", amount 1.5 and title "x" give
                    // "t PS +1.5", then "x" on the next line. An Integer amount of 2 prints as
                    // "+2", and a missing key prints as "null".
                    lines.add(record.get("time") + " " + record.get("platform") + record.get("source") + " +"
                            + record.get("amount") + "\n" + record.get("title"));
                }
                showList(ProfitMainActivity.this, "收益明细", lines);
            }

            @Override
            public void fail(HashMap map) {
                ToastUtils.showCenter(ProfitMainActivity.this, String.valueOf(map.get("msg")));
            }
        }, this));
    }

    /** 记录列表对话框，没有记录时说明 */
    public static void showList(Context context, String title, ArrayList<String> lines) {
        // The confirm button has no action; with a null listener, pressing it just closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setPositiveButton("确定", null);
        if (lines.isEmpty()) {
            builder.setMessage("暂无记录");
        } else {
            // The lines are passed with no item listener, so they are for reading only.
            builder.setItems(lines.toArray(new String[0]), null);
        }
        builder.show();
    }

    public void onTixianClick() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Opens the withdrawal screen inside FragmentHostActivity; when the user comes back,
        // onResume reloads the figures.
        startActivity(FragmentHostActivity.intent(this, ExtractCashFragment.class));
    }

    /** 切换分时段数字的平台，并移动选中标记 */
    public void onTbJdPddClick(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Any view other than jd_layout or pdd_layout, the Taobao one included, selects 1.
        type = view.getId() == R.id.jd_layout ? 2 : view.getId() == R.id.pdd_layout ? 3 : 1;
        // INVISIBLE, unlike GONE, keeps the hidden markers' space.
        tb_checked.setVisibility(type == 1 ? View.VISIBLE : View.INVISIBLE);
        jd_checked.setVisibility(type == 2 ? View.VISIBLE : View.INVISIBLE);
        pdd_checked.setVisibility(type == 3 ? View.VISIBLE : View.INVISIBLE);
        // Reloads at once for the new type; the markers have already moved before the answer
        // arrives.
        initData();
    }

    /** 说明所点的数字 */
    public void onRemindClick(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        for (int i = 0; i < REMIND_IDS.length; i++) {
            // A view id that is not in REMIND_IDS shows nothing.
            if (REMIND_IDS[i] == view.getId()) {
                // REMINDS[i][1] is the body and REMINDS[i][0] the title; the callback dismisses
                // the dialog whatever the confirm flag is.
                CommomDialog dialog = new CommomDialog(this, R.style.dialog, REMINDS[i][1], (d, confirm) -> d.dismiss())
                        .setTitle(REMINDS[i][0]);
                dialog.isShowCancel(View.GONE);
                dialog.show();
            }
        }
    }
}
