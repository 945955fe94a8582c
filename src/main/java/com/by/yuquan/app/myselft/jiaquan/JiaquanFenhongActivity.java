/*
 * Shows a screen whose title and right-hand label are set once at creation, and opens
 * JiaquanGuizeActivity when that label's layout is tapped. onCreate sets the layout, binds the
 * annotated views and only then calls initView, which writes to the bound fields.
 */
package com.by.yuquan.app.myselft.jiaquan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.ClickUtils;

public class JiaquanFenhongActivity extends BaseActivity {
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;
    @Override
    public void onClick(View v) {

    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jiaquanfenhongactivity_layout);
        // Binding fills right_text and right_text_layout, so it must run before initView or those
        // writes would hit null fields; the returned unbinder is kept for later release.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleName("加权分红");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text.setText("规则");
        right_text_layout.setVisibility(View.VISIBLE);
    }
    @OnClick(R.id.right_text_layout)
    public void right_text_layout(){
        // The next screen opens only when ClickUtils.isFastClick() returns true; any other tap is
        // dropped here.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        startActivity(new Intent(JiaquanFenhongActivity.this, JiaquanGuizeActivity.class));
    }
}
