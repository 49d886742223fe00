/*
 * Lets the user enter a reset token and a new password twice, validates them, and sends the
 * password and token to the presenter. initComponents injects, builds the Validator, wires the
 * confirm field's Done action and then subscribes to text changes, so validate() always has a
 * Validator. Submit is enabled only while all three fields are non-empty. Saripaar then checks the
 * password length and that the confirmation matches; the token has no rule of its own. When
 * onRetryRequested is called, loading is hidden and a success message is shown, whose callback
 * starts SignInActivity in a fresh task and closes this screen.
 */
package com.zalnelin.bluebird.auth.signin.reset;

import io.reactivex.Observable;
import timber.log.Timber;
import com.ykhdzr.flow.Flow;
import android.content.Intent;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.auth.signin.SignInActivity;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.base.BasePresenter;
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

public class ResetPasswordActivity extends BaseActivity implements ResetPasswordContract.View, Validator.ValidationListener {

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * At least 8 characters: "abcdefg" (7) fails and "abcdefgh" passes.
     */
    @Password(min = 8, messageResId = R.string.password_min_length_error)
    @BindView(R.id.et_password)
    EditText etPassword;
    @ConfirmPassword(messageResId = R.string.password_not_match)
    @BindView(R.id.et_password_confirm)
    EditText etPasswordConfirm;
    /**
     * No annotation, so the token only has to be non-empty, which the submit button state
     * enforces.
     */
    @BindView(R.id.et_token)
    EditText etToken;

    @Inject
    ResetPasswordPresenter presenter;
    @Inject
    ValidationErrorFormatter errorFormatter;
    @Inject
    FavoriteFieldValidator fieldStateController;

    /**
     * Created in initLoadingDialog, which initComponents runs before the Done action that uses it
     * is wired.
     */
    private Validator validator;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void clearText(TextView toolbarTitle) {
        toolbarTitle.setText(R.string.reset_password);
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
        if (isLoading()) {
            KeyboardUtils.hideKeyboard(this);
        }
    }

    @Override
    public void initComponents() {
        AndroidInjection.inject(this);
        initLoadingDialog();

        hasPresenter();
        unregisterNetworkReceiver();
    }

    private void initLoadingDialog() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    private void hasPresenter() {
        etPasswordConfirm.setImeActionLabel(getString(R.string.submit), EditorInfo.IME_ACTION_DONE);
        // Done on the confirm field takes the same path as the submit button. Returning true
        // consumes the action.
        etPasswordConfirm.setOnEditorActionListener((v, id, event) -> {
            if (id == EditorInfo.IME_ACTION_DONE) {
                checkValidate();
                return true;
            }
            return false;
        });
    }

    private void unregisterNetworkReceiver() {
        // Drives the button from all three fields together. Each subscription is disposed by
        // AutoDispose at the lifecycle event matching the one it started in.
        recreateIfLanguageChanged()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(this::setSubmitEnabled, Timber::i);

        // Every text change in a field calls updateState for that same field.
        RxEditText.textChanges(etToken)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(b -> fieldStateController.updateState(etToken, true), Timber::i);
        RxEditText.textChanges(etPassword)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(b -> fieldStateController.updateState(etPassword, true), Timber::i);
        RxEditText.textChanges(etPasswordConfirm)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(b -> fieldStateController.updateState(etPasswordConfirm, true), Timber::i);
    }

    @OnClick(R.id.btn_submit)
    protected void checkValidate() {
        // The Done path reaches here even while the button is disabled, so a form with an empty
        // field is never validated.
        if (btnSubmit.isEnabled()) {
            validator.validate();
        }
    }

    private Observable<Boolean> recreateIfLanguageChanged() {
        // combineLatest emits only after every field has reported once, and then on each change.
        // For example, token "abc", an empty password and confirm "x" give true && false && true =
        // false, so submit stays disabled. distinctUntilChanged drops repeats of the same result.
        return Observable.combineLatest(RxEditText.nonEmptyChanges(etToken), RxEditText.nonEmptyChanges(etPassword),
                RxEditText.nonEmptyChanges(etPasswordConfirm),
                (first, second, third) -> first && second && third)
                .distinctUntilChanged();
    }

    @Override
    public void onValidationSucceeded() {
        showLoading();
        // Password and token are sent as typed, without trimming.
        presenter.resetPassword(etPassword.getText().toString(), etToken.getText().toString());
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
    public void showError(String error) {
        hideLoading();
        sessionManager.showError(this, error);
    }

    @Override
    public void onRetryRequested() {
        hideLoading();
        // Sign-in opens only through the message's callback, after the success message has been
        // shown.
        sessionManager
                .withCallback(this::registerNetworkReceiver)
                .showMessage(this, getString(R.string.reset_password_success));
    }

    private void registerNetworkReceiver() {
        // NEW_TASK together with CLEAR_TASK clears the existing task first, so back from sign-in
        // does not return to the reset or forgot screens.
        Flow.with(this)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start(SignInActivity.class);
        finish();
    }

    private void setSubmitEnabled(boolean condition) {
        btnSubmit.setEnabled(condition);
    }
}
