/*
 * Shows a fixed rate-trip title and message from string resources in the shared
 * title-content-button layout, with no listener setter of its own.
 */
package com.zalnelin.bluebird.dialog.booking;

import android.app.FragmentManager;
import android.os.Bundle;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.DialogButtonListener;
import com.zalnelin.bluebird.dialog.customtitleandcontent.CustomTitleAndContentDialog;

/**
 * Asks the rider to rate the trip once it ends; OK closes it.
 */
public class RateDialog extends CustomTitleAndContentDialog {

    public static RateDialog newInstance() {
        RateDialog dialog = new RateDialog();
        // The empty Bundle is what setupViews writes into; without it, getArguments() returns
        // null.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected void setupViews() {
        // Both strings are placed before super.setupViews() so the base setup sees them; getString
        // needs an attached context.
        getArguments().putString("dialog_title", getString(R.string.rate_trip_title));
        getArguments().putString("dialog_content", getString(R.string.rate_trip_message));
        super.setupViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_title_content_button;
    }

    public void show(FragmentManager fragmentManager) {
        showDialog(fragmentManager);
    }
}
