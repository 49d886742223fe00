/*
 * Fills the shared title-content-button layout with a fixed waiting-cancelled title and message
 * and forwards its button listener to CustomTitleAndContentDialog.
 */
package com.zalnelin.bluebird.dialog.booking;

import android.app.FragmentManager;
import android.os.Bundle;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.DialogButtonListener;
import com.zalnelin.bluebird.dialog.customtitleandcontent.CustomTitleAndContentDialog;

/**
 * The booking was cancelled while the rider waited; the button goes back to book again.
 */
public class WaitingDialog extends CustomTitleAndContentDialog {

    public static WaitingDialog newInstance() {
        WaitingDialog dialog = new WaitingDialog();
        // An empty Bundle guarantees getArguments() is non-null for the writes in setupViews.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected void setupViews() {
        // The title and message are written before super.setupViews(), so they are already in the
        // arguments when the base setup runs.
        getArguments().putString("dialog_title", getString(R.string.booking_waiting_title));
        getArguments().putString("dialog_content", getString(R.string.booking_waiting_message));
        super.setupViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_title_content_button;
    }

    /**
     * This listener setter passes directly to setDialogButtonListener; there is no separate
     * confirm setter here.
     */
    public void setOnActionListener(DialogButtonListener listener) {
        setDialogButtonListener(listener);
    }

    public void show(FragmentManager fragmentManager) {
        showDialog(fragmentManager);
    }
}
