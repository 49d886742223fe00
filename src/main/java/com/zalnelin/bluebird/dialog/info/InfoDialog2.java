package com.zalnelin.bluebird.dialog.info;

import android.os.Bundle;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.customtitleandcontent.CustomTitleAndContentDialog;

/**
 * An information message with its title; OK closes it and runs the caller's listener, if any.
 */
public class InfoDialog2 extends CustomTitleAndContentDialog {

    public static InfoDialog2 newInstance(String title, String message) {
        InfoDialog2 dialog = new InfoDialog2();
        Bundle args = new Bundle();
        args.putString("dialog_title", title);
        args.putString("dialog_content", message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_title_content_button;
    }
}
