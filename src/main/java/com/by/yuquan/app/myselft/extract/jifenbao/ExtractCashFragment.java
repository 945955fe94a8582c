/*
 * onCreateView sets up the title bar, then loads the withdrawal info. Each request that changes it
 * (an account switch, an account edit or a submit) answers through listener(), which stores the
 * returned data in info and repaints the balance, amounts, account and rules. info stays null
 * until the first success, so the account actions return early and submit refuses any amount
 * before then. The record list is fetched separately and shown through
 * ProfitMainActivity.showList.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * 提现：账户余额、可提现、提现中、收款账户和提现规则都来自后台；提交的金额转入提现中。
 */
public class ExtractCashFragment extends BaseFragment {
    LinearLayout right_text_layout;
    TextView right_text;
    TextView jifenbaoNum;
    TextView ketixian;
    TextView tixianzhong;
    ImageView zhifubao_logo;
    TextView zhifuName;
    TextView changedZhiFuType;
    TextView tixian_guize;
    TextView tishi_guize;
    TextView zhanghao;
    EditText tixian_edt;
    TextView jifenbaoNum_txt;
    TextView ketixian_txt;
    TextView tixianzhong_txt;
    /** 最近一次加载的提现信息 */
    private HashMap info;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root params are not applied.
        mView = inflater.inflate(R.layout.extractcashfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        setTitleName("提现");
        right_text.setText("提现记录");
        right_text_layout.setVisibility(View.VISIBLE);
        // The info request starts before the view is returned; its answer arrives later through
        // listener(null).
        initData();
        return mView;
    }

    private void initData() {
        MySelfService.getInstance(getContext()).getExtractInfo(listener(null));
    }

    /** 显示后台返回的提现信息；done 不为 null 时先提示它 */
    private OnLoadLifefulListener<HashMap> listener(final String done) {
        return new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                if (done != null) {
                    ToastUtils.showCenter(getContext(), done);
                }
                // Replaces info as a whole, so the account actions below always read the latest
                // answer.
                info = (HashMap) map.get("data");
                jifenbaoNum.setText(String.valueOf(info.get("balance")));
                ketixian.setText(String.valueOf(info.get("ketixian")));
                tixianzhong.setText(String.valueOf(info.get("tixianzhong")));
                HashMap account = (HashMap) info.get("account");
                zhifuName.setText(String.valueOf(account.get("name")));
                zhanghao.setText(String.valueOf(account.get("account")));
                // A "wechat" account type shows the WeChat logo; any other type shows the Alipay
                // one.
                zhifubao_logo.setImageResource("wechat".equals(account.get("type")) ? R.mipmap.payout_wechat : R.mipmap.payout_alipay);
                tixian_guize.setText(String.valueOf(info.get("tixian_guize")));
                tishi_guize.setText(String.valueOf(info.get("tishi_guize")));
            }

            @Override
            public void fail(HashMap map) {
                ToastUtils.showCenter(getContext(), String.valueOf(map.get("msg")));
            }
        }, this);
    }

    /** 提现记录 */
    public void right_text_layout() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        MySelfService.getInstance(getContext()).getExtractRecords(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                ArrayList<String> lines = new ArrayList<>();
                for (Object item : (ArrayList) map.get("data")) {
                    HashMap record = (HashMap) item;
                    // E.g. an amount of 50 gives "<time> 50元 <status>" above "<account name>
                    // <account>".
                    lines.add(record.get("time") + " " + record.get("amount") + "元 " + record.get("status_name")
                            + "\n" + record.get("account_name") + " " + record.get("account"));
                }
                ProfitMainActivity.showList(getContext(), "提现记录", lines);
            }

            @Override
            public void fail(HashMap map) {
                ToastUtils.showCenter(getContext(), String.valueOf(map.get("msg")));
            }
        }, this));
    }

    /** 切换到下一个收款账户 */
    public void changedZhiFuType() {
        if (!ClickUtils.isFastClick() || info == null) {
            return;
        }
        ArrayList accounts = (ArrayList) info.get("accounts");
        // indexOf compares maps by content. E.g. with accounts A, B, C and B current, (1 + 1) % 3
        // = 2 picks C; C wraps back to A; and an account not in the list (-1) gives 0, which is A.
        int index = accounts.indexOf(info.get("account"));
        HashMap next = (HashMap) accounts.get((index + 1) % accounts.size());
        // Only the type is sent, with null in place of an account number; the answer repaints the
        // screen and shows the switch message.
        MySelfService.getInstance(getContext()).changeExtractAccount(String.valueOf(next.get("type")), null,
                listener("已切换到" + next.get("name")));
    }

    /** 修改当前收款账户的账号 */
    public void zhifuLayoutClick() {
        if (!ClickUtils.isFastClick() || info == null) {
            return;
        }
        // Captured by the dialog's save action, so the save applies to the account that was
        // current when the dialog opened.
        final HashMap account = (HashMap) info.get("account");
        final EditText edit = new EditText(getContext());
        edit.setText(String.valueOf(account.get("account")));
        // Save sends the edited text untrimmed for the current account's type; cancel does
        // nothing.
        new AlertDialog.Builder(getContext()).setTitle(account.get("name") + "账号").setView(edit)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", (dialog, which) -> MySelfService.getInstance(getContext()).changeExtractAccount(
                        String.valueOf(account.get("type")), edit.getText().toString(), listener("收款账号已保存")))
                .show();
    }

    /** 全部提现：填入可提现金额 */
    public void onAllClick() {
        if (ClickUtils.isFastClick() && info != null) {
            // The value is copied as the backend sent it, so submit compares it with itself and
            // lets it pass.
            tixian_edt.setText(String.valueOf(info.get("ketixian")));
        }
    }

    public void submit() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        String text = tixian_edt.getText().toString().trim();
        BigDecimal amount;
        try {
            // Both an empty field and text such as "12a" throw here; the message tells the two
            // cases apart.
            amount = new BigDecimal(text);
        } catch (NumberFormatException e) {
            ToastUtils.showCenter(getContext(), TextUtils.isEmpty(text) ? "请输入提现金额" : "请输入正确的提现金额");
            return;
        }
        // "0" and "0.00" both have signum 0 and are refused.
        if (amount.signum() <= 0) {
            ToastUtils.showCenter(getContext(), "提现金额必须大于0");
            return;
        }
        // compareTo ignores scale: with ketixian "100.50", "100.5" passes and "100.51" is refused;
        // with no info loaded yet, every amount is refused.
        if (info == null || amount.compareTo(new BigDecimal(String.valueOf(info.get("ketixian")))) > 0) {
            ToastUtils.showCenter(getContext(), "提现金额不能超过可提现金额");
            return;
        }
        // Sends the trimmed text, not the parsed number.
        MySelfService.getInstance(getContext()).extractCash(text, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                tixian_edt.setText("");
                // The field is cleared first, then the submit answer goes to the info listener, so
                // that answer must carry the new info under "data".
                listener("提现申请已提交").success(map);
            }

            @Override
            public void fail(HashMap map) {
                ToastUtils.showCenter(getContext(), String.valueOf(map.get("msg")));
            }
        }, this));
    }
}
