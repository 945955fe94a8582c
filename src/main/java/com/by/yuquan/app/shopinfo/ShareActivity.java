/*
 * Shows one goods' share screen with a fixed share text. ShareHelper loads the share data and
 * fills the picture grid, and its loaded callback then sets the logo, title, prices, earnings and
 * a text that contains all four optional parts. The copy and share entries read that text back
 * from the tishi view, so what is shown is what gets sent, and they do nothing until data has
 * arrived.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.ClickUtils;

/**
 * 分享商品 (first version): the goods with its pictures to pick and its whole share text, copied
 * or handed with the picked pictures to WeChat / QQ, the pictures saved. Opened with the goods id
 * in the extra "id".
 */
public class ShareActivity extends BaseActivity {
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.fuzhi)
    TextView fuzhi;
    @BindView(R.id.from_logo)
    ImageView from_logo;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_before_price)
    TextView tv_before_price;
    @BindView(R.id.tv_after_price)
    TextView tv_after_price;
    @BindView(R.id.yang_icon_text)
    TextView yang_icon_text;
    @BindView(R.id.home_tuijian_jiage)
    TextView home_tuijian_jiage;
    @BindView(R.id.tishi)
    TextView tishi;

    ShareHelper share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shareactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("分享商品");
        // Nothing on this screen depends on the selection, so the selection callback is empty.
        share = new ShareHelper(this, listView, () -> { });
        share.load(() -> {
            Glide.with(this).load(share.get("shop_icon")).into(from_logo);
            title.setText(share.get("title"));
            tv_after_price.setText(share.get("after_price"));
            tv_before_price.setText("原价¥" + share.get("price"));
            home_tuijian_jiage.setText("预估收益¥" + share.get("commission"));
            // All four flags are on, so the text here always includes earnings, the download
            // address, the code text and the recommend text.
            tishi.setText(share.text(true, true, true, true));
        });
    }

    /** 复制文案 */
    @OnClick(R.id.fuzhi)
    public void onFuzhiClick() {
        // data stays null until the load succeeds, so taps before that, or after a failed load,
        // are ignored.
        if (ClickUtils.isFastClick() && share.data != null) {
            share.copy(tishi.getText().toString(), "文案已复制");
        }
    }

    @OnClick({R.id.weinxin_layout, R.id.pyq_layout, R.id.qq_layout, R.id.qqkongjian_layout, R.id.bc_layout})
    public void shareLayoutClick(View view) {
        if (ClickUtils.isFastClick() && share.data != null) {
            share.share(view.getId(), tishi.getText().toString());
        }
    }
}
