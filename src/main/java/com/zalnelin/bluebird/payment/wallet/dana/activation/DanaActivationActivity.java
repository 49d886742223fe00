/*
 * Collects a phone number and country code to activate a Dana wallet, then hands off to a web page
 * that completes the activation. A stream of phone-field changes enables or disables submit. A
 * submit, from the button or the keyboard's Done, validates the phone only when countryCode equals
 * the default code. Success opens an agreement dialog, and accepting it calls
 * presenter.requestActivation. openActivationPage starts the web page for a result, and
 * onActivityResult ends this screen with the same OK or cancelled result. countryCode is shared
 * state: the country dialog or onUserLoaded sets it, and submitting reads it.
 */
package com.zalnelin.bluebird.payment.wallet.dana.activation;

import io.reactivex.Observable;
import timber.log.Timber;
import com.ykhdzr.flow.Flow;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.base.authorized.BaseAuthorizedActivity;
import com.zalnelin.bluebird.customview.NoFirstZeroEditText;
import com.zalnelin.bluebird.customview.SafeClickListener;
import com.zalnelin.bluebird.dialog.agreementwallet.AgreementWalletDialog;
import com.zalnelin.bluebird.dialog.countrycode.CountryCode;
import com.zalnelin.bluebird.dialog.countrycode.CountryCodeDialog;
import com.zalnelin.bluebird.util.TextStyler;
import com.zalnelin.bluebird.model.activation.ActivationUrl;
import com.zalnelin.bluebird.model.payment.PaymentOption;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.payment.wallet.dana.webview.DanaActivationWebViewActivity;
import com.zalnelin.bluebird.termandcondition.TermAndConditionActivity;
import com.zalnelin.bluebird.util.HeaderProvider;
import com.zalnelin.bluebird.util.ProfileHelper;
import com.zalnelin.bluebird.util.RxEditText;
import com.zalnelin.bluebird.util.ToolbarHelper;
import com.zalnelin.bluebird.validator.PhoneNumberRule;
import com.zalnelin.bluebird.validator.ValidationErrorFormatter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import dagger.android.AndroidInjection;


import java.util.List;

import javax.inject.Inject;

public class DanaActivationActivity extends BaseAuthorizedActivity
        implements Validator.ValidationListener,
        DanaActivationContract.View {

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.et_country_code)
    EditText etCountryCode;

    @BindView(R.id.et_phone)
    @NotEmpty
    NoFirstZeroEditText etPhone;

    @BindView(R.id.iv_country_flag)
    ImageView ivCountryFlag;

    @BindView(R.id.iv_wallet)
    ImageView ivWallet;

    @BindView(R.id.ll_register)
    LinearLayout llRegiter;

    @Inject
    DanaActivationPresenter presenter;

    @Inject
    ProfileHelper phoneFormatter;

    @Inject
    TextStyler termsLinkHelper;

    @BindView(R.id.tv_message)
    TextView tvMessage;

    @BindView(R.id.tv_terms_and_services_wallet)
    TextView tvTermsAndService;

    private String countryCode;
    private Validator validator;
    private int countryFlagRes;
    private User walletAccount;
    private AgreementWalletDialog agreementDialog;

    private SafeClickListener termsClickListener;
    @Inject
    ValidationErrorFormatter errorMessageBuilder;

    private PaymentOption supportPaymentMethod;
    private String sourceAddPayment;

    @Override
    public void initComponents() {
        // Injection comes first because later steps use the injected termsLinkHelper, and the rest
        // of the screen uses presenter and phoneFormatter.
        AndroidInjection.inject(this);
        initLoadingDialog();

        hasPresenter();
        unregisterNetworkReceiver();
        recreateIfLanguageChanged();
        setupPhoneEditor();
        setupInitialUi();

    }

    private void initLoadingDialog() {
        // The Saripaar Validator scans this activity for annotated fields such as the @NotEmpty
        // phone field. It reports results through onValidationSucceeded and onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    private void hasPresenter() {
        // Each emitted Boolean sets the submit button's enabled state. The activity's lifecycle
        // disposes the subscription, and stream errors are only logged.
        phoneChanges()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(this::setSubmitEnabled, Timber::i);
    }

    private void unregisterNetworkReceiver() {
        // The listener must exist before addClickableText receives it, or the link is registered
        // with null.
        createTermsListener();
        termsLinkHelper.setTextView(tvTermsAndService);
        termsLinkHelper.setText(getString(R.string.terms_and_services_dana));
        termsLinkHelper.addClickableText(getString(R.string.terms_and_services), termsClickListener);
        // The field is replaced with whatever build returns, so later code works with that view.
        tvTermsAndService = termsLinkHelper.build(this);
    }

    private void recreateIfLanguageChanged() {
        Bundle param = getIntent().getExtras();
        if (param != null) {
            // Both stay null when no extras are passed. sourceAddPayment is forwarded to the
            // activation page, and supportPaymentMethod supplies the error toast for non-default
            // country codes.
            sourceAddPayment = param.getString("source_add_payment");
            supportPaymentMethod = param.getParcelable("support_payment_method");
        }
    }

    private void setupPhoneEditor() {
        etPhone.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etPhone.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // Returning true consumes Done, so the keyboard takes no default action after
            // submitting.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitValidate();
                handled = true;
            }
            return handled;
        });
    }

    private void setupInitialUi() {
        llRegiter.setVisibility(View.GONE);
        ivWallet.setImageResource(R.drawable.dana_logo);
        tvMessage.setText(getString(R.string.check_dana_number));
    }

    private Observable<Boolean> phoneChanges() {
        return RxEditText.nonEmptyChanges(etPhone);
    }

    private void createTermsListener() {
        termsClickListener = new SafeClickListener() {
            @Override
            public void onClick(View v) {
                openTermsPage();
            }
        };
    }

    @OnClick(R.id.btn_submit)
    protected void submitValidate() {
        // This check is needed because the keyboard's Done path calls this method directly, which
        // bypasses the disabled button.
        if (btnSubmit.isEnabled()) {
            // Phone rules are only checked for the default country code
            if (getString(R.string.default_country_code).equals(countryCode)) {
                // Old rules are removed first so repeated submits don't stack PhoneNumberRule
                // instances that carry stale country codes.
                validator.removeRules(etPhone);
                validator.put(etPhone, new PhoneNumberRule(1, countryCode));
                validator.validate();
            } else if (supportPaymentMethod != null) {
                MessageToaster.show(this, supportPaymentMethod.getErrorMessage());
            }
        }
    }

    private void openTermsPage() {
        // The request headers are appended to the fixed terms address before it is handed to the
        // terms screen under the url key.
        String url = HeaderProvider.appendHeaders("https://m.dana.id/m/standalone/tnc",
                HeaderProvider.getHeaders(this));
        Bundle bundle = new Bundle();
        bundle.putString("toolbar_title", getString(R.string.terms_and_services));
        bundle.putString("url", url);

        Flow.with(this)
                .extras(bundle)
                .start(TermAndConditionActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_wallet_payment;
    }

    @Override
    public void clearText(TextView textView) {
        textView.setText(R.string.add_dana);
        ToolbarHelper.with(getSupportActionBar())
                .showBackButton()
                .apply();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the activation request is handled, and any result code other than OK or cancelled
        // leaves the activity open. super still receives every result.
        if (requestCode == PaymentOption.REQUEST_CODE_ACTIVATION) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.et_country_code)
    protected void chooseCountryCode() {
        CountryCodeDialog dialog = CountryCodeDialog.newInstance();
        dialog.setOnCountrySelectedListener(this::onCountrySelected);
        dialog.showDialog(getFragmentManager());
    }

    private void onCountrySelected(CountryCode country) {
        ivCountryFlag.setImageResource(country.getFlag());
        etCountryCode.setText(country.getDialCode());
        // Stored so submitValidate can compare it with the default country code.
        countryCode = country.getDialCode();
        etPhone.requestFocus();
    }

    private void setSubmitEnabled(Boolean aBoolean) {
        btnSubmit.setEnabled(aBoolean);
    }

    @Override
    public void onUserLoaded(User user) {
        // Account data fills in and locks the phone and country fields, so activation uses the
        // number already on the account.
        walletAccount = user;
        fillPhoneFromAccount();
    }

    private void fillPhoneFromAccount() {
        etPhone.setEnabled(false);
        // Order matters here. The local number is derived with the previous countryCode, which is
        // then replaced by the code taken from the account phone, and the flag is looked up for
        // that new code.
        etPhone.setText(phoneFormatter.getLocalNumber(walletAccount.getPhone(), countryCode));
        countryCode = phoneFormatter.getCountryCode(walletAccount.getPhone(), countryCode);
        countryFlagRes = CountryCodeDialog.findFlagResource(countryCode, CountryCodeDialog.loadCountriesJson(this));
        fillCountryCode();
    }

    private void fillCountryCode() {
        // Disabled so the country dialog can no longer change a code taken from the account.
        etCountryCode.setEnabled(false);
        etCountryCode.setText(countryCode);
        ivCountryFlag.setImageResource(countryFlagRes);
    }

    @Override
    public void onValidationSucceeded() {
        showAgreementDialog();
    }

    private void showAgreementDialog() {
        // Created once and reused. The listeners are set again on every show, and the negative
        // button closes this activity.
        if (agreementDialog == null) {
            agreementDialog = AgreementWalletDialog.newInstance(getString(R.string.agreement_dana));
        }
        agreementDialog.setDialogButtonListener(this::onAgreementAccepted);
        agreementDialog.setNegativeListener(this::finish);
        agreementDialog.showDialog(getFragmentManager());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        String message = errorMessageBuilder.format(errors);
        // Nothing is shown when the formatter returns an empty message.
        if (!TextUtils.isEmpty(message)) {
            MessageToaster.show(this, message);
        }
    }

    private void onAgreementAccepted() {
        // Reached only after the user accepts the agreement dialog.
        presenter.requestActivation();
    }

    @Override
    public void openActivationPage(ActivationUrl url) {
        Bundle param = new Bundle();
        param.putString("source_add_payment", sourceAddPayment);
        param.putParcelable("url", url);
        // The request code must match the one checked in onActivityResult, or the web page's
        // result would not close this screen.
        Flow.with(this)
                .extras(param)
                .requestCode(PaymentOption.REQUEST_CODE_ACTIVATION)
                .start(DanaActivationWebViewActivity.class);
    }

    @Override
    public void showError(String message) {
        MessageToaster.show(this, message);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }
}
