/*
 * Lets the user enter an e-voucher code and add it as a payment method. The submit button is
 * enabled only while the code field has text, and submitting sends the trimmed code to the
 * presenter. The presenter drives the rest through the view callbacks: progress on and off, verify
 * or add errors, a device registration step, and finally the loaded payment methods. The first eCV
 * in that list is selected, and a success dialog decides how the screen ends, based on the
 * "source_add_payment" extra. Analytics events record back, info, failure and success.
 */
package com.zalnelin.bluebird.payment.ecv;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.AutoDispose;
import io.reactivex.Observable;
import timber.log.Timber;
import com.ykhdzr.flow.Flow;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.booking.home.BookingHomeActivity;
import com.zalnelin.bluebird.dialog.DialogBuilder;
import com.zalnelin.bluebird.dialog.payment.AddPaymentMethodSuccessDialog;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.model.payment.PaymentOption;
import com.zalnelin.bluebird.util.AppSettings;
import com.zalnelin.bluebird.util.RxEditText;
import com.zalnelin.bluebird.util.ToolbarHelper;


import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

public class AddEcvActivity extends BaseActivity implements AddEcvContract.View {

    @BindView(R.id.et_ecv_code) EditText etEcvCode;
    @BindView(R.id.btn_submit) Button btnSubmit;

    @Inject AddEcvPresenter presenter;

    /**
     * Records where the add flow started; it is null when the intent has no extras, which sends
     * showSuccessDialog down its non-menu branch.
     */
    private String source;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_ecv;
    }

    @Override
    public void clearText(TextView toolbarTitle) {
        // Unlike the details screen, this screen sets its own toolbar title.
        toolbarTitle.setText(R.string.add_ecv_title);
        ToolbarHelper.with(getToolbar())
                     .showBackButton()
                     .apply();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initComponents() {
        AndroidInjection.inject(this);
        bindButtonState();
        readSource();
    }

    private void bindButtonState() {
        // AutoDispose ties the subscription to the activity lifecycle so it ends with the
        // activity; stream errors are only logged.
        textChanges().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                     .subscribe(this::setSubmitEnabled, Timber::i);
    }

    private void readSource() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            source = bundle.getString("source_add_payment");
        }
    }

    private Observable<Boolean> textChanges() {
        // distinctUntilChanged drops repeated values, so the button is updated only when the
        // field's emptiness actually changes.
        return RxEditText.nonEmptyChanges(etEcvCode).distinctUntilChanged();
    }

    private void setSubmitEnabled(boolean enabled) {
        btnSubmit.setEnabled(enabled);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a request is in progress, and the back event is tracked only when
        // the screen really leaves.
        if (!isLoading()) {
            super.onBackPressed();
            trackBackPressed();
        }
    }

    private void trackBackPressed() {
        analytics.trackEvent(getString(R.string.add_payment_category),
                getString(R.string.add_evoucher_back),
                getString(R.string.add_evoucher_action));
    }

    @OnClick(R.id.btn_submit)
    public void submitVerifyEcv() {
        // Leading and trailing spaces are removed before verification.
        presenter.verify(etEcvCode.getText()
                                  .toString()
                                  .trim());
    }

    @OnClick(R.id.tv_ecv_info)
    public void onEcvInfoClick() {
        DialogBuilder.with(this)
                     .setMessage(getString(R.string.ecv_info_message))
                     .show();

        trackEcvInfoClick();
    }

    private void trackEcvInfoClick() {
        analytics.trackEvent(getString(R.string.add_payment_category),
                getString(R.string.what_is_evoucher_label),
                getString(R.string.add_evoucher_action));
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void onVerifyError(String errorMessage) {
        MessageToaster.show(this, errorMessage);
    }

    @Override
    public void onAddError(String errorMessage) {
        MessageToaster.show(this, errorMessage);
        trackAddError();
    }

    private void trackAddError() {
        analytics.trackEvent(getString(R.string.add_payment_category),
                getString(R.string.add_evoucher_failed),
                getString(R.string.add_evoucher_action));
    }

    @Override
    public void onDeviceRequired() {
        // Registers the device using the stored device id; the add-success event is recorded at
        // this point.
        presenter.registerDevice(AppSettings.getDeviceId(this));
        trackAddSuccess();
    }

    @Override
    public void onPaymentMethodsLoaded(List<PaymentMethod> paymentMethodList) {
        // Only the first eCV in the list is selected and shown; a list with no eCV does nothing
        // here.
        for (PaymentMethod paymentMethod : paymentMethodList) {
            if (paymentMethod.isEcv()) {
                presenter.selectEvoucher(paymentMethod);
                showSuccessDialog(paymentMethod);
                return;
            }
        }
    }

    private void showSuccessDialog(PaymentMethod paymentMethod) {
        AddPaymentMethodSuccessDialog addPaymentSuccessDialog =
                AddPaymentMethodSuccessDialog.newInstanceWithMethod(getString(R.string.success_add_ecv), paymentMethod, source);

        // When the flow started from the add-payment menu, the dialog button goes to the booking
        // home and a plain dismiss returns OK to the caller. From any other source, the button
        // returns OK and no dismiss listener is set.
        if (PaymentOption.PaymentSource.ADD_PAYMENT_MENU.getValue().equals(source)) {
            addPaymentSuccessDialog.setDialogButtonListener(this::navigateToBookingHome);
            addPaymentSuccessDialog.setDismissListener(this::finishWithResult);
        } else {
            addPaymentSuccessDialog.setDialogButtonListener(this::finishWithResult);
        }

        addPaymentSuccessDialog.showDialog(getFragmentManager());
    }

    private void trackAddSuccess() {
        analytics.trackEvent(getString(R.string.add_payment_category),
                getString(R.string.add_evoucher_succeed),
                getString(R.string.add_evoucher_action));
    }

    private void navigateToBookingHome() {
        // NEW_TASK with CLEAR_TASK removes the existing back stack so the booking home becomes the
        // task root; finish then closes this screen as well.
        Flow.with(this)
            .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .start(BookingHomeActivity.class);

        finish();
    }

    private void finishWithResult() {
        // No data is attached; the caller only learns that the add succeeded.
        setResult(RESULT_OK);
        finish();
    }
}
