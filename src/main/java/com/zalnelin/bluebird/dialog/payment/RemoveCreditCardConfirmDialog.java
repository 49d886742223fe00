/*
 * Confirmation dialog for removing a credit card, shown full-screen over a dimmed overlay.
 * onViewCreated resizes its window once the view exists. The cancel button, wired by its binding
 * class, only dismisses the dialog.
 */
package com.zalnelin.bluebird.dialog.payment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment;

public class RemoveCreditCardConfirmDialog extends CustomDialogFragment {
    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_remove_credit_card_confirm;
    }

    public static final RemoveCreditCardConfirmDialog newInstance() {
        return new RemoveCreditCardConfirmDialog();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Window window = getDialog().getWindow();
        // This relies on getDialog() and its window being present, as they are when the fragment
        // is shown as a dialog.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Dims at 0.3, lighter than the payment picker's 0.75. The background_overlay drawable
        // then covers the full-screen window.
        params.dimAmount = 0.3f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.drawable.background_overlay);
    }

    @OnClick
    protected void onCancelDialog() {
        dismiss();
    }
}
