package com.zalnelin.bluebird.auth.signin.reset;

/**
 * The reset-password screen: onRetryRequested tells it the new password is set.
 */
public interface ResetPasswordContract {
    interface View {
        void showError(String error);

        void onRetryRequested();
    }
}
