/*
 * Reuses ShareActivity_2 with its own layout and adds three entries that put the goods into the
 * backend's auto-send queue instead of sharing pictures. The overridden click handler catches
 * those three ids and hands every other share entry to the parent.
 */
package com.by.yuquan.app.shopinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.service.ShopService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 分享商品 V3: ShareActivity_2 with the auto-send entries, which put the goods into the user's
 * auto-send queue on the backend (end, front, moments), as the detail screens do.
 */
public class ShareActivityV3_2 extends ShareActivity_2 {
    @BindView(R.id.share_layout)
    LinearLayout share_layout;
    @BindView(R.id.qq_kongjian_img)
    ImageView qq_kongjian_img;
    @BindView(R.id.qq_kongjian_txt)
    TextView qq_kongjian_txt;
    @BindView(R.id.fadan_layout)
    LinearLayout fadan_layout;

    /**
     * The parent's onCreate reads this before binding, so the extra views bound here must exist in
     * this layout.
     */
    @Override
    protected int layoutId() {
        return R.layout.shareactivityv3_2_layout;
    }

    @OnClick({R.id.auto_send_paidui_layout, R.id.auto_send_chadui_layout, R.id.auto_send_pyq_layout})
    @Override
    public void shareLayoutClick(View view) {
        int id = view.getId();
        String type = id == R.id.auto_send_paidui_layout ? "paidui" : id == R.id.auto_send_chadui_layout ? "chadui"
                : id == R.id.auto_send_pyq_layout ? "pyq" : null;
        // The ids of the inherited share entries map to null and keep the parent's behaviour,
        // including its check that data has loaded.
        if (type == null) {
            super.shareLayoutClick(view);
            return;
        }
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Only the goods id from the intent is needed, so this works even before the share data
        // has loaded.
        ShopService.getInstance(this).autoSend(share.goodsId, type, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                ToastUtils.showCenter(ShareActivityV3_2.this, "已加入自动发单");
            }

            @Override
            public void fail(HashMap map) {
                ToastUtils.showCenter(ShareActivityV3_2.this, String.valueOf(map.get("msg")));
            }
        }, this));
    }
}
