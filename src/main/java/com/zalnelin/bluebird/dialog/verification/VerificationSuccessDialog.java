/*
 * Confirms to the rider that the code was verified, using the same layout as the other notices.
 * Callers attach a confirm listener and show it with a framework FragmentManager rather than an
 * androidx one.
 */
package com.zalnelin.bluebird.dialog.verification;

import android.os.Bundle;
import android.app.FragmentManager;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.DialogButtonListener;
import com.zalnelin.bluebird.dialog.customtitleandcontent.CustomTitleAndContentDialog;

/**
 * Shown once the code is verified; OK runs the confirm listener.
 */
public class VerificationSuccessDialog extends CustomTitleAndContentDialog {

    public static VerificationSuccessDialog newInstance() {
        VerificationSuccessDialog dialog = new VerificationSuccessDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected void setupViews() {
        // The text is filled in at setup rather than in newInstance, so the strings come from the
        // dialog's current resources.
        getArguments().putString("dialog_title", getString(R.string.verification_success_title));
        getArguments().putString("dialog_content", getString(R.string.verification_success_message));
        super.setupViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_title_content_button;
    }

    public void setOnConfirmListener(DialogButtonListener listener) {
        setDialogButtonListener(listener);
    }

    /**
     * Shows the dialog through the base class's showDialog.
     */
    public void show(FragmentManager fragmentManager) {
        showDialog(fragmentManager);
    }
}
