/*
 * Starts three web screens under Robolectric, each given the same page address in its "url" extra,
 * and checks the address each one last loaded. The first screen takes its title bar text from a
 * "title" extra. For the other two, the test calls onReceivedTitle on the chrome client that the
 * screen set on its web view, as a real page load would, and expects the title bar to show that
 * title.
 */
package com.by.yuquan.app.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.by.yuquan.app.BackendTest;
import com.by.yuquan.app.R;
import com.by.yuquan.app.webview.google.AutoTitleWebViewActiuvity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class WebViewActivitiesTest extends BackendTest {

    private Intent page() {
        return new Intent().putExtra("url", baseUrl + "/dist/#/page");
    }

    @Test
    public void eachWebScreenLoadsItsPageAndTheTitledOnesShowThePageTitle() {
        // setup() takes the activity through create, start and resume, so the page load and the
        // title bar are in place before the checks run.
        AutoWebViewActivity1 plain = Robolectric.buildActivity(AutoWebViewActivity1.class, page().putExtra("title", "帮助")).setup().get();
        assertEquals(baseUrl + "/dist/#/page", shadowOf((android.webkit.WebView) plain.webView.getView()).getLastLoadedUrl());
        assertEquals("帮助", ((TextView) plain.findViewById(R.id.titleBar_title)).getText().toString());

        AutoTitleWebViewActivity1 titled = Robolectric.buildActivity(AutoTitleWebViewActivity1.class, page()).setup().get();
        // The webView field is reached through getView() and cast to a platform WebView, whose
        // shadow records the loaded URL and holds the chrome client.
        ShadowWebView tbs = shadowOf((android.webkit.WebView) titled.webView.getView());
        assertEquals(baseUrl + "/dist/#/page", tbs.getLastLoadedUrl());
        tbs.getWebChromeClient().onReceivedTitle((android.webkit.WebView) titled.webView.getView(), "页面标题");
        assertEquals("页面标题", ((TextView) titled.findViewById(R.id.titleBar_title)).getText().toString());

        AutoTitleWebViewActiuvity system = Robolectric.buildActivity(AutoTitleWebViewActiuvity.class, page()).setup().get();
        // Here the webView field is a platform WebView itself, so its shadow is taken directly,
        // with no getView() call.
        ShadowWebView android = shadowOf(system.webView);
        assertEquals(baseUrl + "/dist/#/page", android.getLastLoadedUrl());
        android.getWebChromeClient().onReceivedTitle(system.webView, "系统标题");
        assertEquals("系统标题", ((TextView) system.findViewById(R.id.titleBar_title)).getText().toString());
    }
}
