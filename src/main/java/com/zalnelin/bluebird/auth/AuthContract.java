package com.zalnelin.bluebird.auth;

import com.zalnelin.bluebird.model.announcement.Announcement;
import com.zalnelin.bluebird.model.user.User;

/**
 * The landing screen and what its presenter tells it: how a Facebook sign-in went at the gateway,
 * and the global announcement.
 */
public interface AuthContract {
    interface AuthView {
        void showLoginError(String message);

        void onFacebookUserRegistered(User user);

        void onFacebookUserNotRegistered(User user);

        void onGlobalAnnouncementCleared(boolean isError);

        void logError(String message);

        void onAnnouncementReceived(Announcement announcement);
    }
}
