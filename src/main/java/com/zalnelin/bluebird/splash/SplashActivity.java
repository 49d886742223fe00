package com.zalnelin.bluebird.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalnelin.bluebird.auth.AuthActivity;
import com.zalnelin.bluebird.util.AppPreferences;
import com.zalnelin.bluebird.welcome.WelcomeActivity;

/**
 * The older app's first screen (Insider opens it from a notification): it keeps the deep link it
 * was opened with, then goes on to the welcome screen with a kept session, else to sign-in.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences.handleDeepLink(this);
        Class<?> next = AppPreferences.isLoggedIn() ? WelcomeActivity.class : AuthActivity.class;
        startActivity(new Intent(this, next).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
