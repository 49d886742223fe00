/*
 * Hosts the activation page through the base web view's hooks. These set the title and back
 * button, supply a WebViewClient that watches for the success address and drives loading, and make
 * the first load with the base's headers. A missing page address cancels after a toast.
 */
package com.zalnelin.bluebird.payment.wallet.dana.webview;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseWebViewActivity;
import com.zalnelin.bluebird.model.activation.ActivationUrl;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.util.ToolbarHelper;

import dagger.android.AndroidInjection;

/**
 * DANA's activation page: the page the gateway gave is opened, and once DANA returns to the
 * success address the wallet is linked and the screen finishes with RESULT_OK; backing out
 * cancels.
 */
public class DanaActivationWebViewActivity extends BaseWebViewActivity {
    private ActivationUrl url;

    @Override
    public void initComponents() {
        AndroidInjection.inject(this);
        url = getIntent().getParcelableExtra("url");
        // url is set before the base set-up runs, so any hook it calls already sees it. An absent
        // extra leaves url null, which the checks below handle.
        super.initComponents();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_activation_webview;
    }

    @Override
    public void clearText(TextView title) {
        title.setText(R.string.add_dana);
        ToolbarHelper.with(getToolbar()).showBackButton().apply();
    }

    @Override
    protected WebViewClient setupToolbar() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String address) {
                // Only a prefix is compared, so the success address with a query string appended
                // still matches.
                if (url != null && url.getSuccessUrl() != null && address.startsWith(url.getSuccessUrl())) {
                    MessageToaster.withListener(() -> finishWith(Activity.RESULT_OK))
                            .show(DanaActivationWebViewActivity.this, getString(R.string.add_dana_success));
                    // Returning true keeps the web view from loading the success address. The
                    // screen finishes when the toast's listener fires.
                    return true;
                }
                // WebViewClient's default returns false, which lets the web view load every other
                // address.
                return super.shouldOverrideUrlLoading(view, address);
            }

            @Override
            public void onPageStarted(WebView view, String address, android.graphics.Bitmap favicon) {
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String address) {
                hideLoading();
            }
        };
    }

    @Override
    protected void registerNetworkReceiver() {
        if (url == null || url.getUrl() == null) {
            MessageToaster.withListener(() -> finishWith(Activity.RESULT_CANCELED))
                    .show(this, getString(R.string.add_dana_error));
            // Returning here keeps loadUrl from being given a null address.
            return;
        }
        webView.loadUrl(url.getUrl(), getHeaders());
    }

    @Override
    protected boolean hasPresenter() {
        return true;
    }

    private void finishWith(int result) {
        // The result is set before finish so the caller receives it.
        setResult(result);
        finish();
    }
}
