/*
 * Runs LinkAja direct-debit activation inside a WebView and turns its outcome into an activity
 * result or a jump to another screen. After injection and reading the token extras,
 * registerNetworkReceiver posts the token's transaction id to the activation page. The
 * WebViewClient from setupToolbar watches for redirects to local success or failed URLs and for a
 * 500 status. On success the mandate id and token id go to presenter.activate. onUserLoaded stores
 * the user id and requests payment methods, and onPaymentMethodsLoaded then saves the user's
 * active method and shows the success dialog.
 */
package com.zalnelin.bluebird.payment.wallet.linkaja.activationwebview;

import com.ykhdzr.flow.Flow;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.base.BaseWebViewActivity;
import com.zalnelin.bluebird.booking.home.BookingHomeActivity;
import com.zalnelin.bluebird.dialog.payment.AddPaymentMethodSuccessDialog;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.model.payment.PaymentOption;
import com.zalnelin.bluebird.model.token.Token;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.payment.method.PaymentMethodActivity;
import com.zalnelin.bluebird.util.AppSettings;
import com.zalnelin.bluebird.util.HeaderProvider;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.util.ToolbarHelper;

import dagger.android.AndroidInjection;
import timber.log.Timber;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LinkAjaActivationWebViewActivity extends BaseWebViewActivity implements LinkAjaActivationContract.ActivationView {

    @Inject
    LinkAjaActivationPresenter presenter;

    /**
     * Read from the "token" extra; registerNetworkReceiver loads the page only when its
     * transaction id and token id are both non-empty, so handleSuccessUrl can read it without a
     * null check.
     */
    private Token token;

    /**
     * Gates onBackPressed; set to true when extras are read and on a 500 error, and cleared only
     * once a success redirect hands the mandate to the presenter.
     */
    private boolean allowBack;

    /**
     * Raw "source_add_payment" extra, compared in showSuccessDialog against ADD_PAYMENT_MENU to
     * choose where the success dialog leads; null if absent.
     */
    private String sourceAddPayment;
    /**
     * Set by onUserLoaded and matched against each payment method's user id in
     * onPaymentMethodsLoaded.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_activation_webview;
    }

    @Override
    public void clearText(TextView title) {
        title.setText(R.string.add_link_aja);
        ToolbarHelper.with(getToolbar()).showBackButton().apply();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initComponents() {
        AndroidInjection.inject(this);
        // Injection and extras come before the base setup, so presenter, token and
        // sourceAddPayment are already set when super.initComponents runs.
        readIntentExtras();
        super.initComponents();
    }

    private void readIntentExtras() {
        allowBack = true;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            sourceAddPayment = extras.getString("source_add_payment");
            token = extras.getParcelable("token");
        }
    }

    @Override
    protected WebViewClient setupToolbar() {
        // Despite the method name, this supplies the WebView's client: it intercepts the result
        // redirects, mirrors page loading into the loading indicator and routes errors to
        // handleErrorCode.
        return new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The activation page reports its result by redirecting to these local URLs.
                if (url.contains("http://localhost/tcash/success")) {
                    // Returning true keeps the WebView from requesting the localhost address
                    // itself; contains() matches anywhere in the URL, so a query such as
                    // ?mandateID=... is passed on to handleSuccessUrl.
                    handleSuccessUrl(url);
                    return true;
                } else if (url.contains("http://localhost/tcash/failed")) {
                    showActivationError();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                handleErrorCode(errorCode);
            }

            // API 23+ overload that sends the WebResourceError code through the same 500 check as
            // the older callback.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                int errorCode = error.getErrorCode();
                handleErrorCode(errorCode);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Uses the HTTP status of the failed response, so a server 500 on any loaded
                // resource ends the flow.
                int errorCode = errorResponse.getStatusCode();
                handleErrorCode(errorCode);
            }

        };
    }

    @Override
    protected void registerNetworkReceiver() {
        // Without a token, transaction id or token id there is nothing to post, so the user goes
        // back to the payment methods screen instead.
        if (token == null || TextUtils.isEmpty(token.getTransactionId()) || TextUtils.isEmpty(token.getTokenId())) {
            returnToPaymentMethods();
            return;
        }
        String url = buildActivationUrl();
        // Posts the form body to the activation URL; a transaction id of "ab 12" gives the body
        // message=ab+12.
        webView.postUrl(url, encodeMessage(token.getTransactionId()).getBytes());
    }

    private String buildActivationUrl() {
        String url = "https://tcash.telkomsel.com/tcashdebit/direct-debit/enable";
        // HeaderProvider.appendHeaders builds the final URL from the base endpoint and the headers
        // returned by getHeaders.
        return HeaderProvider.appendHeaders(url, getHeaders());
    }

    /**
     * URL-encodes the transaction id as UTF-8 under the message key; if encoding throws, the error
     * is logged and an empty body is returned.
     */
    private String encodeMessage(String transactionId) {
        String message = "";
        try {
            message = "message=" + URLEncoder.encode(transactionId, StandardCharsets.UTF_8.displayName());
        } catch (UnsupportedEncodingException e) {
            Timber.e(e);
        }
        return message;
    }

    private void returnToPaymentMethods() {
        // CLEAR_TOP removes the activities stacked above an existing PaymentMethodActivity, and
        // this screen finishes as well.
        Flow.with(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(PaymentMethodActivity.class);
        finish();
    }

    // Back navigation is blocked while the activation request is running.
    @Override
    public void onBackPressed() {
        if (allowBack) {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean hasPresenter() {
        return false;
    }

    private void handleSuccessUrl(String url) {
        Map<String, String> params = HeaderProvider.getQueryParams(url);
        String tokenId = token.getTokenId();
        String mandateId = null;
        if (params != null) {
            mandateId = params.get("mandateID");
        }
        if (TextUtils.isEmpty(tokenId) || TextUtils.isEmpty(mandateId)) {
            showActivationError();
            return;
        }
        // From here on back presses are ignored; only a later 500 error sets allowBack to true
        // again.
        allowBack = false;
        presenter.activate(mandateId, tokenId);
    }

    private void showActivationError() {
        // Shows the generic LinkAja error, and the toast listener then finishes with
        // RESULT_CANCELED.
        MessageToaster.withListener(this::finishWithCancel)
                .show(this, getString(R.string.error_add_link_aja));
    }

    private void handleErrorCode(int errorCode) {
        // Only status 500 ends the flow with an error; any other code, such as 404, is ignored and
        // the page is left as it is.
        if (HttpURLConnection.HTTP_INTERNAL_ERROR == errorCode) {
            allowBack = true;
            showActivationError();
        }
    }

    @Override
    public void onPaymentMethodsLoaded(List<PaymentMethod> paymentMethods) {
        // Takes the first method that belongs to userId and is active, saves it and stops. If none
        // matches, including on an empty list, no dialog is shown and the screen stays open.
        // userId is already set here because onUserLoaded stores it before requesting the list.
        boolean added = false;
        for (PaymentMethod paymentMethod : paymentMethods) {
            if (userId.equals(paymentMethod.getUserId()) && paymentMethod.isActive()) {
                added = true;
                presenter.savePaymentMethod(paymentMethod);
                break;
            }
        }
        if (added) {
            showSuccessDialog();
        }
    }

    @Override
    public void onMessage(String message) {
        // The presenter's message is shown, then the activity finishes with RESULT_OK.
        MessageToaster.withListener(this::finishWithOk)
                .show(this, message);
    }

    @Override
    public void onUserLoaded(User user) {
        userId = user.getId();
        // Order matters: userId is stored before the payment methods are requested, since
        // onPaymentMethodsLoaded compares against it.
        presenter.loadPaymentMethods(AppSettings.getLanguage(this));
    }

    @Override
    public void onFailure(String message) {
        // A failure is shown and then ends the activity with RESULT_CANCELED.
        MessageToaster.withListener(this::finishWithCancel)
                .show(this, message);
    }

    private void showSuccessDialog() {
        AddPaymentMethodSuccessDialog dialog = AddPaymentMethodSuccessDialog.newInstance(
                getString(R.string.success_add_link_aja), sourceAddPayment);
        // From the add-payment menu, the button opens booking home and a plain dismissal finishes
        // with RESULT_OK. From any other source, including null, the button finishes with
        // RESULT_OK and no dismiss listener is set.
        if (PaymentOption.PaymentSource.ADD_PAYMENT_MENU.getValue().equals(sourceAddPayment)) {
            dialog.setDialogButtonListener(this::openBookingHome);
            dialog.setDismissListener(this::finishWithOk);
        } else {
            dialog.setDialogButtonListener(this::finishWithOk);
        }
        dialog.showDialog(getFragmentManager());
    }

    private void openBookingHome() {
        // CLEAR_TASK with NEW_TASK discards the whole back stack, so booking home becomes the
        // task's only screen.
        Flow.with(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start(BookingHomeActivity.class);
        finish();
    }

    @Override
    public void onPageLoadStarted() {
        showLoading();
    }

    @Override
    public void onPageLoadFinished() {
        hideLoading();
    }

    private void finishWithOk() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void finishWithCancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

}
