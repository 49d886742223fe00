package com.zalnelin.bluebird.auth.signin.facebook;

import com.facebook.AccessToken;

/**
 * The screen that hears how a Facebook login went.
 */
public interface SignInView {
    void onFacebookLoginSuccess(AccessToken accessToken);

    void onFacebookError(String message);
}
