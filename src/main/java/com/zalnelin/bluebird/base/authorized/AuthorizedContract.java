package com.zalnelin.bluebird.base.authorized;

import com.zalnelin.bluebird.model.user.User;

/**
 * What a screen that needs a live session hears from its AuthManager: that the session has
 * expired, and the rider's profile when the session is refreshed (a screen that shows it
 * overrides showProfile).
 */
public interface AuthorizedContract {
    interface SessionListener {
        void onSessionExpired();

        default void showProfile(User user) {
        }

        /** The signed-in rider, once the session is found live (a screen that keeps it overrides this). */
        default void setSession(User user) {
        }
    }
}
