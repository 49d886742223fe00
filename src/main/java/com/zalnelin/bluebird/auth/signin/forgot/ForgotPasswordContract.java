package com.zalnelin.bluebird.auth.signin.forgot;

/**
 * The forgot-password screen: onRetryRequested tells it the reset code has been sent.
 */
public interface ForgotPasswordContract {
    interface View {
        void showError(String errorMessage);

        void onRetryRequested();
    }
}
