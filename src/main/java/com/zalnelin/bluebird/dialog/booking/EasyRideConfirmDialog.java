/*
 * Puts a fixed EasyRide title and message from string resources into the shared
 * title-content-button layout and passes the button listener on to CustomTitleAndContentDialog.
 */
package com.zalnelin.bluebird.dialog.booking;

import android.app.FragmentManager;
import android.os.Bundle;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.DialogButtonListener;
import com.zalnelin.bluebird.dialog.customtitleandcontent.CustomTitleAndContentDialog;

/**
 * An EasyRide trip (a taxi hailed on the street, paid in the app) is to go on; the button confirms it.
 */
public class EasyRideConfirmDialog extends CustomTitleAndContentDialog {

    public static EasyRideConfirmDialog newInstance() {
        EasyRideConfirmDialog dialog = new EasyRideConfirmDialog();
        // Without this empty Bundle, getArguments() in setupViews would return null and the
        // putString calls would throw.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected void setupViews() {
        // Both strings go in before super.setupViews() so they are present in the arguments during
        // the base setup; getString requires an attached context.
        getArguments().putString("dialog_title", getString(R.string.easy_ride_confirm_title));
        getArguments().putString("dialog_content", getString(R.string.easy_ride_confirm_message));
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
        // It forwards to the same setDialogButtonListener as setOnActionListener, so either name
        // sets the one listener.
        setDialogButtonListener(listener);
    }

    public void show(FragmentManager fragmentManager) {
        showDialog(fragmentManager);
    }
}
