/*
 * Lets the user replace the phone number of a User passed in the launching intent under "user",
 * picking a country code and flag and typing the rest. A length check on the typed number enables
 * submit. Submitting validates the number against the chosen code, then updates the User and hands
 * the combined number to the presenter. The presenter answers through showUpdateSuccess, which
 * returns the User as the activity result, or through showError. validationInProgress links
 * submit, the failure paths and back navigation.
 */
package com.zalnelin.bluebird.editphonenumber;

import timber.log.Timber;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.customview.NoFirstZeroEditText;
import com.zalnelin.bluebird.dialog.countrycode.CountryCodeDialog;
import com.zalnelin.bluebird.util.FavoriteFieldValidator;
import com.zalnelin.bluebird.util.RxEditText;
import com.zalnelin.bluebird.util.ToolbarHelper;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.validator.PhoneNumberRule;
import com.zalnelin.bluebird.validator.ValidationErrorFormatter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

public class EditPhoneNumberActivity extends BaseActivity implements Validator.ValidationListener, EditPhoneNumberContract.View {

    @Inject
    EditPhoneNumberPresenter presenter;

    @Inject
    ValidationErrorFormatter validationErrorFormatter;

    @Inject
    FavoriteFieldValidator profileRepository;

    private Validator validator;

    @NotEmpty(messageResId = R.string.phone_not_empty)
    @BindView(R.id.et_phone) NoFirstZeroEditText etPhone;
    @BindView(R.id.et_country_code) EditText etCountryCode;
    @BindView(R.id.iv_country_flag) ImageView ivCountryFlag;
    @BindView(R.id.btn_submit) Button btnSubmit;
    @BindView(R.id.tv_current_number) TextView tvCurrentNumber;

    private boolean validationInProgress;
    private String countryCode;
    private int countryFlagRes;
    private User user;

    /**
     * Order matters: injection comes first so presenter and formatter exist, and the User must be
     * read before the country code and flag are derived from it.
     */
    @Override
    public void initComponents() {
        AndroidInjection.inject(this);

        registerNetworkReceiver();

        initLoadingDialog();

        hasPresenter();

        unregisterNetworkReceiver();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_phone_number;
    }

    @Override
    public void clearText(TextView txtTitle) {
        txtTitle.setText(R.string.title_activity_edit_phone_number);
        ToolbarHelper.with(getSupportActionBar()).showBackButton().apply();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    private void registerNetworkReceiver(){
        // Requires a User parcelable under "user"; without one, user.getPhone() throws a
        // NullPointerException.
        user = getIntent().getParcelableExtra("user");
        tvCurrentNumber.setText(String.format(getString(R.string.current_number_message), user.getPhone()));
    }

    private void initLoadingDialog(){
        // Falls back to default_country_code when the User has no code, and to flag_id when its
        // flag resource is 0. For example, a User with neither shows the default code and flag.
        countryCode = user.getCountryCode() != null ? user.getCountryCode() : getString(R.string.default_country_code);
        countryFlagRes = user.getCountryFlag() != 0 ? user.getCountryFlag() : R.drawable.flag_id;
        recreateIfLanguageChanged();
    }

    private void hasPresenter(){
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    private void unregisterNetworkReceiver(){
        // Each emission is cast to boolean and enables or disables submit. Errors are only logged,
        // and AutoDispose ends the subscription with the activity's lifecycle.
        RxEditText.minLengthChanges(etPhone, 6)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(enabled -> setSubmitEnabled((boolean) enabled), Timber::i);
    }

    private void recreateIfLanguageChanged(){
        etCountryCode.setText(countryCode);
        ivCountryFlag.setImageResource(countryFlagRes);
    }

    private void setSubmitEnabled(boolean enabled){
        btnSubmit.setEnabled(enabled);
    }

    @OnClick(R.id.et_country_code)
    protected void chooseCountryCode(){
        CountryCodeDialog dialog = CountryCodeDialog.newInstance();
        // A picked country replaces both code and flag, refreshes their views and moves focus back
        // to the phone field.
        dialog.setOnCountrySelectedListener(countryCodeField -> {
            countryFlagRes = countryCodeField.getFlag();
            countryCode = countryCodeField.getDialCode();
            recreateIfLanguageChanged();
            etPhone.requestFocus();
        });
        dialog.showDialog(getFragmentManager());
    }

    @OnClick(R.id.btn_submit)
    protected void checkValidate(){
        if (btnSubmit.isEnabled()) {
            // The phone rule carries the current country code, so the previous rule is removed
            // first and only the latest code is checked.
            validator.removeRules(etPhone);
            validator.put(etPhone, new PhoneNumberRule(1, countryCode));
            validationInProgress = true;
            validator.validate();
        }
    }

    @Override
    public void onValidationSucceeded() {
        showLoading();
        // The saved number is the country code followed directly by the typed digits, e.g. code 62
        // and text 812345 give 62812345.
        String saveNumber = countryCode+etPhone.getText().toString();
        // The User is changed before the request, but it leaves the activity only through
        // finishWithResult after success.
        user.setPhone(saveNumber);
        user.setCountryCode(countryCode);
        user.setCountryFlag(countryFlagRes);
        presenter.updatePhoneNumber(saveNumber);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        hideLoading();
        validationInProgress = false;

        String errorMessage = validationErrorFormatter.format(errors);

        if (!TextUtils.isEmpty(errorMessage)) {
            MessageToaster.show(this, errorMessage);
        }
    }

    @Override
    public void showUpdateSuccess(){
        String message = String.format("%s\n%s",
                getString(R.string.edit_phone_number_success),
                getString(R.string.resend_verification_code_success));
        MessageToaster.withListener(this::finishWithResult).show(this, message);
    }

    @Override
    public void showError(String message) {
        hideLoading();
        // Clearing the flag lets the user go back or submit again after a failed update.
        validationInProgress = false;

        MessageToaster.show(this, message);
    }

    private void finishWithResult(){
        // The launching intent is reused as the result, carrying the updated User under the same
        // key it arrived with.
        Intent intent = getIntent();
        intent.putExtra("user", user);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    // Back navigation is blocked while a phone number update is in progress.
    @Override
    public void onBackPressed() {
        // validationInProgress is cleared only by onValidationFailed and showError, so after a
        // successful update back stays blocked until finishWithResult closes the screen.
        if(!validationInProgress) {
            super.onBackPressed();
        }
    }
}
