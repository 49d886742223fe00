/*
 * Fills the shared title-content-button layout with a fixed no-driver title and message and routes
 * the button listener to CustomTitleAndContentDialog.
 */
package com.zalnelin.bluebird.dialog.booking;

import android.app.FragmentManager;
import android.os.Bundle;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.DialogButtonListener;
import com.zalnelin.bluebird.dialog.customtitleandcontent.CustomTitleAndContentDialog;

/**
 * No driver took the booking; the button goes back to book again.
 */
public class NoDriverDialog extends CustomTitleAndContentDialog {

    public static NoDriverDialog newInstance() {
        NoDriverDialog dialog = new NoDriverDialog();
        // An empty Bundle is set here so getArguments() is not null when setupViews adds the text.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected void setupViews() {
        // The text is stored under dialog_title and dialog_content ahead of super.setupViews(), so
        // it is present for the base setup.
        getArguments().putString("dialog_title", getString(R.string.no_driver_title));
        getArguments().putString("dialog_content", getString(R.string.no_driver_message));
        super.setupViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_title_content_button;
    }

    /**
     * This is the only listener setter here; it passes straight to setDialogButtonListener.
     */
    public void setOnActionListener(DialogButtonListener listener) {
        setDialogButtonListener(listener);
    }

    public void show(FragmentManager fragmentManager) {
        showDialog(fragmentManager);
    }
}
