/*
 * The same flow as the SDK web screen, but on android.webkit: the page opens with JavaScript on,
 * and Back walks the page history before closing.
 */
package com.by.yuquan.app.webview.google;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * Shows the page of the "url" extra in Android's own WebView, with the page's title in the
 * title bar.
 */
public class AutoTitleWebViewActiuvity extends BaseActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autotitlewebviewactiuvity_layout);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, android.webkit hands followed links to another app; a plain
        // client keeps them in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitleName(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Back goes to the previous page while there is one and closes the screen only after that.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
