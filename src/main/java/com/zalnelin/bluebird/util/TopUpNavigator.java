package com.zalnelin.bluebird.util;

import android.app.Activity;
import android.content.Intent;

import com.zalnelin.bluebird.topup.TopUpActivity;

import javax.inject.Inject;

/**
 * Opens the top-up instructions from the screen it is given to.
 */
public class TopUpNavigator {
    private final Activity activity;

    @Inject
    public TopUpNavigator(Activity activity) {
        this.activity = activity;
    }

    public void navigate() {
        activity.startActivity(new Intent(activity, TopUpActivity.class));
    }
}
