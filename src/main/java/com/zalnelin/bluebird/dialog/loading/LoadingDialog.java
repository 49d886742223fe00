/*
 * Builds a dialog in code with a progress spinner and a line of text beside it. The Builder only
 * carries a message into the new dialog, and setMessage can change that text later while the
 * dialog is showing.
 */
package com.zalnelin.bluebird.dialog.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A modal spinner with an optional message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public static class Builder {
        private final Context context;
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LoadingDialog build() {
            LoadingDialog dialog = new LoadingDialog(context);
            // A null message leaves the text empty, so only the spinner shows.
            dialog.setMessage(message);
            return dialog;
        }
    }

    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // Back and taps outside do not close it, so whoever shows it must dismiss it once the
        // request ends.
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        layout.addView(messageView);
        setContentView(layout);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
