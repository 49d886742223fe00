/*
 * Screen where a signed-in user types a new email twice and submits it. Submit stays disabled
 * until both fields are non-empty, tracked by a combined text stream that lives as long as the
 * activity lifecycle allows. A click trims both fields, then Saripaar checks the email format and
 * that the confirmation matches. On success the presenter receives the new address. The view
 * callbacks registerNetworkReceiver and showError both hide the loading indicator, and the first
 * opens the verification-code screen with the updated user.
 */
package com.zalnelin.bluebird.changeemail;

import com.ykhdzr.flow.Flow;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmEmail;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.base.authorized.BaseAuthorizedActivity;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.util.RxEditText;
import com.zalnelin.bluebird.util.ToolbarHelper;
import com.zalnelin.bluebird.validator.ValidationErrorFormatter;
import com.zalnelin.bluebird.verificationcode.VerificationCodeActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ChangeEmailActivity extends BaseAuthorizedActivity implements Validator.ValidationListener, ChangeEmailContract.AuthView {

    @Inject ChangeEmailPresenter presenter;
    @Inject ValidationErrorFormatter validationFormatter;
    @BindView(R.id.et_confirmation_email) @ConfirmEmail(messageResId = R.string.email_not_match) EditText etConfirmationEmail;
    @BindView(R.id.et_email) @Email(messageResId = R.string.email_invalid)  EditText etEmail;
    @BindView(R.id.btn_submit) Button btnSubmit;

    /**
     * Must be set through setUser before registerNetworkReceiver runs, because
     * recreateIfLanguageChanged writes the new email into it.
     */
    private User user;
    private Validator validator;

    @Override
    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public void initComponents() {
        // Injection comes first so presenter and validationFormatter exist before any validation
        // or presenter callback can use them.
        AndroidInjection.inject(this);
        initValidator();
        hasPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_change_email;
    }

    @Override
    public void clearText(TextView textView) {
        // Sets the toolbar title text to the change-email string and adds a back button.
        textView.setText(R.string.change_email);

        ToolbarHelper.with(getToolbar())
                .showBackButton()
                .apply();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    private void initValidator(){
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    private void hasPresenter(){
        // AutoDispose disposes the subscription at the matching lifecycle event. An error is only
        // logged, and it ends the stream, so the button state would stop updating after it.
        formValidity().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(valid -> setSubmitEnabled(valid), Timber::e);
    }

    private Observable<Boolean> formValidity(){
        // combineLatest emits once each source has produced a value, then again on every change of
        // either field. For example, a non-empty email with an empty confirmation gives false.
        return Observable.combineLatest(
                RxEditText.nonEmptyChanges(etEmail),
                RxEditText.nonEmptyChanges(etConfirmationEmail),
                (email, confirmationEmail) -> email && confirmationEmail);
    }

    private void setSubmitEnabled(boolean value){
        btnSubmit.setEnabled(value);
    }

    @Override
    public void onValidationSucceeded() {
        // The loading indicator shown here is hidden again in registerNetworkReceiver or
        // showError.
        showLoading();
        presenter.changeEmail(etEmail.getText().toString());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        String message = validationFormatter.format(errors);
        // An empty formatted message shows no toast at all.
        if(!TextUtils.isEmpty(message)){
            MessageToaster.show(this, message);
        }
    }

    @OnClick(R.id.btn_submit)
    public void btnSubmitClick() {
        if(btnSubmit.isEnabled()){
            etEmail.setText(getTrimmedText(etEmail));
            etConfirmationEmail.setText(getTrimmedText(etConfirmationEmail));
            validator.validate();
        }
    }

    private String getTrimmedText(EditText editText){
        return editText.getText().toString().trim();
    }

    @Override
    public void registerNetworkReceiver(){
        hideLoading();
        recreateIfLanguageChanged();
    }

    @Override
    public void showError(String message){
        hideLoading();
        MessageToaster.show(this, message);
    }

    private void recreateIfLanguageChanged(){
        // The bundle carries the updated user under "user", the trimmed address under "new_email"
        // and a true "is_change_email" flag. These keys must match what VerificationCodeActivity
        // reads.
        Bundle bundle = new Bundle();
        // The local user object takes the new email before verification happens.
        user.setEmail(getTrimmedText(etEmail));
        bundle.putParcelable("user", user);
        bundle.putString("new_email", getTrimmedText(etEmail));
        bundle.putBoolean("is_change_email", true);
        Flow.with(this).extras(bundle).start(VerificationCodeActivity.class);
    }
}
