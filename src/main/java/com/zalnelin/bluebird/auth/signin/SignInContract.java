package com.zalnelin.bluebird.auth.signin;

import com.zalnelin.bluebird.model.user.User;

/**
 * The sign-in screen and what its presenter tells it.
 */
public interface SignInContract {
    interface CallCenterView {
        void onLoginFailed(String message);

        void onLoginSuccess(User user);
    }
}
