/*
 * Shows a fixed title and message from string resources in the shared title-content-button layout;
 * this class adds no listener setter.
 */
package com.zalnelin.bluebird.dialog.booking;

import android.app.FragmentManager;
import android.os.Bundle;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.DialogButtonListener;
import com.zalnelin.bluebird.dialog.customtitleandcontent.CustomTitleAndContentDialog;

/**
 * The driver asks where the rider is going; OK closes it so the rider sets the drop-off.
 */
public class DropOffPromptDialog extends CustomTitleAndContentDialog {

    public static DropOffPromptDialog newInstance() {
        DropOffPromptDialog dialog = new DropOffPromptDialog();
        // The empty Bundle keeps getArguments() non-null for the writes in setupViews.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected void setupViews() {
        // The text is written under the keys before super.setupViews(), so it is in the arguments
        // once the base setup runs.
        getArguments().putString("dialog_title", getString(R.string.drop_off_prompt_title));
        getArguments().putString("dialog_content", getString(R.string.drop_off_prompt_message));
        super.setupViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_title_content_button;
    }

    public void show(FragmentManager fragmentManager) {
        // Showing goes through the base showDialog with the caller's FragmentManager.
        showDialog(fragmentManager);
    }
}
