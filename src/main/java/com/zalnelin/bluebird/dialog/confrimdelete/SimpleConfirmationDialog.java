/*
 * Shows a title-less dialog whose message is a string resource id that newInstance stores in the
 * arguments. A tap on the dismiss button notifies an optional listener and then closes the dialog.
 */
package com.zalnelin.bluebird.dialog.confrimdelete;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment;
import com.zalnelin.bluebird.dialog.DialogButtonListener;

public class SimpleConfirmationDialog extends CustomDialogFragment {

    @BindView(R.id.tv_message)
    TextView tvMessage;

    private DialogButtonListener listener;

    /**
     * Store the id under "string_res" in the arguments so that setupViews can read it back, even
     * after the fragment is recreated; it must name a string resource, since setText(int) resolves
     * it as one.
     */
    public static final SimpleConfirmationDialog newInstance(int strResId) {
        SimpleConfirmationDialog dialog = new SimpleConfirmationDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("string_res", strResId);

        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    protected void setupViews() {
        int strResId = getArguments().getInt("string_res");
        tvMessage.setText(strResId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_confirm_delete;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        Dialog dialog = new Dialog(activity);
        // The title bar must be removed on the window before the dialog's content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @OnClick(R.id.btn_dismiss)
    public void btnDismissClick() {
        // The listener is optional; with none set, the button only dismisses the dialog.
        if (listener != null) {
            listener.onButtonClick();
        }
        dismiss();
    }

    public void setListener(DialogButtonListener listener) {
        this.listener = listener;
    }
}
