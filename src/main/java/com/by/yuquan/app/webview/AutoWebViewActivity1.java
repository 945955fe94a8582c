/*
 * Loads the page of the "url" extra with JavaScript on, keeps each followed link in the same view,
 * and lets Back step through the page history before the screen closes. webView is assigned in
 * onCreate, so a subclass can change it only after super.onCreate.
 */
package com.by.yuquan.app.webview;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows the page of the "url" extra (with the "title" extra, if any, in the title bar).
 */
public class AutoWebViewActivity1 extends BaseActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autowebviewactivity_layout);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same view and returning true keeps it from being handed
                // to another app.
                view.loadUrl(url);
                return true;
            }
        });
        if (getIntent().hasExtra("title")) {
            setTitleName(getIntent().getStringExtra("title"));
        }
        // The "url" extra is loaded as given, null when it is absent.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
