package com.zalnelin.bluebird.auth.signin.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

/**
 * Logs the rider in to Facebook (public profile and email) from a screen and tells its view the
 * access token, or the error; a cancelled login tells nothing. The screen hands its activity
 * results on to handleActivityResult.
 */
public class FacebookLoginHelper {
    private final Activity activity;
    private final SignInView view;
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private AccessToken loginResult;

    public FacebookLoginHelper(Activity activity, SignInView view) {
        this.activity = activity;
        this.view = view;
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                loginResult = result.getAccessToken();
                FacebookLoginHelper.this.view.onFacebookLoginSuccess(loginResult);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                FacebookLoginHelper.this.view.onFacebookError(error.getMessage());
            }
        });
    }

    public void login() {
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public AccessToken getLoginResult() {
        return loginResult;
    }
}
