/*
 * Screen where the user types a PayPro PIN for a phone number passed in the launching intent. When
 * the PinEntryView reports completion, the PIN and phone go to the presenter and a loading
 * indicator is shown. The presenter then answers through onSuccess or showError. Success shows a
 * dialog whose dismissal returns RESULT_OK and closes the screen, while an error toasts the
 * message and resets the entry for another try.
 */
package com.zalnelin.bluebird.payment.wallet.paypro.pin;

import timber.log.Timber;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.customview.rich.PinEntryView;
import com.zalnelin.bluebird.dialog.payment.AddPaymentMethodSuccessDialog;
import com.zalnelin.bluebird.util.KeyboardUtils;
import com.zalnelin.bluebird.util.ToolbarHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class PayproPinActivity extends BaseActivity implements PayproPinPresenter.View {

  /**
   * Filled by AndroidInjection.inject in initComponents and stays null before that call.
   */
  @Inject PayproPinPresenter presenter;

  @BindView(R.id.tv_input_pin_paypro) TextView tvInputPinPayPro;
  @BindView(R.id.view_pin_entry) PinEntryView viewPinEntry;

  private String phone;
  private String sourceAddPayment;

  @Override
  public void initComponents() {
    // Must come before any pin completion callback, because that callback uses presenter.
    AndroidInjection.inject(this);
    registerNetworkReceiver();
    initLoadingDialog();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_pin_paypro;
  }

  @Override
  public void clearText(TextView title) {
    title.setText(R.string.paypro_pin);
    Drawable icon = ContextCompat.getDrawable(this, R.drawable.nav_bar_close);
    ToolbarHelper.with(
        getToolbar())
        .setNavigationIcon(icon)
        .apply();
  }

  @Override
  public BasePresenter getPresenter() {
    return presenter;
  }

  /**
   * Subscribes to the pin entry's completion stream, with AutoDispose tying the subscription to
   * this activity's lifecycle; stream errors are only logged. It also focuses the entry and opens
   * the keyboard so typing can start at once.
   */
  private void registerNetworkReceiver() {
    viewPinEntry.observePinComplete()
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(complete -> {
          // Only a true emission submits; false emissions are ignored.
          if (complete) {
            hasPresenter();
          }
        }, Timber::i);

    viewPinEntry.requestFocus();
    KeyboardUtils.showKeyboard(PayproPinActivity.this);
  }

  private void initLoadingDialog() {
    // Without extras, phone and sourceAddPayment stay null, and the null phone is still passed to
    // submitPin.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      phone = bundle.getString("phone");
      sourceAddPayment = bundle.getString("source_add_payment");
    }
  }

  private void hasPresenter() {
    // Sends the current PIN text along with the phone read from the intent extras.
    presenter.submitPin(phone, viewPinEntry.getPin());
    showLoading();
  }

  @Override
  public void onSuccess() {
    hideLoading();
    KeyboardUtils.hideKeyboard(this);

    AddPaymentMethodSuccessDialog dialog = AddPaymentMethodSuccessDialog.newInstance(
        getString(R.string.success_add_paypro), sourceAddPayment);

    // The result and finish wait for the dialog's dismissal, so the caller gets RESULT_OK only
    // after the user closes it.
    dialog.setDismissListener(() -> {
      setResult(Activity.RESULT_OK);
      finish();
    });

    dialog.showDialog(getFragmentManager());
  }

  @Override
  public void showError(String message) {
    // Hides loading before toasting, then clears the PIN and restores the prompt so the user can
    // enter it again.
    hideLoading();
    MessageToaster.show(PayproPinActivity.this, message);
    unregisterNetworkReceiver();
  }

  private void unregisterNetworkReceiver() {
    viewPinEntry.setText("");
    tvInputPinPayPro.setText(getString(R.string.input_paypro_pin));

    viewPinEntry.requestFocus();
    KeyboardUtils.showKeyboard(this);
  }

  @Override
  public void onBackPressed() {
    // Closes the soft keyboard before the default back handling leaves the screen.
    KeyboardUtils.hideKeyboard(this);
    super.onBackPressed();
  }
}
