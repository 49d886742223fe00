/*
 * Dialog fragment that shows one icon and one description, both passed as resource ids through
 * newInstance. The arguments bundle carries the ids so they are still there if the fragment is
 * recreated. setupViews reads them back and fills the bound views. The dialog is built by hand
 * without a title bar, and the dismiss handler closes it.
 */
package com.zalnelin.bluebird.dialog.failedtransaction;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment;

public class TransparentDialog extends CustomDialogFragment {

    @BindView(R.id.iv_dialog_icon)
    ImageView ivDialogIcon;
    @BindView(R.id.tv_dialog_description)
    TextView tvDialogDescription;

    public static final TransparentDialog newInstance(
            int imageRes,
            int stringRes
    ) {
        TransparentDialog transparentDialog = new TransparentDialog();
        Bundle args = new Bundle();
        args.putInt("image_res", imageRes);
        args.putInt("string_res", stringRes);
        transparentDialog.setArguments(args);
        return transparentDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        Dialog dialog = new Dialog(activity);
        // Window features must be requested before any content is added, so this is done right
        // after the Dialog is constructed.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_transparent;
    }

    @Override
    protected void setupViews() {
        // getInt returns 0 for a missing key, and getString(0) throws because no resource has id
        // 0, so both ids must be supplied through newInstance.
        final int imageRes = getArguments().getInt("image_res");
        final int stringRes = getArguments().getInt("string_res");
        ivDialogIcon.setImageResource(imageRes);
        tvDialogDescription.setText(getString(stringRes));
    }

    @OnClick
    protected void onDismissButtonClick() {
        dismiss();
    }

    @Override
    protected boolean keepOpenOnButtonClick() {
        return true;
    }
}
