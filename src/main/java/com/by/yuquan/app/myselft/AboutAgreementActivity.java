/*
 * Binds the content view, then asks MySelfService for the agreement named by the type extra; the
 * answer's data map supplies the title and the text.
 */
package com.by.yuquan.app.myselft;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 协议：the agreement of the extra "type" ("1" 隐私政策, "2" 用户协议, "3" 交易协议), loaded from the
 * backend; a refusal shows its message instead.
 */
public class AboutAgreementActivity extends BaseActivity {
    @BindView(R.id.agreement_content)
    public TextView agreement_content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutagreementactivity_layout);
        // Runs after setContentView, because the binding looks the views up in the content just
        // set.
        unbinder = ButterKnife.bind(this);
        // The type extra is passed on as is; a missing extra passes null.
        MySelfService.getInstance(this).getAgreement(getIntent().getStringExtra("type"), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // Expects data to hold title and content.
                HashMap data = (HashMap) map.get("data");
                setTitleName(String.valueOf(data.get("title")));
                agreement_content.setText(String.valueOf(data.get("content")));
            }

            @Override
            public void fail(HashMap map) {
                // On failure the title stays unchanged.
                agreement_content.setText(String.valueOf(map.get("msg")));
            }
        }, this));
    }
}
