/*
 * A sign-out dialog whose layout comes from getLayoutResId and whose negative button, wired
 * through its view binding, only dismisses it.
 */
package com.zalnelin.bluebird.dialog.signout;

import butterknife.OnClick;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment;

public class SignOutDialog extends CustomDialogFragment {

    public static final SignOutDialog newInstance() {
        return new SignOutDialog();
    }

    @OnClick(R.id.btn_negative)
    public void btnNegativeClick() {
        dismiss();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_sign_out;
    }
}
