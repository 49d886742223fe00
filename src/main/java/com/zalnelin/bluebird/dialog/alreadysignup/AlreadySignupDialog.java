/*
 * A title-and-content dialog with title and content passed as fragment arguments; its negative
 * button only dismisses it.
 */
package com.zalnelin.bluebird.dialog.alreadysignup;

import android.os.Bundle;

import butterknife.OnClick;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.customtitleandcontent.CustomTitleAndContentDialog;

public class AlreadySignupDialog extends CustomTitleAndContentDialog {

    public static final AlreadySignupDialog newInstance(String title, String content) {
        AlreadySignupDialog fragment = new AlreadySignupDialog();

        Bundle args = new Bundle();
        // dialog_title and dialog_content are the same keys the other factories here use for a
        // title and a content string.
        args.putString("dialog_title", title);
        args.putString("dialog_content", content);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_already_signout;
    }

    @OnClick
    public void btnNegativeClick() {
        dismiss();
    }

}
