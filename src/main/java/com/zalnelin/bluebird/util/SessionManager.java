/*
 * Each message becomes a long Snackbar on the activity's content view, and the error, info and
 * success calls all pass straight to showMessage. A callback set by withCallback is taken by the
 * next message that is shown and cleared, so it runs once, when that bar is dismissed.
 */
package com.zalnelin.bluebird.util;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

/**
 * Shows a screen's messages at its bottom (errors, info, success). A callback given with
 * withCallback runs once the next message has gone.
 */
public class SessionManager {
    /**
     * The bar on screen now, kept so that detach can dismiss it.
     */
    private Snackbar current;
    private Runnable callback;

    @Inject
    public SessionManager() {
    }

    public SessionManager withCallback(Runnable callback) {
        this.callback = callback;
        return this;
    }

    public void showMessage(Activity activity, String message) {
        View root = activity.findViewById(android.R.id.content);
        // With no content view nothing is shown, and a pending callback stays for a later message.
        if (root == null) return;
        // The callback is copied and cleared before the bar is built, so a later withCallback
        // cannot change what this bar runs.
        final Runnable afterwards = callback;
        callback = null;
        current = Snackbar.make(root, message, Snackbar.LENGTH_LONG);
        current.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                if (afterwards != null) afterwards.run();
            }
        });
        current.show();
    }

    public void showError(Activity activity, String message) {
        showMessage(activity, message);
    }

    public void showInfo(Activity activity, String message) {
        showMessage(activity, message);
    }

    public void showSuccess(Activity activity, String message) {
        showMessage(activity, message);
    }

    /**
     * Drops only a callback not yet taken by a message; one already attached to a shown bar still
     * runs when that bar goes.
     */
    public void dispose() {
        callback = null;
    }

    public void detach(Activity activity) {
        // Dismissing the bar fires its onDismissed, so a callback it took runs here.
        if (current != null) current.dismiss();
        current = null;
    }
}
