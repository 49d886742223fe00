/*
 * Fills the shared title-content-button layout with a fixed title and message from string
 * resources, and hands its button listener to CustomTitleAndContentDialog.
 */
package com.zalnelin.bluebird.dialog.booking;

import android.app.FragmentManager;
import android.os.Bundle;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.DialogButtonListener;
import com.zalnelin.bluebird.dialog.customtitleandcontent.CustomTitleAndContentDialog;

/**
 * The driver has arrived at the pickup; the button confirms the rider goes on with the booking.
 */
public class BookingConfirmDialog extends CustomTitleAndContentDialog {

    public static BookingConfirmDialog newInstance() {
        BookingConfirmDialog dialog = new BookingConfirmDialog();
        // An empty Bundle is set so getArguments() is non-null when setupViews writes into it;
        // without it, that call would throw a NullPointerException.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected void setupViews() {
        // The strings are stored under dialog_title and dialog_content before super.setupViews()
        // runs, so they are already in the arguments during the base setup. getString needs the
        // dialog attached to a context.
        getArguments().putString("dialog_title", getString(R.string.booking_confirm_title));
        getArguments().putString("dialog_content", getString(R.string.booking_confirm_message));
        super.setupViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_title_content_button;
    }

    public void setOnActionListener(DialogButtonListener listener) {
        setDialogButtonListener(listener);
    }

    public void setOnConfirmListener(DialogButtonListener listener) {
        // This is the same call as setOnActionListener; the two names set one listener.
        setDialogButtonListener(listener);
    }

    public void show(FragmentManager fragmentManager) {
        showDialog(fragmentManager);
    }
}
