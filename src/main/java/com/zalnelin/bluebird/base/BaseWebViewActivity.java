/*
 * Prepares a WebView screen. initComponents clears all cookies before accepting new ones, enables
 * JavaScript and DOM storage, fits pages to the screen width and forwards load progress to the
 * activity. It then installs the client returned by setupToolbar and calls
 * registerNetworkReceiver, both supplied by the subclass. Back presses walk back through page
 * history while hasPresenter is true and history exists, and otherwise close the screen.
 */
package com.zalnelin.bluebird.base;

import android.annotation.SuppressLint;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.HeaderProvider;

import java.util.Map;

public abstract class BaseWebViewActivity extends BaseActivity {

  @BindView(R.id.web_view)
  protected WebView webView;

  @Override
  public void initComponents() {
    setupWebView();
  }

  @SuppressLint("SetJavaScriptEnabled")
  protected void setupWebView() {
    CookieSyncManager.createInstance(this);
    CookieManager cookieManager = CookieManager.getInstance();
    cookieManager.removeAllCookie();
    cookieManager.setAcceptCookie(true);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setHorizontalScrollBarEnabled(false);
    BaseWebViewActivity activity = this;

    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int progress) {
        // The WebView reports 0 to 100 while Activity.setProgress takes 0 to 10000, so 50 becomes
        // 5000.
        activity.setProgress(progress * 100);
      }
    });

    webView.getSettings().setUseWideViewPort(true);
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setDomStorageEnabled(true);
    webView.setWebViewClient(setupToolbar());
    registerNetworkReceiver();
  }

  protected abstract void registerNetworkReceiver();

  protected abstract boolean hasPresenter();

  protected abstract WebViewClient setupToolbar();

  protected Map<String, String> getHeaders() {
    return HeaderProvider.getHeaders(this);
  }

  @Override
  public void onBackPressed() {
    if (hasPresenter() && webView != null && webView.canGoBack()) webView.goBack();
    else super.onBackPressed();
  }
}
