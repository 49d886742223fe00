/*
 * Collects an email address, validates it with Saripaar and passes it, trimmed, to the presenter
 * to start a password reset. initComponents runs four steps in order: injection, then building the
 * Validator, then wiring the keyboard Done action, then subscribing to text changes. The Validator
 * must exist before Done can reach checkValidate. The submit button is enabled only while the
 * email field is non-empty. Both the button and Done go through checkValidate, which validates
 * only while the button is enabled. Validation success shows loading and calls the presenter; the
 * view methods showError and onRetryRequested hide loading again.
 */
package com.zalnelin.bluebird.auth.signin.forgot;

import io.reactivex.Observable;
import timber.log.Timber;
import com.ykhdzr.flow.Flow;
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
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.auth.signin.reset.ResetPasswordActivity;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.dialog.retry.RetryDialog;
import com.zalnelin.bluebird.util.FavoriteFieldValidator;
import com.zalnelin.bluebird.util.KeyboardUtils;
import com.zalnelin.bluebird.util.RxEditText;
import com.zalnelin.bluebird.util.ToolbarHelper;
import com.zalnelin.bluebird.validator.ValidationErrorFormatter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;


import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordContract.View, Validator.ValidationListener {

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Saripaar checks this field against its email rule when validate() runs, and reports
     * email_invalid on failure.
     */
    @Email(messageResId = R.string.email_invalid)
    @BindView(R.id.et_email)
    EditText etEmail;

    @Inject
    ForgotPasswordPresenter presenter;
    @Inject
    ValidationErrorFormatter errorFormatter;
    @Inject
    FavoriteFieldValidator fieldStateController;

    /**
     * Created in registerNetworkReceiver, so it is null until initComponents has run;
     * checkValidate depends on it.
     */
    private Validator validator;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void clearText(TextView toolbarTitle) {
        toolbarTitle.setText(R.string.forgot_password);
        ToolbarHelper.with(getSupportActionBar())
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
        // The keyboard is hidden only while loading is shown; otherwise it is left as it was.
        if (isLoading()) {
            KeyboardUtils.hideKeyboard(this);
        }
    }

    @Override
    public void initComponents() {
        // Injection comes first because hasPresenter uses fieldStateController, which injection
        // sets.
        AndroidInjection.inject(this);
        registerNetworkReceiver();
        initLoadingDialog();

        hasPresenter();
    }

    private void registerNetworkReceiver() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    private void initLoadingDialog() {
        etEmail.setImeActionLabel(getString(R.string.done), EditorInfo.IME_ACTION_DONE);
        // Done on the keyboard runs the same check as the submit button. Returning true consumes
        // the action, so the keyboard's default handling does not run as well.
        etEmail.setOnEditorActionListener((v, id, event) -> {
            if (id == EditorInfo.IME_ACTION_DONE) {
                checkValidate();
                return true;
            }
            return false;
        });
    }

    private void hasPresenter() {
        // The button follows whether the email field is non-empty, and distinctUntilChanged means
        // it is set only when that state flips. Both subscriptions are disposed by AutoDispose at
        // the lifecycle event matching the one they started in.
        unregisterNetworkReceiver()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(this::setSubmitEnabled, Timber::i);

        RxEditText.textChanges(etEmail)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(b -> fieldStateController.updateState(etEmail, true), Timber::i);
    }

    @OnClick(R.id.btn_submit)
    protected void checkValidate() {
        // The Done path reaches here even while the button is disabled, so an empty field is never
        // validated or sent.
        if (btnSubmit.isEnabled()) {
            validator.validate();
        }
    }

    private Observable<Boolean> unregisterNetworkReceiver() {
        return RxEditText.nonEmptyChanges(etEmail).distinctUntilChanged();
    }

    @OnClick(R.id.tv_have_token)
    protected void navigateToReset() {
        Flow.with(this).start(ResetPasswordActivity.class);
    }

    @Override
    public void onValidationSucceeded() {
        showLoading();
        presenter.forgotPassword(etEmail.getText().toString().trim());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        final String errorDesc = errorFormatter.format(errors);
        // The formatter can return an empty string, and then no message is shown.
        if (!TextUtils.isEmpty(errorDesc)) {
            sessionManager.showError(this, errorDesc);
        }
    }

    @Override
    public void showError(String errorMessage) {
        // Loading is hidden before the message, so the screen leaves its loading state whenever an
        // error is reported.
        hideLoading();
        sessionManager.showError(this, errorMessage);
    }

    @Override
    public void onRetryRequested() {
        hideLoading();
        setupToolbar();
    }

    private void setupToolbar() {
        // The dialog's button opens ResetPasswordActivity, where the token and the new password
        // are entered.
        RetryDialog retryDialog = RetryDialog.newInstance();
        retryDialog.setDialogButtonListener(() -> navigateToReset());
        retryDialog.showDialog(this.getFragmentManager());
    }

    private void setSubmitEnabled(boolean condition) {
        btnSubmit.setEnabled(condition);
    }

}
