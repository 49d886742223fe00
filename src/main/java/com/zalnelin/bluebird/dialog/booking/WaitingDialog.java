package com.zalnelin.bluebird.dialog.booking;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment;
import com.zalnelin.bluebird.dialog.DialogButtonListener;

/**
 * Tells the rider the driver is waiting at the pickup; its button runs the caller's action (the
 * booking screen goes back to the booking home) and closes the dialog.
 */
public final class WaitingDialog extends CustomDialogFragment {
    private DialogButtonListener onActionListener;

    public static WaitingDialog newInstance() {
        return new WaitingDialog();
    }

    public void setOnActionListener(DialogButtonListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_waiting;
    }

    @Override
    protected void setupViews() {
        getView().findViewById(R.id.btn_action).setOnClickListener(v -> onActionClick());
    }

    private void onActionClick() {
        dismiss();
        if (onActionListener != null) onActionListener.onButtonClick();
    }
}
