/*
 * Shows a rules screen: after binding the single text view it sets a placeholder title, then asks
 * MySelfService for the rules. On success the server's title replaces the placeholder and the
 * rules fill the view as numbered lines; on failure the server's msg is shown in place of the
 * rules.
 */
package com.by.yuquan.app.myselft.jiaquan;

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
import java.util.List;

/**
 * 加权分红规则, loaded from the backend and shown as numbered lines.
 */
public class JiaquanGuizeActivity extends BaseActivity {
    @BindView(R.id.guize_content)
    public TextView guize_content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jiaquanguizeactivity_layout);
        // Binding needs the layout set just above, otherwise guize_content cannot be found.
        unbinder = ButterKnife.bind(this);
        setTitleName("规则");
        MySelfService.getInstance(this).getJiaquanGuize(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                HashMap data = (HashMap) map.get("data");
                setTitleName(String.valueOf(data.get("title")));
                StringBuilder text = new StringBuilder();
                List rules = (List) data.get("rules");
                for (int i = 0; i < rules.size(); i++) {
                    // A newline goes before every rule but the first, so there is no trailing
                    // break; e.g. rules [a, b] give "1.a\n2.b", and an empty list leaves the text
                    // empty.
                    text.append(i == 0 ? "" : "\n").append(i + 1).append('.').append(rules.get(i));
                }
                guize_content.setText(text);
            }

            @Override
            public void fail(HashMap map) {
                guize_content.setText(String.valueOf(map.get("msg")));
            }
        }, this));
    }
}
