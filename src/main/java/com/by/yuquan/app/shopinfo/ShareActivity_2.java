/*
 * Shows one goods' share screen where the user picks pictures and chooses which optional parts go
 * into the share text. ShareHelper loads the data and runs the grid, and its selection callback
 * updates the picked count and the select-all box. Each of the four check boxes shows or hides one
 * part's layout, and shareText reads those visibilities back, so the layouts are the only record
 * of which parts are on. Subclasses change the layout through layoutId and may take over
 * shareLayoutClick.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.ClickUtils;

/**
 * 分享商品: the goods' pictures to pick and its share text, whose optional parts (earnings,
 * download address, code, recommend text) the four boxes keep or drop; the text is copied or
 * handed with the picked pictures to WeChat / QQ, the pictures saved. Opened with the goods id in
 * the extra "id".
 */
public class ShareActivity_2 extends BaseActivity {
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_before_price)
    TextView tv_before_price;
    @BindView(R.id.tv_after_price)
    TextView tv_after_price;
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.coupon_money_txt)
    TextView coupon_money_txt;
    @BindView(R.id.top_coupon_money_layout)
    RelativeLayout top_coupon_money_layout;
    @BindView(R.id.zaisheng_left_txt)
    TextView zaisheng_left_txt;
    @BindView(R.id.zaisheng_txt)
    TextView zaisheng_txt;
    @BindView(R.id.cope_tkl)
    Button cope_tkl;
    @BindView(R.id.downloadpath_left_txt)
    TextView downloadpath_left_txt;
    @BindView(R.id.downloadpath_txt)
    TextView downloadpath_txt;
    @BindView(R.id.show_path_box_layout)
    LinearLayout show_path_box_layout;
    @BindView(R.id.lingquan_txt)
    TextView lingquan_txt;
    @BindView(R.id.tuijian_txt)
    TextView tuijian_txt;
    @BindView(R.id.zaisheng_layout)
    LinearLayout zaisheng_layout;
    @BindView(R.id.downloadpath_layout)
    LinearLayout downloadpath_layout;
    @BindView(R.id.tishi_layout)
    LinearLayout tishi_layout;
    @BindView(R.id.tuijian_layout)
    LinearLayout tuijian_layout;
    @BindView(R.id.quanxuan_layout)
    LinearLayout quanxuan_layout;
    @BindView(R.id.quanxuan_box)
    CheckBox quanxuan_box;
    @BindView(R.id.scrollview_layout)
    ScrollView scrollview_layout;
    @BindView(R.id.tkl_checkbox_layout)
    LinearLayout tkl_checkbox_layout;
    @BindView(R.id.show_tjwa_box_layout)
    LinearLayout show_tjwa_box_layout;
    @BindView(R.id.selectImg_txt)
    TextView selectImg_txt;

    ShareHelper share;

    /**
     * Called in onCreate before ButterKnife binds, so a subclass's layout must contain every view
     * bound here.
     */
    protected int layoutId() {
        return R.layout.shareactivity_2_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        unbinder = ButterKnife.bind(this);
        setTitleName("分享商品");
        // Runs after each selection change, including the one setPics makes when the load
        // succeeds, by which time share is assigned. With 2 of 3 pictures picked it shows 已选2张 and
        // unchecks the select-all box.
        share = new ShareHelper(this, listView, () -> {
            selectImg_txt.setText("已选" + share.adapter.selected().size() + "张");
            quanxuan_box.setChecked(share.adapter.allSelected());
        });
        // a click, not a check change: the box also follows the picked pictures from code
        quanxuan_box.setOnClickListener(v -> share.adapter.selectAll(quanxuan_box.isChecked()));
        // The visibility of the optional parts is not touched here; it changes only when one of
        // the four boxes changes.
        share.load(() -> {
            title.setText(share.get("title"));
            tv_before_price.setText("原价¥" + share.get("price"));
            tv_after_price.setText("券后价¥" + share.get("after_price"));
            coupon_money_txt.setText(share.get("coupon") + "元券");
            zaisheng_txt.setText("¥" + share.get("commission"));
            lingquan_txt.setText("【领券】" + share.get("coupon_url"));
            downloadpath_txt.setText(share.get("download_url"));
            tishi.setText(share.get("tkl_text"));
            tuijian_txt.setText(share.get("tuijian"));
        });
    }

    /** The share text with the parts whose box is on (their layouts are shown). */
    String shareText() {
        // A VISIBLE layout counts as on, and GONE or INVISIBLE counts as off. For example, with
        // only the code box off, the text leaves out tkl_text.
        return share.text(zaisheng_layout.getVisibility() == View.VISIBLE, downloadpath_layout.getVisibility() == View.VISIBLE,
                tishi_layout.getVisibility() == View.VISIBLE, tuijian_layout.getVisibility() == View.VISIBLE);
    }

    @OnCheckedChanged({R.id.show_shouyi_box, R.id.show_path_box, R.id.show_tkl_box, R.id.show_tjwa_box})
    public void onCheckBoxCheckedChanged(CompoundButton box, boolean checked) {
        int id = box.getId();
        // Any id other than the first three falls to tuijian_layout, and the annotation limits
        // that case to show_tjwa_box.
        View part = id == R.id.show_shouyi_box ? zaisheng_layout : id == R.id.show_path_box ? downloadpath_layout
                : id == R.id.show_tkl_box ? tishi_layout : tuijian_layout;
        part.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    /** 复制文案 */
    @OnClick(R.id.copy_wenan_button)
    public void onFuzhiClick() {
        // The copied text follows the boxes, so it can differ from tishi, which shows only
        // tkl_text.
        if (ClickUtils.isFastClick() && share.data != null) {
            share.copy(shareText(), "文案已复制");
        }
    }

    /** 复制口令 */
    @OnClick(R.id.cope_tkl)
    public void cope_tkl() {
        if (ClickUtils.isFastClick() && share.data != null) {
            // Copies the bare value under tkl, not the tkl_text line shown in tishi.
            share.copy(share.get("tkl"), "口令已复制");
        }
    }

    /**
     * down_copy_wenan_layout takes the same path as the share entries, and ShareHelper turns it
     * into a save followed by a copy.
     */
    @OnClick({R.id.weinxin_layout, R.id.pyq_layout, R.id.qq_layout, R.id.qqkongjian_layout, R.id.bc_layout,
            R.id.down_copy_wenan_layout})
    public void shareLayoutClick(View view) {
        if (ClickUtils.isFastClick() && share.data != null) {
            share.share(view.getId(), shareText());
        }
    }
}
