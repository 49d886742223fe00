package com.zalnelin.bluebird.dialog.retry;

import android.os.Bundle;


import com.zalnelin.bluebird.R;

import com.zalnelin.bluebird.dialog.customtitleandcontent.CustomTitleAndContentDialog;

/**
 * Tells the rider the reset code is on its way; its button goes on to the reset screen.
 */
public class RetryDialog extends CustomTitleAndContentDialog {

    public static RetryDialog newInstance() {
        RetryDialog dialog = new RetryDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected void setupViews() {
        getArguments().putString("dialog_title", getString(R.string.reset_code_sent_title));
        getArguments().putString("dialog_content", getString(R.string.reset_code_sent_message));
        super.setupViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_title_content_button;
    }
}
