/*
 * Tells the rider that no account matches the verified number, in the shared title, content and
 * button layout. The caller sets a confirm listener and then shows the dialog through a framework
 * FragmentManager.
 */
package com.zalnelin.bluebird.dialog.verification;

import android.os.Bundle;
import android.app.FragmentManager;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.DialogButtonListener;
import com.zalnelin.bluebird.dialog.customtitleandcontent.CustomTitleAndContentDialog;

/**
 * Shown when no account uses the verified number; OK runs the confirm listener.
 */
public class AccountNotFoundDialog extends CustomTitleAndContentDialog {

    public static AccountNotFoundDialog newInstance() {
        AccountNotFoundDialog dialog = new AccountNotFoundDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected void setupViews() {
        // Title and message are read from string resources at view setup, into the Bundle made in
        // newInstance, before the base class builds its views.
        getArguments().putString("dialog_title", getString(R.string.account_not_found_title));
        getArguments().putString("dialog_content", getString(R.string.account_not_found_message));
        super.setupViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_title_content_button;
    }

    /**
     * Only forwards to setDialogButtonListener under a name for callers.
     */
    public void setOnConfirmListener(DialogButtonListener listener) {
        setDialogButtonListener(listener);
    }

    public void show(FragmentManager fragmentManager) {
        showDialog(fragmentManager);
    }
}
