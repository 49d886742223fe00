/*
 * Base for dialogs that show a title and a body text read from the fragment arguments. In
 * setupViews, the base setup runs first. Then both strings are read and put into the two bound
 * text views.
 */
package com.zalnelin.bluebird.dialog.customtitleandcontent;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment;

public abstract class CustomTitleAndContentDialog extends CustomDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private String dialogTitle;
    private String dialogContent;

    @Override
    protected void setupViews() {
        super.setupViews();
        readTitleAndContent();
        showTitleAndContent();
    }

    private void readTitleAndContent() {
        // A missing key gives null, and TextView shows null as empty text, so a subclass that
        // leaves out either key gets a blank view rather than an error.
        dialogTitle = getArguments().getString("dialog_title");
        dialogContent = getArguments().getString("dialog_content");
    }

    private void showTitleAndContent() {
        tvTitle.setText(dialogTitle);
        tvContent.setText(dialogContent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.BlueBirdTheme_Little_Dialog_Window);
    }
}
