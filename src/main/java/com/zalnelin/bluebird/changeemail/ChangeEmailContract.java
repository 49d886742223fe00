package com.zalnelin.bluebird.changeemail;

import com.zalnelin.bluebird.model.user.User;

/**
 * The change-email screen: the rider whose email changes, and registerNetworkReceiver once the
 * code for the new email has been sent.
 */
public interface ChangeEmailContract {
    interface AuthView {
        void setUser(User user);

        void registerNetworkReceiver();

        void showError(String message);
    }
}
