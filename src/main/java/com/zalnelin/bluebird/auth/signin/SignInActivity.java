/*
 * Runs the email and password sign-in screen. The submit button stays enabled only while both
 * fields are non-empty, through an Rx stream tied to the lifecycle. Tapping submit, or pressing
 * Done on the password field, runs Saripaar validation; on success the screen shows loading and
 * calls presenter.login. The presenter answers through onLoginSuccess or onLoginFailed, which
 * record analytics and route the user to WelcomeActivity or VerificationCodeActivity. The
 * is_global_announcement_showed extra from AuthActivity is passed on to WelcomeActivity unchanged.
 */
package com.zalnelin.bluebird.auth.signin;

import com.ykhdzr.flow.Flow;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.analytics.AnalyticsEvents;
import com.zalnelin.bluebird.auth.signin.forgot.ForgotPasswordActivity;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.analytics.AnalyticsTracker;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.util.DeviceInfo;
import com.zalnelin.bluebird.util.FavoriteFieldValidator;
import com.zalnelin.bluebird.util.KeyboardUtils;
import com.zalnelin.bluebird.util.RxEditText;
import com.zalnelin.bluebird.util.ToolbarHelper;
import com.zalnelin.bluebird.validator.ValidationErrorFormatter;
import com.zalnelin.bluebird.verificationcode.VerificationCodeActivity;
import com.zalnelin.bluebird.welcome.WelcomeActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SignInActivity extends BaseActivity implements Validator.ValidationListener, SignInContract.CallCenterView {

    @Inject
    SignInPresenter presenter;

    @Inject
    ValidationErrorFormatter validationHelper;

    @Inject
    FavoriteFieldValidator inputHelper;

    /**
     * The Validator built in hasPresenter reads these annotations: the field must be non-empty and
     * a valid email address.
     */
    @Email(messageResId = R.string.email_invalid)
    @NotEmpty
    @BindView(R.id.et_email)
    EditText etEmail;

    /**
     * The password must be non-empty and at least 8 characters, so a 7-character entry fails with
     * the min-length message.
     */
    @NotEmpty
    @Password(messageResId = R.string.password_min_length_error, min = 8)
    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private Validator validator;

    /**
     * Done goes through checkValidate and is ignored while submit is disabled; returning true
     * consumes Done, and false leaves other IME actions to default handling.
     */
    private TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            checkValidate();
            return true;
        }
        return false;
    };

    @Override
    public void onLoginFailed(String message) {
        // Records the failed sign-in event, then ends loading and shows the message.
        initLoadingDialog();
        hideLoading();
        MessageToaster.show(this, message);
    }

    @Override
    public void onLoginSuccess(User user) {
        setupToolbar();
        hideLoading();
        // Only activated accounts reach WelcomeActivity; the others must first verify.
        if (user.isActivated()) {
            registerNetworkReceiver();
        } else {
            navigateToVerification(user);
        }
    }

    private void setupToolbar() {
        AnalyticsTracker.getInstance().track(AnalyticsEvents.event("af_login_email"));
        analytics.trackEvent(getString(R.string.sign_in_category),
                getString(R.string.sign_in_succeed_label),
                getString(R.string.sign_in_succeed_action), 1L);
        AnalyticsTracker.getInstance().track(this, 2);
    }

    private void registerNetworkReceiver() {
        Bundle bundle = new Bundle();
        // A missing extra defaults to false.
        bundle.putBoolean("is_global_announcement_showed", getIntent().getBooleanExtra("is_global_announcement_showed", false));
        Flow.with(this)
                .extras(bundle)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start(WelcomeActivity.class);
    }

    private void navigateToVerification(User user) {
        // Disables submit so that no second login starts while the screen is leaving.
        setSubmitEnabled(false);
        Bundle bundle = new Bundle();
        // A null user still opens verification, but with an empty bundle.
        if (user != null) {
            // The typed password is stored on the user object, so it travels with the user in the
            // bundle.
            user.setPassword(etPassword.getText().toString());
            bundle.putParcelable("user", user);
            // On the onLoginSuccess path the user is not activated, so this flag is true there.
            bundle.putBoolean("is_sign_in_not_activate", !user.isActivated());
        }
        Flow.with(this)
                .extras(bundle)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start(VerificationCodeActivity.class);
        finish();
    }

    private void setSubmitEnabled(boolean state) {
        btnSubmit.setEnabled(state);
    }

    private void initLoadingDialog() {
        analytics.trackEvent(getString(R.string.sign_in_category),
                getString(R.string.sign_in_failed_label),
                getString(R.string.sign_in_failed_action));
    }

    @Override
    public void initComponents() {
        AndroidInjection.inject(this);
        // Injection runs first so that presenter and the helpers exist before the validator, the
        // editor action and the Rx subscriptions are set up.
        hasPresenter();
        unregisterNetworkReceiver();
        recreateIfLanguageChanged();
    }

    private void hasPresenter() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    private void unregisterNetworkReceiver() {
        etPassword.setImeActionLabel(getString(R.string.sign_in), EditorInfo.IME_ACTION_DONE);
        etPassword.setOnEditorActionListener(editorActionListener);
    }

    private void recreateIfLanguageChanged() {
        // AutoDispose ends each subscription at the matching lifecycle event, so the streams do
        // not outlive this activity.
        combinedFormValid()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(enabled -> setSubmitEnabled(enabled), Timber::e);

        // Each edit calls inputHelper.updateState with true for the field that changed.
        RxEditText.textChanges(etEmail)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe((v) -> inputHelper.updateState(etEmail, true), Timber::e);

        RxEditText.textChanges(etPassword)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe((v) -> inputHelper.updateState(etPassword, true), Timber::e);
    }

    private Observable<Boolean> combinedFormValid() {
        // combineLatest emits only once both fields have emitted, and distinctUntilChanged drops
        // repeats. Example: email filled and password empty gives false; the first password
        // character gives true; further characters emit nothing.
        return Observable.combineLatest(
                RxEditText.nonEmptyChanges(etEmail),
                RxEditText.nonEmptyChanges(etPassword), (valid1, valid2) -> valid1 && valid2
        ).distinctUntilChanged();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void clearText(TextView toolbarTitle) {
        toolbarTitle.setText(getString(R.string.sign_in));
        ToolbarHelper.with(getToolbar())
                .showBackButton()
                .apply();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the keyboard hidden on return while a login is still in flight.
        if (isLoading()) {
            KeyboardUtils.hideKeyboard(this);
        }
    }

    @OnClick
    protected void onBtnForgotClick() {
        navigateToForgotPassword();
    }

    protected void navigateToForgotPassword() {
        Flow.with(this).start(ForgotPasswordActivity.class);
    }

    @OnClick
    protected void checkValidate() {
        // The disabled state blocks validation for the IME Done path too, since that path calls
        // this method directly.
        if (btnSubmit.isEnabled()) {
            validator.validate();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while loading, so a pending login cannot be left; the event is tracked
        // only when the screen really goes back.
        if (!isLoading()) {
            super.onBackPressed();
            trackBackPressed();
        }
    }

    private void trackBackPressed() {
        analytics.trackEvent(getString(R.string.sign_in_category),
                getString(R.string.sign_in_back_label),
                getString(R.string.sign_in_back_action));
    }

    @Override
    public void onValidationSucceeded() {
        showLoading();
        AnalyticsTracker.getInstance().track(this, 1);
        // The email is trimmed, but the password is sent exactly as typed.
        presenter.login(etEmail.getText().toString().trim(),
                etPassword.getText().toString(), DeviceInfo.getDeviceId(this));
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        String message = validationHelper.format(errors);
        // An empty formatted message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            MessageToaster.show(this, message);
        }
    }
}
