/*
 * Shows the terms of service in the shared title, content and button layout, reading its title and
 * text from string resources when its views are set up.
 */
package com.zalnelin.bluebird.dialog.terms;

import android.os.Bundle;


import com.zalnelin.bluebird.R;

import com.zalnelin.bluebird.dialog.customtitleandcontent.CustomTitleAndContentDialog;

/**
 * The terms of service the rider agrees to by signing in.
 */
public class TermsDialog extends CustomTitleAndContentDialog {

    public static TermsDialog newInstance() {
        TermsDialog dialog = new TermsDialog();
        // An empty Bundle is set here so getArguments() is not null when setupViews() writes into
        // it.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected void setupViews() {
        getArguments().putString("dialog_title", getString(R.string.terms_and_services));
        getArguments().putString("dialog_content", getString(R.string.terms_of_service_message));
        super.setupViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_title_content_button;
    }
}
