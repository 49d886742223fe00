/*
 * Screen that takes a 4-digit code and sends it to the presenter to verify a phone number or an
 * email change, depending on boolean intent extras. A code can be typed and validated with
 * Saripaar, or it can arrive through the SMS Retriever. A received code goes through codeSubject
 * and fills the field, then is submitted at once. A one-minute countdown runs in the meantime.
 * When it reaches zero, the resend button and the change-phone link become active. The presenter
 * reports back through the view callbacks, which show toasts or dialogs, or restart the countdown
 * through resetVerificationState.
 */
package com.zalnelin.bluebird.verificationcode;

import io.reactivex.subjects.PublishSubject;
import com.ykhdzr.flow.Flow;
import timber.log.Timber;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.util.RequestCodeGenerator;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.dialog.verification.AccountNotFoundDialog;
import com.zalnelin.bluebird.dialog.verification.VerificationSuccessDialog;
import com.zalnelin.bluebird.util.Countdown;
import com.zalnelin.bluebird.util.DeviceInfo;
import com.zalnelin.bluebird.util.FavoriteFieldValidator;
import com.zalnelin.bluebird.util.RxEditText;
import com.zalnelin.bluebird.util.ToolbarHelper;
import com.zalnelin.bluebird.editphonenumber.EditPhoneNumberActivity;
import com.zalnelin.bluebird.model.ValueHolder;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.payment.morewaystopay.MoreWaysToPayActivity;
import com.zalnelin.bluebird.service.SmsListener;
import com.zalnelin.bluebird.service.SmsReceiverService;
import com.zalnelin.bluebird.userprofile.detail.ProfileDetailActivity;
import com.zalnelin.bluebird.validator.ValidationErrorFormatter;
import com.zalnelin.bluebird.welcome.WelcomeActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import dagger.android.AndroidInjection;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class VerificationCodeActivity
        extends BaseActivity
        implements Validator.ValidationListener, SmsListener, VerificationCodePresenter.VerificationView {


    /**
     * Assigned once when the class loads. onActivityResult uses it to recognise the result from
     * EditPhoneNumberActivity.
     */
    private static final int editPhoneRequestCode = RequestCodeGenerator.next();
    @Inject
    VerificationCodePresenter presenter;
    @Inject
    Countdown countdownTimer;
    @Inject
    ValidationErrorFormatter errorMessageFormatter;
    @Inject
    FavoriteFieldValidator verificationHelper;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_resend_verification_code)
    Button btnResendVerificationCode;
    /**
     * Saripaar applies these rules only through validator.validate(), so a code that arrives by
     * SMS skips them.
     */
    @NotEmpty
    @Length(max = 4, min = 4, messageResId = R.string.verification_code_invalid)
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.ll_resend_code)
    View llResendCode;
    @BindView(R.id.rl_timer_container)
    View rlTimerContainer;
    @BindView(R.id.tv_change_phone_number)
    TextView tvChangePhoneNumber;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.tv_verification_code_status)
    TextView tvVerificationCodeStatus;
    private User user;
    private boolean isEditPhone;
    private boolean isSignUpNewUser;
    private boolean isChangeEmail;
    private String newEmail;
    private Validator validator;
    private SmsReceiverService smsReceiver;
    /**
     * Carries SMS codes from onCodeReceived to the lifecycle-bound subscriber in
     * observeReceivedCode.
     */
    private PublishSubject<ValueHolder<String>> codeSubject = PublishSubject.create();
    private long countdownMillis;
    private boolean isEditPhoneSignIn;
    private boolean isSignInNotActivated;
    /**
     * Set only after startSmsRetriever succeeds. onDestroy checks it because unregistering a
     * receiver that was never registered throws.
     */
    private boolean smsReceiverRegistered;

    /**
     * Order matters. Injection must come before readIntentExtras, which uses presenter. The extras
     * must be read before setupTimerView, which needs user. observeReceivedCode subscribes before
     * the retriever starts, because a PublishSubject drops items sent before anyone subscribes.
     */
    @Override
    public void initComponents() {
        AndroidInjection.inject(this);
        initValidator();
        readIntentExtras();
        setupTimerView();
        observeCodeInput();
        observeReceivedCode();
        startSmsRetriever();
    }

    private void initValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    private void readIntentExtras() {
        user = getIntent().getParcelableExtra("user");
        isEditPhone = getIntent().getBooleanExtra("is_edit_phone", false);
        isSignUpNewUser = getIntent().getBooleanExtra("is_sign_up_new_user", false);
        isChangeEmail = getIntent().getBooleanExtra("is_change_email", false);
        newEmail = getIntent().getStringExtra("new_email");
        isEditPhoneSignIn = getIntent().getBooleanExtra("is_edit_phone_sign_in", false);
        isSignInNotActivated = getIntent().getBooleanExtra("is_sign_in_not_activate", false);
        // The presenter flag is only ever set to true here, and never cleared.
        if (isSignInNotActivated) {
            presenter.setSignInNotActivated(true);
        }
    }

    private void setupTimerView() {
        rlTimerContainer.setVisibility(View.VISIBLE);
        startVerification();
    }

    private void observeCodeInput() {
        // Emits booleans that setSubmitEnabled uses to turn the submit button on or off. Disposal
        // is bound to the activity lifecycle.
        RxEditText.minLengthChanges(etVerificationCode, 4)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(this::setSubmitEnabled, Timber::i);
    }

    private void observeReceivedCode() {
        codeSubject.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(holder -> {
            String code = holder.getValue();
            // Looks the field up again before writing the code into it, then submits without going
            // through the validator.
            etVerificationCode = findViewById(R.id.et_verification_code);
            etVerificationCode.setText(code);
            submitCode(code);
        }, Timber::i);
    }

    public void startSmsRetriever() {
        smsReceiver = new SmsReceiverService();
        smsReceiver.setListener(this);
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        // The receiver is registered only when the retriever starts successfully. On failure the
        // error is logged and no receiver is registered.
        task.addOnSuccessListener(aVoid -> {
            registerReceiver(smsReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION));
            smsReceiverRegistered = true;
        });
        task.addOnFailureListener(e -> Timber.i(e));
    }

    /**
     * Shared by first setup, a phone-number change and every reset. It rebuilds the status text
     * from user's phone, so user must not be null. It also hides the resend button until the next
     * timeout and dims the change-phone link to show it is not active yet. Then it shows the full
     * minute and starts the countdown.
     */
    private void startVerification() {
        Spanned spannedString = Html.fromHtml(String.format(getResources().getString(R.string.verification_code_sent_status), user.getPhone()));
        tvVerificationCodeStatus.setText(spannedString);
        appendStatusExtraMessage();
        btnResendVerificationCode.setVisibility(View.GONE);
        if (isEditPhone || isChangeEmail) {
            tvChangePhoneNumber.setVisibility(View.GONE);
        }
        if (tvChangePhoneNumber.getVisibility() == View.VISIBLE) {
            tvChangePhoneNumber.setAlpha(0.4F);
        }
        countdownMillis = DateUtils.MINUTE_IN_MILLIS;
        updateTimer(countdownMillis);
        setupToolbar();
        logScreenView();
    }

    private void submitCode(String code) {
        showLoading();
        // The phone-verification flags are checked first, so if isChangeEmail is also set, phone
        // verification wins.
        if (isSignUpNewUser || isEditPhone || isEditPhoneSignIn || isSignInNotActivated) {
            presenter.verifyPhoneNumber(DeviceInfo.from(this), code);
        } else if (isChangeEmail) {
            presenter.verifyEmailChange(user, code);
        }
    }

    private void appendStatusExtraMessage() {
        if (isChangeEmail) {
            tvVerificationCodeStatus.append(getString(R.string.change_email_verification_code_extra_message));
        } else if (isSignUpNewUser || isEditPhone) {
            tvVerificationCodeStatus.append(getString(R.string.register_verification_code_extra_message));
        }
    }

    /**
     * Takes the remaining time in milliseconds. At exactly 60000 the seconds part is forced to 0,
     * so it shows minutes 1 and seconds 0 instead of 60 seconds. At 45000 it shows 0 and 45. A
     * value of 0 ends the round.
     */
    protected void updateTimer(long millisUntilFinished) {
        if (tvTimer != null) {
            // A full minute is shown with zero seconds
            String timer = String.format(getResources().getString(R.string.timer_format),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished == DateUtils.MINUTE_IN_MILLIS ? 0 : millisUntilFinished));

            tvTimer.setText(timer);
            // On timeout it shows the back button for email-change or edit-phone flows, enables
            // resending, and stops the timer.
            if (millisUntilFinished == 0) {
                trackResendTimeout();
                enableResend();
                resetCountdown();
            }
        }
    }

    /**
     * Despite its name, this starts the countdown with a one-second and a one-minute argument and
     * passes each emitted value to updateTimer.
     */
    protected void setupToolbar() {
        countdownTimer.start(DateUtils.SECOND_IN_MILLIS, DateUtils.MINUTE_IN_MILLIS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(this::updateTimer, Timber::i);
    }

    private void logScreenView() {
        ToolbarHelper.with(getSupportActionBar()).apply();
    }

    private void trackResendTimeout() {
        if (isPhoneFlow()) {
            ToolbarHelper.with(getSupportActionBar()).showBackButton().apply();
        }
    }

    private void enableResend() {
        tvTimer.setText(getResources().getString(R.string.time_out));
        btnResendVerificationCode.setVisibility(View.VISIBLE);
        btnResendVerificationCode.setEnabled(true);
        llResendCode.setVisibility(View.VISIBLE);
        tvChangePhoneNumber.setAlpha(1.0F);
    }

    /**
     * Stops the injected countdown, so the next startVerification subscription does not run
     * alongside the old one.
     */
    private void resetCountdown() {
        countdownTimer.stop();
        countdownMillis = DateUtils.MINUTE_IN_MILLIS;
    }

    /**
     * Returns true for email-change or edit-phone flows. These are the flows that get a back
     * button on timeout and where back navigation works.
     */
    private boolean isPhoneFlow() {
        return isChangeEmail || isEditPhone;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_verification_code;
    }

    @Override
    public void clearText(TextView tv) {
        tv.setText(R.string.verification_code);
    }

    @Override
    protected void onDestroy() {
        countdownTimer.stop();
        if (smsReceiverRegistered) {
            unregisterReceiver(smsReceiver);
            smsReceiverRegistered = false;
        }
        super.onDestroy();
    }

    @Override
    public BasePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == editPhoneRequestCode) {
                Bundle extras = data.getExtras();

                if (extras != null) {
                    user = extras.getParcelable("user");

                    startVerification();
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Uses LocalBroadcastManager here, while onDestroy removes the receiver from the context
        // registration.
        if (smsReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver);
        }
    }

    @Override
    public void onCodeReceived(String code) {
        // Wrapping the code in ValueHolder means that even a null code is a non-null item, which
        // RxJava requires for onNext.
        codeSubject.onNext(new ValueHolder<>(code));
    }

    @Override
    public void onTimeout() {
    }

    private void setSubmitEnabled(boolean codeInputComplete) {
        btnSubmit.setEnabled(codeInputComplete);
    }

    @OnClick(R.id.tv_change_phone_number)
    protected void changePhoneNumber() {
        // The link works only after a timeout, because enableResend is the only place that shows
        // the resend button and startVerification hides it again.
        if (btnResendVerificationCode.getVisibility() == View.VISIBLE) {
            goToEditPhoneNumber();
        }
    }

    private void goToEditPhoneNumber() {
        Bundle extras = new Bundle();
        extras.putParcelable("user", user);
        Flow.with(this)
                .extras(extras)
                .requestCode(editPhoneRequestCode)
                .start(EditPhoneNumberActivity.class);
    }

    @OnClick(R.id.btn_submit)
    protected void onButtonSubmitClick() {
        // Validation runs only while the button is enabled, which means the field holds at least 4
        // characters.
        if (btnSubmit.isEnabled()) {
            validator.validate();
        }
    }

    @Override
    public void registerNetworkReceiver() {
        hideLoading();
        // When the phone was edited and other screens are below this one in the task, a toast is
        // shown and the activity finishes when it closes. Otherwise the success dialog is shown.
        if (isEditPhone && !isTaskRoot()) {
            MessageToaster.withListener(this::finish).show(this, getString(R.string.verify_phone_success));
        } else {
            showSuccessDialog();
        }
    }

    private void showSuccessDialog() {
        VerificationSuccessDialog successDialog = VerificationSuccessDialog.newInstance();
        successDialog.setOnConfirmListener(() -> {
            if (isSignUpNewUser) {
                goToMoreWaysToPay();
            } else {
                goToWelcome();
            }
        });
        // The dialog cannot be dismissed, so the user has to confirm and move on to the next
        // screen.
        successDialog.setCancelable(false);
        successDialog.show(getFragmentManager());
    }

    private void goToMoreWaysToPay() {
        Flow.with(this).start(MoreWaysToPayActivity.class);
    }

    private void goToWelcome() {
        // Clears the task, so the user cannot go back to verification from the welcome screen.
        Flow.with(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).start(WelcomeActivity.class);
    }

    @Override
    public void onVerifyError(String message) {
        hideLoading();
        etVerificationCode.setText("");
        MessageToaster.show(this, message);
    }

    @Override
    public void initLoadingDialog() {
        hideLoading();
        showAccountNotFoundDialog();
    }

    @Override
    public void onSubmitError(String message) {
        hideLoading();
        MessageToaster.show(this, message);
        etVerificationCode.setText("");
    }

    @Override
    public void hasPresenter() {
        // Restarts the countdown and status text, the same as recreateIfLanguageChanged and a
        // successful resend.
        resetVerificationState();
    }

    @Override
    public void unregisterNetworkReceiver() {
        MessageToaster.show(this, getString(R.string.resend_verification_code_success));
        resetVerificationState();
    }

    @Override
    public void onResendError(String message) {
        MessageToaster.show(this, message);
        btnResendVerificationCode.setEnabled(true);
    }

    @Override
    public void recreateIfLanguageChanged() {
        resetVerificationState();
    }

    @Override
    public void onResendFailed(String message) {
        MessageToaster.show(this, message);
        btnResendVerificationCode.setEnabled(true);
    }

    private void resetVerificationState() {
        resetCountdown();
        startVerification();
    }

    private void showAccountNotFoundDialog() {
        AccountNotFoundDialog accountNotFoundDialog = AccountNotFoundDialog.newInstance();
        accountNotFoundDialog.setOnConfirmListener(() -> goToProfileDetail());
        accountNotFoundDialog.show(getFragmentManager());
    }

    private void goToProfileDetail() {
        Flow.with(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).start(ProfileDetailActivity.class);
        finish();
    }

    @OnClick(R.id.btn_resend_verification_code)
    public void resendVerificationCodeChangeEmail() {
        // Resending needs a user with an id. The button stays disabled until onResendError or
        // onResendFailed enables it again, or until a reset hides it.
        if (user != null && !TextUtils.isEmpty(user.getId())) {
            if (isChangeEmail) {
                presenter.resendEmailVerificationCode(newEmail);
            } else {
                presenter.resendVerificationCode();
            }
            btnResendVerificationCode.setEnabled(false);
        } else {
            MessageToaster.show(this, getString(R.string.error_cannot_resend_verification_code));
        }
    }

    @Override
    public void onValidationSucceeded() {
        showLoading();
        submitCode(etVerificationCode.getText().toString());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        String error = errorMessageFormatter.format(errors);

        if (!TextUtils.isEmpty(error)) {
            MessageToaster.show(this, error);
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored in sign-up and sign-in flows. Only email-change and edit-phone
        // flows can leave this way.
        if (isPhoneFlow()) {
            super.onBackPressed();
        }
    }
}
