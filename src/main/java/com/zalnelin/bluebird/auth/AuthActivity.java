/*
 * Drives the first auth screen, which offers sign-up, email sign-in, Facebook login and the terms
 * dialog. A Facebook result comes back through onActivityResult to FacebookLoginHelper, which
 * calls onFacebookLoginSuccess. That passes the token to the presenter, whose answer arrives as
 * onFacebookUserRegistered, onFacebookUserNotRegistered or showLoginError. The presenter also
 * pushes announcements into onAnnouncementReceived, and the announcementShown flag this sets is
 * sent to SignInActivity as the is_global_announcement_showed extra. The Facebook progress bar is
 * shown when a token arrives and hidden by the registered, not-registered and error callbacks.
 */
package com.zalnelin.bluebird.auth;

import com.ykhdzr.flow.Flow;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.analytics.AnalyticsEvents;
import com.zalnelin.bluebird.auth.signin.SignInActivity;
import com.zalnelin.bluebird.auth.signin.facebook.FacebookLoginHelper;
import com.zalnelin.bluebird.auth.signin.facebook.SignInView;
import com.zalnelin.bluebird.auth.signup.SignUpActivity;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.dialog.announcement.AnnouncementDialog;
import com.zalnelin.bluebird.dialog.terms.TermsDialog;
import com.zalnelin.bluebird.analytics.AnalyticsTracker;
import com.zalnelin.bluebird.model.announcement.Announcement;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.util.AppPreferences;
import com.zalnelin.bluebird.util.AppInfo;
import com.zalnelin.bluebird.util.DeviceInfo;
import com.zalnelin.bluebird.verificationcode.VerificationCodeActivity;
import com.zalnelin.bluebird.welcome.WelcomeActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import timber.log.Timber;

public class AuthActivity extends BaseActivity implements AuthContract.AuthView,
        SignInView {

    @Inject
    AuthPresenter presenter;

    @BindView(R.id.progress_fb_login)
    ProgressBar progressFbLogin;
    @BindView(R.id.tv_bb_version)
    TextView tvBBVersion;

    private TermsDialog termsDialog;
    private FacebookLoginHelper facebookLoginHelper;
    private boolean announcementShown;

    @Override
    public void initComponents() {
        // Injection must come first, because the next lines use presenter.
        AndroidInjection.inject(this);

        // The session is cleared and state reloaded only when is_global_announcement_showed did
        // not arrive as true; a missing extras bundle counts as not shown.
        if (shouldShowAnnouncement()) {
            presenter.clearSession();
            presenter.loadState();
        }

        facebookLoginHelper = new FacebookLoginHelper(this, this);
        termsDialog = TermsDialog.newInstance();

        // A stored access token sends the user straight on to SignUpActivity; no finish() follows,
        // so this screen stays in the back stack.
        if (!TextUtils.isEmpty(AppPreferences.getAccessToken())) {
            navigateToSignUp();
        }
        setupToolbar();
    }

    private boolean shouldShowAnnouncement() {
        Bundle bundle = getIntent().getExtras();
        // Example: no extras gives true; extras with the flag false gives true; the flag true
        // gives false.
        return bundle == null || !bundle.getBoolean("is_global_announcement_showed");
    }

    @OnClick
    protected void navigateToSignUp() {
        Flow.with(this).start(SignUpActivity.class);
    }

    private void setupToolbar() {
        tvBBVersion.setText(AppInfo.getVersionName(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_auth;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook login started by loginWithFb completes only through this call, and the
        // helper receives every result whatever its request code.
        facebookLoginHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @OnClick
    protected void navigateToSignIn() {
        Bundle bundle = new Bundle();
        // Whether an announcement was handled here travels on to SignInActivity, which passes it
        // to WelcomeActivity.
        bundle.putBoolean("is_global_announcement_showed", announcementShown);
        Flow.with(this)
                .extras(bundle)
                .start(SignInActivity.class);
    }

    @OnClick
    protected void loginWithFb() {
        facebookLoginHelper.login();
    }

    @Override
    public void onFacebookLoginSuccess(AccessToken accessToken) {
        registerNetworkReceiver();
        AnalyticsTracker.getInstance().track(this, 1);
        // Sends the provider name, the Facebook token and the device id; the presenter answers
        // through the registered or not-registered callbacks.
        presenter.loginWithProvider("facebook",
                accessToken.getToken(), DeviceInfo.getDeviceId(this));
    }

    private void registerNetworkReceiver() {
        // Only shows the Facebook progress bar; initLoadingDialog hides it again.
        progressFbLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoginError(String message) {
        MessageToaster.show(this, message);
    }

    @OnClick
    protected void onTermServiceClick() {
        termsDialog.showDialog(getFragmentManager());
    }

    @Override
    public void onFacebookUserRegistered(User user) {
        initLoadingDialog();
        AnalyticsTracker.getInstance().track(AnalyticsEvents.event("af_login_facebook"));
        AnalyticsTracker.getInstance().track(this, 2);
        // Activated users go to WelcomeActivity with the task cleared; all others must first enter
        // a verification code.
        if (user.isActivated()) {
            hasPresenter();
        } else {
            navigateToVerification(user);
        }
    }

    private void initLoadingDialog() {
        progressFbLogin.setVisibility(View.INVISIBLE);
    }

    private void hasPresenter() {
        Flow.with(this)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start(WelcomeActivity.class);
    }

    private void navigateToVerification(User user) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        // Marks the verification as part of signing up a new user.
        bundle.putBoolean("is_sign_up_new_user", true);
        Flow.with(this)
                .extras(bundle)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start(VerificationCodeActivity.class);
        finish();
    }

    @Override
    public void onFacebookError(String text) {
        initLoadingDialog();
        MessageToaster.show(this, text);
    }

    @Override
    public void onFacebookUserNotRegistered(User user) {
        initLoadingDialog();
        // Opens SignUpActivity with the user, the is_reg_facebook flag and the Facebook token.
        navigateToFbSignUp(user);
        AnalyticsTracker.getInstance().track(this, 2);
    }

    private void navigateToFbSignUp(User user) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        bundle.putBoolean("is_reg_facebook", true);
        // Reads the token from the helper's stored login result, so this runs only after a
        // completed Facebook login.
        bundle.putString("access_token", facebookLoginHelper.getLoginResult().getToken());
        Flow.with(this)
                .extras(bundle)
                .start(SignUpActivity.class);
    }

    @Override
    public void onGlobalAnnouncementCleared(boolean isError) {
        Timber.d("Clear GlobalAnnouncement = " + isError);
    }

    @Override
    public void logError(String message) {
        Timber.e(message);
    }

    @Override
    public void onAnnouncementReceived(Announcement announcement) {
        // An announcement that arrives while the screen is not resumed, or that is already
        // dismissed, is dropped and leaves announcementShown false.
        if (isResumed() && !announcement.isDismissed()) {
            // A dialog appears only for a global, active announcement not yet shown, and the
            // presenter marks it seen before the dialog opens.
            if (announcement.isGlobal() && !announcement.isShown() && announcement.isActive()) {
                presenter.markAnnouncementSeen();
                AnnouncementDialog.newInstance(announcement).showDialog(getFragmentManager());
            }
            // Set for every resumed, non-dismissed announcement, even when no dialog was shown,
            // for example a non-global one.
            announcementShown = true;
        }
    }
}
