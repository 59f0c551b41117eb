/*
 * Shows a WebView that loads the url extra, with the title extra in the title bar.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.TitleBar;
import com.lanlatro.epark.xiangyang.R;

/**
 * 网页：加载传入的 url，标题为传入的 title
 */
public class WebViewActivity extends BasisActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        // The title comes from the title extra; null is passed as the third argument.
        TitleBar.init(getIntent().getStringExtra("title"), this, null);
        String url = getIntent().getStringExtra("url");
        // 没有协议的地址按 http 打开
        if (!url.contains("://")) {
            url = "http://" + url;
        }
        WebView webView = (WebView) findViewById(R.id.web_view);
        // Setting a WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
