package com.zalnelin.bluebird.auth.signup;

import com.zalnelin.bluebird.model.user.User;

/**
 * The sign-up screen and what its presenter tells it.
 */
public interface SignUpContract {
    interface View {
        void showError(String errMessage);

        void onSignUpSucceeded(User user);

        void onAlreadySignedUp(String email);
    }
}
