/*
 * Lets a signed-in user add a trip voucher by typing its code, and enforces a timed lockout that
 * the presenter can impose. Typing at least six characters enables submit. Submit runs annotation
 * validation, encrypts the code and the user's id plus phone with a key from resources, and passes
 * both to the presenter. The presenter's callbacks deliver the profile, a stored lock start time
 * and a lock duration, which restoreTimer turns into a resumed or cleared countdown, and they also
 * report success, remaining attempts or a new lockout. A code left in preferences is filled in
 * once at start.
 */
package com.zalnelin.bluebird.payment.tripvoucher;

import com.ykhdzr.flow.Flow;
import timber.log.Timber;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.base.authorized.BaseAuthorizedActivity;
import com.zalnelin.bluebird.booking.home.BookingHomeActivity;
import com.zalnelin.bluebird.dialog.payment.AddPaymentMethodSuccessDialog;
import com.zalnelin.bluebird.dialog.payment.ErrorTripVoucherLessThanFiveDialog;
import com.zalnelin.bluebird.dialog.info.InfoDialog2;
import com.zalnelin.bluebird.util.AppPreferences;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.model.payment.PaymentOption;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.util.DateFormatter;
import com.zalnelin.bluebird.util.EncryptionHelper;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.util.RxEditText;
import com.zalnelin.bluebird.util.ToolbarHelper;
import com.zalnelin.bluebird.validator.ValidationErrorFormatter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import dagger.android.AndroidInjection;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AddTripVoucherActivity extends BaseAuthorizedActivity implements Validator.ValidationListener,
        AddTripVoucherContract.AddTripVoucherView {

  /**
   * Validation requires 1 to 12 characters; combined with the 6-character enable rule, submitted
   * codes have 6 to 12.
   */
  @Length(max = 12)
  @NotEmpty
  @BindView(R.id.et_trip_voucher)
  EditText etTripVoucher;
  @BindView(R.id.btn_submit)
  Button btnSubmit;
  @BindView(R.id.tv_message)
  TextView tvMessage;

  @Inject
  AddTripVoucherPresenter presenter;
  @Inject
  ValidationErrorFormatter validationErrorFormatter;

  @BindView(R.id.tv_timer)
  TextView tvTimer;

  private long startTime;
  private long totalTimeMillis;
  private long remainingTimeMillis;
  private CountDownTimer countDownTimer;
  private TimerState timerState;
  private Validator validator;
  private String source;
  private User profile;

  @Override
  public void initComponents() {
    AndroidInjection.inject(this);

    setupValidator();
    observeVoucherInput();
    readSource();
    // The pending code is used only once: the flag and the stored code are cleared after it is
    // copied into the field.
    if (AppPreferences.hasPendingTripVoucher()) {
      AppPreferences.setHasPendingTripVoucher(false);
      etTripVoucher.setText(AppPreferences.getPendingTripVoucher());
      AppPreferences.setPendingTripVoucher(null);
    }
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_add_tripvoucher;
  }

  @Override
  public void clearText(TextView toolbarTitle) {
    toolbarTitle.setText(R.string.trip_voucher);
    ToolbarHelper.with(getSupportActionBar())
            .showBackButton()
            .apply();
  }

  @Override
  public BasePresenter getPresenter() {
    return presenter;
  }

  @Override
  protected void onPause() {
    super.onPause();

    // Cancelling stops ticks while paused; the lock start time and duration stay stored, so
    // loadData in onResume lets restoreTimer rebuild the countdown.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  private void setupValidator() {
    validator = new Validator(this);
    validator.setValidationListener(this);
  }

  // Enables the submit button only while the input has at least 6 characters.
  private void observeVoucherInput() {
    RxEditText.minLengthChanges(etTripVoucher, 6)
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(this::setSubmitEnabled);
  }

  private void readSource() {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      source = extras.getString("source_add_payment");
    }
  }

  @Override
  protected void onResume() {
    presenter.loadData();

    super.onResume();
  }

  private void setSubmitEnabled(boolean isEnabled) {
    btnSubmit.setEnabled(isEnabled);
  }

  @OnClick(R.id.btn_submit)
  protected void checkValidate() {
    // The tap is ignored unless submit is enabled, which needs 6 or more characters and no running
    // lockout.
    if (btnSubmit.isEnabled()) {
      validator.validate();
    }
  }

  @Override
  public void onValidationSucceeded() {

    String tripVoucherCode = null;
    String tripVoucherAuth = null;

    try {
      // profile must already have arrived through onProfileLoaded, because its id and phone form
      // the second encrypted value.
      tripVoucherCode =
              EncryptionHelper.encrypt(getString(R.string.KEY_TRIP_VOUCHER),
                      etTripVoucher.getText().toString());

      tripVoucherAuth =
              EncryptionHelper.encrypt(getString(R.string.KEY_TRIP_VOUCHER), profile.getId() + profile
                      .getPhone());
    } catch (NoSuchAlgorithmException | InvalidKeyException e) {
      Timber.i(e);
    }

    presenter.addTripVoucher(tripVoucherCode, tripVoucherAuth);
  }

  @Override
  public void onValidationFailed(List<ValidationError> errors) {
    String errorMessage = validationErrorFormatter.format(errors);
    if (!TextUtils.isEmpty(errorMessage)) {
      MessageToaster.show(AddTripVoucherActivity.this, errorMessage);
    }
  }

  @Override
  public void onVoucherAdded(PaymentMethod voucher) {
    presenter.savePaymentMethod(voucher);

    showSuccessDialog(voucher);
  }

  private void showSuccessDialog(PaymentMethod voucher) {
    AddPaymentMethodSuccessDialog dialog = AddPaymentMethodSuccessDialog
            .newInstanceWithMethod(
                    getString(R.string.success_add_trip_voucher), voucher, source);
    // When the screen was opened from the payment menu, the button goes to booking home and
    // dismissing finishes with RESULT_OK. From any other source, including a null source when the
    // intent had no extras, the button finishes with RESULT_OK.
    if (PaymentOption.PaymentSource.ADD_PAYMENT_MENU.getValue().equals(source)) {
      dialog.setDialogButtonListener(this::goToBookingHome);
      dialog.setDismissListener(this::finishWithResult);
    } else {
      dialog.setDialogButtonListener(this::finishWithResult);
    }
    dialog.showDialog(getFragmentManager());
  }

  @Override
  public void showRemainingAttempts(String errorMessage, int remainingAttempts) {
    // remainingAttempts picks the plural form and also fills in the number, so 1 selects the
    // singular wording.
    ErrorTripVoucherLessThanFiveDialog
            .newInstance(getString(R.string.information), errorMessage,
                    getResources()
                            .getQuantityString(R.plurals.time_remaining_trip_voucher,
                                    remainingAttempts, remainingAttempts))
            .showDialog(getFragmentManager());
  }

  @Override
  public void showError(String errorMessage) {
    MessageToaster.show(AddTripVoucherActivity.this, errorMessage);
  }

  @Override
  public void onCooldownStarted(String errorMessage, int lockoutSeconds) {
    // For example, a 300-second lockout gives 300000 ms, which is stored so that a later restore
    // can work out what remains.
    totalTimeMillis = TimeUnit.SECONDS.toMillis(lockoutSeconds);
    presenter.saveLockDuration(totalTimeMillis);

    InfoDialog2.newInstance(getString(R.string.information), errorMessage)
            .showDialog(getFragmentManager());

    // A start time is recorded and a countdown started only when the timer is stopped, so a
    // lockout already running keeps its original start.
    if (timerState == TimerState.STOPPED) {
      presenter.saveLockStartTime(DateFormatter.getCurrentTimeMillis());
      remainingTimeMillis = totalTimeMillis;
      startCountDown();
    }
  }

  @Override
  public void onStartTimeLoaded(Long timeInMillis) {
    startTime = timeInMillis;
  }

  @Override
  public void onLockDurationLoaded(Long timeInMillis) {
    totalTimeMillis = timeInMillis;
    restoreTimer();
  }

  // Continues a lockout that started earlier, or clears it once it has expired.
  private void restoreTimer() {
    // onStartTimeLoaded must run first; a start of 0 means no lockout is stored.
    if (startTime > 0L) {
      long elapsedMillis = DateFormatter.getCurrentTimeMillis() - startTime;

      // For example, a lock that started 120000 ms ago with a total of 300000 ms leaves 180000 ms,
      // so counting resumes from three minutes; once the elapsed time reaches the total, the
      // stored start is cleared instead.
      remainingTimeMillis = totalTimeMillis - elapsedMillis;
      if (remainingTimeMillis <= 0L) {
        remainingTimeMillis = totalTimeMillis;
        timerState = TimerState.STOPPED;
        resetTimer();
      } else {
        startCountDown();
      }
    } else {
      remainingTimeMillis = 0L;
      timerState = TimerState.STOPPED;
    }

    updateTimerUi();
  }

  private void startCountDown() {
    // Ticks once a second; the state becomes RUNNING only when a tick arrives, and finishing
    // clears the stored start time.
    countDownTimer = new CountDownTimer(remainingTimeMillis, 1000L) {
      @Override
      public void onTick(long millisUntilFinished) {
        timerState = TimerState.RUNNING;
        remainingTimeMillis = millisUntilFinished;
        updateTimerUi();
      }

      @Override
      public void onFinish() {
        timerState = TimerState.STOPPED;
        resetTimer();
        updateTimerUi();
      }
    }.start();
  }

  private void updateTimerUi() {
    // isResumed gates every view change, so ticks that arrive while the screen is not resumed only
    // update remainingTimeMillis.
    if (!isResumed()) {
      return;
    }

    if (timerState == TimerState.STOPPED) {
      tvTimer.setVisibility(View.INVISIBLE);
      etTripVoucher.setEnabled(true);

      tvMessage.setText(R.string.please_enter_trip_voucher);
    } else {
      tvTimer.setVisibility(View.VISIBLE);

      // For example, 3725000 ms remaining is 3725 s, shown as hour 1, minute 2, second 5; hours
      // wrap at 24.
      int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(remainingTimeMillis) % 60;
      int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(remainingTimeMillis) % 60;
      int hour = (int) TimeUnit.MILLISECONDS.toHours(remainingTimeMillis) % 24;
      tvTimer.setText(getString(R.string.hh_mm_ss_format, hour, minutes, seconds));
      btnSubmit.setEnabled(false);
      // During a lockout the input is emptied and disabled, and submit is disabled too.
      etTripVoucher.setText("");
      etTripVoucher.setEnabled(false);

      tvMessage.setText(R.string.reenter_trip_voucher);
    }

  }

  private void resetTimer() {
    // A stored start of 0 makes the next restoreTimer treat the voucher entry as unlocked.
    presenter.saveLockStartTime(0L);
    remainingTimeMillis = 0L;
    updateTimerUi();
  }

  private void finishWithResult() {
    setResult(RESULT_OK);
    finish();
  }

  private void goToBookingHome() {
    // NEW_TASK with CLEAR_TOP brings booking home forward and removes any activities above an
    // existing instance; then this screen finishes.
    Flow.with(this)
            .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .start(BookingHomeActivity.class);

    finish();
  }

  @Override
  public void onProfileLoaded(User profile) {
    this.profile = profile;
  }

  @Override
  public void showProgress() {
    showLoading();
  }

  @Override
  public void hideProgress() {
    hideLoading();
  }

  /**
   * timerState stays null until restoreTimer, a tick or onFinish sets it.
   */
  private enum TimerState {
    STOPPED, RUNNING
  }
}
