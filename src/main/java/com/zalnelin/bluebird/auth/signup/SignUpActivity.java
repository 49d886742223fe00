/*
 * Registers a new rider from name, email, password and phone, either by plain email or as a
 * Facebook sign-up whose name, email and access token come in the intent. Submit is enabled once
 * all four fields are non-empty. checkValidate then rebuilds the phone rule for the chosen dial
 * code and runs Saripaar. Validation success shows loading and hands off to PermissionHelper.
 * registerNetworkReceiver checks location settings, waits for one location fix, stores its
 * coordinates and calls setupToolbar, which sends the form through the presenter. showError,
 * onAlreadySignedUp and onSignUpSucceeded each record analytics, hide loading, and then show an
 * error, offer sign-in or open verification.
 */
package com.zalnelin.bluebird.auth.signup;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import com.ykhdzr.flow.Flow;
import timber.log.Timber;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.app.AppState;
import com.zalnelin.bluebird.auth.signin.SignInActivity;
import com.zalnelin.bluebird.util.AppPreferences;
import com.zalnelin.bluebird.util.RequestCodeGenerator;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.customview.NoFirstZeroEditText;
import com.zalnelin.bluebird.dialog.alreadysignup.AlreadySignupDialog;
import com.zalnelin.bluebird.dialog.countrycode.CountryCode;
import com.zalnelin.bluebird.dialog.countrycode.CountryCodeDialog;
import com.zalnelin.bluebird.analytics.AnalyticsTracker;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.util.FavoriteFieldValidator;
import com.zalnelin.bluebird.util.RxEditText;
import com.zalnelin.bluebird.util.ToolbarHelper;
import com.zalnelin.bluebird.validator.PhoneNumberRule;
import com.zalnelin.bluebird.validator.ValidationErrorFormatter;
import com.zalnelin.bluebird.verificationcode.VerificationCodeActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;


import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

public class SignUpActivity extends BaseActivity implements SignUpContract.View, Validator.ValidationListener {

    /**
     * Fixed once per class load; onActivityResult uses it to pick out the location-settings
     * dialog's result.
     */
    private static final int REQUEST_CODE_LOCATION = RequestCodeGenerator.next();

    /**
     * One or more letters from any script, spaces, dots, apostrophes or hyphens: "ab-c d.e"
     * passes, while "abc1" fails on the digit.
     */
    @Pattern(messageResId = R.string.name_invalid, regex = "^[\\p{L} .'-]+$")
    @BindView(R.id.et_name)
    EditText etName;
    @Email(messageResId = R.string.email_invalid)
    @BindView(R.id.et_email)
    EditText etEmail;
    @Password(min = 8, messageResId = R.string.password_min_length_error)
    @BindView(R.id.et_password)
    EditText etPassword;
    /**
     * Display only: submission reads the countryCode field, never this text.
     */
    @BindView(R.id.et_country_code)
    EditText etCountryCode;
    /**
     * No annotation, because checkValidate attaches its phone rule at submit time.
     */
    @BindView(R.id.et_phone_number)
    NoFirstZeroEditText etPhone;
    @BindView(R.id.btn_submit_sign_up)
    Button btnSubmit;
    @BindView(R.id.iv_country_flag)
    ImageView ivCountryFlag;
    @BindView(R.id.sv_root)
    ScrollView scrollView;

    @Inject
    SignUpPresenter presenter;
    @Inject
    ValidationErrorFormatter errorFormatter;
    @Inject
    FavoriteFieldValidator fieldStateController;
    private Validator validator;

    /**
     * The running location wait, kept so that a new submit, a declined settings dialog or
     * onDestroy can end it.
     */
    private Disposable locationSubscription;

    /**
     * Dial code put in front of the typed phone number. It starts from default_country_code and
     * changes in onCountrySelected.
     */
    private String countryCode;
    private int countryFlagRes;
    /**
     * Read once from the intent; setupToolbar uses it to pick which presenter.signUp form to call.
     */
    private boolean isFacebookRegistration;
    /**
     * True while the password shows in plain text, so that scrolling can mask it again.
     */
    private boolean passwordVisible;

    /**
     * 0.0 until the first fix. registerNetworkReceiver sets both before each submit, and
     * onRetryRequested reuses whatever they hold.
     */
    private double latitude;
    private double longitude;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sign_up;
    }

    @Override
    public void clearText(TextView toolbarTitle) {
        toolbarTitle.setText(R.string.title_activity_sign_up);
        ToolbarHelper.with(getSupportActionBar())
            .showBackButton()
            .apply();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initComponents() {
        // Injection comes first because bindObservables and setupPasswordTouch use
        // fieldStateController.
        AndroidInjection.inject(this);
        setupCountryDefaults();
        prefillFacebookData();
        setupValidator();
        bindObservables();
        setupPasswordTouch();
        setupPasswordFocus();
        setupPasswordEditor();
        setupScrollTouch();
    }

    private void setupCountryDefaults() {
        countryCode = getString(R.string.default_country_code);
        countryFlagRes = R.drawable.flag_id;
    }

    private void prefillFacebookData() {
        // Defaults to false, so an intent without the extra means email registration. When true,
        // the "user" extra must be present, because its name and email are read directly.
        isFacebookRegistration = getIntent().getBooleanExtra("is_reg_facebook", false);
        if(isFacebookRegistration) {
            User user = getIntent().getParcelableExtra("user");
            etName.setText(user.getName());
            etEmail.setText(user.getEmail());
        }
    }

    private void setupValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    private void bindObservables() {
        // Each subscription here is disposed by AutoDispose at the lifecycle event matching the
        // one it started in.
        formValidObservable()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(this::setSubmitEnabled, Timber::i);

        RxEditText.textChanges(etEmail)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(b -> fieldStateController.updateState(etEmail, true), Timber::i);
        RxEditText.textChanges(etName)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(b -> fieldStateController.updateState(etName, true), Timber::i);
        RxEditText.textChanges(etPassword)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(b -> fieldStateController.updateState(etPassword, true), Timber::i);
        RxEditText.textChanges(etPhone)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(b -> fieldStateController.updateState(etPhone, true), Timber::i);
    }

    private void setupPasswordTouch() {
        // Pressing the drawable shows the password, releasing it hides it again
        etPassword.setOnTouchListener((v, event) -> {
            // Only touches on the drawable are consumed. Any other touch returns false, so the
            // field handles typing and cursor moves as usual.
            if (fieldStateController.isDrawableTouched(etPassword, event.getRawX(), event.getRawY())) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    hidePassword();
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showPassword();
                    return true;
                }
            }
            return false;
        });
    }

    private void setupPasswordFocus() {
        etPassword.setOnFocusChangeListener((v, focused) -> {
            // Leaving the field always masks the password; entering it puts the cursor after the
            // last character.
            if (!focused) {
                hidePassword();
            } else {
                etPassword.setSelection(etPassword.length());
            }
        });
    }

    private void setupPasswordEditor() {
        etPassword.setImeActionLabel(getString(R.string.sign_up), EditorInfo.IME_ACTION_DONE);
        etPassword.setOnEditorActionListener((v, id, event) -> {
            if (id == EditorInfo.IME_ACTION_DONE) {
                checkValidate();
                return true;
            }
            return false;
        });
    }

    private void setupScrollTouch() {
        scrollView.setOnTouchListener((v, event) -> {
            // Consuming this move masks the password before any scroll happens. Once
            // passwordVisible is false, later moves return false and reach the ScrollView.
            if (event.getAction() == MotionEvent.ACTION_MOVE && passwordVisible) {
                hidePassword();
                return true;
            }
            return false;
        });
    }

    private Observable<Boolean> formValidObservable() {
        // The dial code is not part of this check. For example, with every field filled but the
        // phone empty, the result is false and submit is disabled.
        return Observable.combineLatest(RxEditText.nonEmptyChanges(etEmail), RxEditText.nonEmptyChanges(etName),
                RxEditText.nonEmptyChanges(etPassword), RxEditText.nonEmptyChanges(etPhone),
                (first, second, third, fourth) -> first && second && third && fourth)
                .distinctUntilChanged();
    }

    private void hidePassword() {
        passwordVisible = false;
        // A new PasswordTransformationMethod masks the text, and the drawable switches back to the
        // unpressed icon.
        etPassword.setTransformationMethod(new PasswordTransformationMethod());
        etPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.show_password, 0);
    }

    private void showPassword() {
        passwordVisible = true;
        // A null transformation shows the text as typed.
        etPassword.setTransformationMethod(null);
        etPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.show_password_touch, 0);
    }

    @OnClick(R.id.btn_submit_sign_up)
    protected void checkValidate() {
        if (btnSubmit.isEnabled()) {
            // The phone rule is replaced on every submit, so it always uses the dial code chosen
            // last; without removeRules, each submit would add another rule to the field.
            validator.removeRules(etPhone);
            validator.put(etPhone, new PhoneNumberRule(1, countryCode));
            validator.validate();
        }
    }

    private void submitFacebookRegistration() {
        AnalyticsTracker.getInstance().track(this, 1);
        String accessToken = getIntent().getStringExtra("access_token");
        // The phone is sent as the dial code plus the typed digits, e.g. "+12" and "345" give
        // "+12345". This form also sends "facebook" and the access_token extra.
        presenter.signUp(textOf(etEmail),
                latitude, longitude,
                textOf(etName),
                textOf(etPassword),
                countryCode + textOf(etPhone),
                "facebook",
                AppPreferences.getDeviceId(),
                accessToken);
    }

    private void submitEmailRegistration() {
        AnalyticsTracker.getInstance().track(this, 1);
        // Same fields as the Facebook form, without the provider name and access token.
        presenter.signUp(textOf(etEmail),
                latitude, longitude,
                textOf(etName),
                textOf(etPassword),
                countryCode + textOf(etPhone),
                AppPreferences.getDeviceId());
    }

    @OnClick(R.id.tv_ctc_code)
    protected void chooseCountryCode() {
        CountryCodeDialog countryCodeDialog = CountryCodeDialog.newInstance();
        countryCodeDialog.setOnCountrySelectedListener(this::onCountrySelected);
        countryCodeDialog.showDialog(getFragmentManager());
    }

    /**
     * The flag resource and dial code are kept in fields for checkValidate, the submit methods and
     * navigateToVerification. Focus then moves to the phone field.
     */
    private void onCountrySelected(CountryCode countryCode) {
        ivCountryFlag.setImageResource(countryCode.getFlag());
        etCountryCode.setText(countryCode.getDialCode());
        this.countryFlagRes = countryCode.getFlag();
        this.countryCode = countryCode.getDialCode();

        etPhone.requestFocus();
    }

    @Override
    public void onValidationSucceeded() {
        // Loading stays shown through the permission and location steps. It is hidden only by
        // showError, onAlreadySignedUp, onSignUpSucceeded or a location-settings change that is
        // declined or cannot be asked for.
        showLoading();

        PermissionHelper.requestLocationWithCheck(this);
    }

    @SuppressLint("MissingPermission")
    public void registerNetworkReceiver() {
        // Intervals are in milliseconds, and only the first fix is used below.
        final LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000L)
                .setFastestInterval(60000L);

        final pl.charmas.android.reactivelocation2.ReactiveLocationProvider locationProvider = new
                pl.charmas.android.reactivelocation2.ReactiveLocationProvider(this);

        // Asks the user to change the location settings when needed, then waits for a location.
        // A wait still running from an earlier submit is ended first.
        if (locationSubscription != null) locationSubscription.dispose();
        // setAlwaysShow(true) shows the settings dialog without an option to refuse it for good.
        // The flatMap starts waiting for a fix as soon as the settings result arrives, even while
        // that dialog is open. Results are observed on the main thread because the subscriber
        // touches views.
        locationSubscription = locationProvider.checkLocationSettings(
                new LocationSettingsRequest
                        .Builder()
                        .addLocationRequest(locationRequest)
                        .setAlwaysShow(true)
                        .build())
                .doOnNext((Consumer<LocationSettingsResult>) result -> {
                    final Status status = result.getStatus();
                    // When settings need changing, the system dialog is started with
                    // REQUEST_CODE_LOCATION. If it cannot be started, loading is hidden, the rider
                    // is told to turn location on, and the chain ends instead of waiting.
                    if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        try {
                            status.startResolutionForResult(this, REQUEST_CODE_LOCATION);
                        } catch (IntentSender.SendIntentException th) {
                            Timber.e(th.getMessage());
                            hideLoading();
                            sessionManager.showError(this, getString(R.string.turn_on_location_service_dialog_message));
                            // Once rethrown, the exception reaches the ErrorConsumer passed to
                            // subscribe.
                            throw th;
                        }
                    }
                })
                .flatMap(result -> locationProvider.getUpdatedLocation(locationRequest).take(1))
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        location -> {
                            // Coordinates are stored before setupToolbar, which reads them.
                            // Only the first location is taken, so the form is submitted once.
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();

                            setupToolbar();
                        },
                        new com.zalnelin.bluebird.data.ErrorConsumer(),
                        () -> locationSubscription.dispose());
    }

    /**
     * A declined location-settings dialog leaves no location to wait for: the wait ends, loading is
     * hidden and the rider is told to turn location on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is left alone: the wait started in registerNetworkReceiver keeps running and
        // submits once a fix arrives.
        if (requestCode == REQUEST_CODE_LOCATION && resultCode != RESULT_OK) {
            if (locationSubscription != null) locationSubscription.dispose();
            hideLoading();
            sessionManager.showError(this, getString(R.string.turn_on_location_service_dialog_message));
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        final String errorDesc = errorFormatter.format(errors);
        if (!TextUtils.isEmpty(errorDesc)) {
            sessionManager.showError(this, errorDesc);
        }
    }

    @Override
    public void showError(String errMessage) {
        // The failure is tracked first, then loading is hidden before the message is shown.
        unregisterNetworkReceiver();

        hideLoading();
        sessionManager.showError(this, errMessage);
    }

    private void unregisterNetworkReceiver() {
        // Shared by showError and onAlreadySignedUp, so an already-registered email is also
        // tracked as a failed attempt.
        analytics.trackEvent(getString(R.string.register_category), getString(R.string.sign_in_failed_label),
                getString(R.string.sign_in_failed_action));
    }

    public void onRetryRequested() {
        // Resubmits with the stored coordinates and requests no new location.
        setupToolbar();
    }

    public void setupToolbar() {
        if (isFacebookRegistration) {
            submitFacebookRegistration();
        } else {
            submitEmailRegistration();
        }
    }

    @Override
    public void onSignUpSucceeded(User user) {
        // Analytics are recorded before loading is hidden and verification opens.
        recreateIfLanguageChanged();

        hideLoading();
        navigateToVerification(user);
    }

    private void recreateIfLanguageChanged() {
        this.appComponent.track(AppState.current());

        // Send Facebook Event
        AppEventsLogger.newLogger(this)
                .logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION);

        analytics.trackEvent(getString(R.string.register_category), getString(R.string.register_succeed_label),
                getString(R.string.register_succeed_action), 1L);
        AnalyticsTracker.getInstance().track(this, 2);
    }

    @Override
    public void onAlreadySignedUp(String email) {
        unregisterNetworkReceiver();

        hideLoading();
        showAlreadySignupDialog(email);
    }

    /**
     * The dialog's button leads to navigateToSignIn.
     */
    private void showAlreadySignupDialog(String email) {
        // Both dialog arguments get the address as the rider typed it.
        AlreadySignupDialog alreadySignupDialog = AlreadySignupDialog
                .newInstance(email,
                        String.format(getString(R.string.already_signup_warning), email));
        alreadySignupDialog.setDialogButtonListener(() -> navigateToSignIn());
        alreadySignupDialog.showDialog(this.getFragmentManager());
    }

    private void navigateToVerification(User user) {
        Bundle bundle = new Bundle();
        // A null user still opens verification, just without the "user" extra; the new-user flag
        // is set either way.
        if (user != null) {
            // Password and phone come from the form through textOf, and the phone carries the dial
            // code in front, as at submit.
            user.setPassword(textOf(etPassword));
            user.setPhone(countryCode + textOf(etPhone));
            user.setCountryCode(countryCode);
            user.setCountryFlag(countryFlagRes);
            bundle.putParcelable("user", user);
        }
        bundle.putBoolean("is_sign_up_new_user", true);
        Flow.with(this)
                .extras(bundle)
                .start(VerificationCodeActivity.class);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Tracked after the default back handling has run.
        analytics.trackEvent(getString(R.string.register_category), getString(R.string.register_back_label),
                getString(R.string.register_back_action));
    }

    @Override
    protected void onDestroy() {
        // A location wait still running ends with the screen, so GPS stops and the screen is let go.
        if (locationSubscription != null) locationSubscription.dispose();
        super.onDestroy();
    }

    private void setSubmitEnabled(boolean condition) {
        btnSubmit.setEnabled(condition);
    }

    private String textOf(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void navigateToSignIn() {
        // If SignInActivity is already in the task, CLEAR_TOP closes the screens above it. finish
        // closes this screen in any case.
        Flow.with(this)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(SignInActivity.class);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission answers go back to PermissionHelper, the helper onValidationSucceeded called.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
