/*
 * Gives each screen a close action on its title bar's back view, a title setter, a Lifeful alive
 * check and the release of the ButterKnife binding when the screen is destroyed.
 */
package com.by.yuquan.app.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;

import butterknife.Unbinder;

/**
 * Base of the app's screens: the shared title bar (titlebar_layout), the ButterKnife unbinder and
 * the Lifeful state that request callbacks check.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener, Lifeful {
    public Unbinder unbinder;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View back = findViewById(R.id.titleBar_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    public void setTitleName(String title) {
        TextView titleView = findViewById(R.id.titleBar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean isAlive() {
        // False once finishing has begun, not only after destruction.
        return !isFinishing() && !isDestroyed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A subclass that binds views stores its Unbinder here; the null check covers screens that
        // never bind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
