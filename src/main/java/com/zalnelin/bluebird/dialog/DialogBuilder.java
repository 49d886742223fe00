/*
 * Wraps AlertDialog.Builder in a fluent builder. with() takes the Activity, the setters store
 * fields and return this for chaining, and show() reads them all at once to build and display the
 * dialog.
 */
package com.zalnelin.bluebird.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * A message dialog with a title: OK closes it and runs the confirm listener, if one is set, in
 * which case the dialog also offers Cancel.
 */
public final class DialogBuilder {
    private final Activity activity;
    private String title;
    private String message;
    /**
     * Defaults to false, so unless setCancelable(true) is called, back or a tap outside does not
     * close the dialog.
     */
    private boolean cancelable;
    private DialogButtonListener confirmListener;

    private DialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public static DialogBuilder with(Activity activity) {
        return new DialogBuilder(activity);
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setOnConfirmListener(DialogButtonListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The field is read when OK is tapped, not when show() ran. A listener set
                    // after show() is the one called, though whether Cancel appears was fixed at
                    // show time.
                    if (confirmListener != null) confirmListener.onButtonClick();
                });
        // A null click listener still closes the dialog, since AlertDialog buttons dismiss it.
        if (confirmListener != null) builder.setNegativeButton(android.R.string.cancel, null);
        return builder.show();
    }
}
