/*
 * Base for dialogs that show text passed under the "dialog_content" argument. Subclasses may
 * override loadContent or showContent, while setupViews keeps the load-then-show order.
 */
package com.zalnelin.bluebird.dialog.customcontent;

import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment;

public abstract class CustomContentDialog extends CustomDialogFragment {

    @BindView(R.id.tv_content)
    TextView tvContent;
    private String content;

    @Override
    protected void setupViews() {
        super.setupViews();

        loadContent();
        showContent();
    }

    protected void loadContent() {
        content = getArguments().getString("dialog_content");
    }

    protected void showContent() {
        tvContent.setText(content);
    }
}
