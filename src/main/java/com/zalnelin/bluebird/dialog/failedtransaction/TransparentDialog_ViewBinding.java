/*
 * Assigns the icon and description fields of the transparent dialog and sends taps on the dismiss
 * button to onDismissButtonClick. unbind undoes both.
 */
package com.zalnelin.bluebird.dialog.failedtransaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment_ViewBinding;

public class TransparentDialog_ViewBinding extends CustomDialogFragment_ViewBinding {
    private TransparentDialog target;

    /**
     * Kept so that unbind can remove the listener from the same button it was set on.
     */
    private View viewBtnDismiss;

    public TransparentDialog_ViewBinding(final TransparentDialog target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.ivDialogIcon = Utils.findRequiredViewAsType(source, R.id.iv_dialog_icon, "field 'ivDialogIcon'", ImageView.class);
        target.tvDialogDescription = Utils.findRequiredViewAsType(source, R.id.tv_dialog_description, "field 'tvDialogDescription'", TextView.class);
        // findRequiredView throws if the layout has no btn_dismiss, so the dialog layout must
        // contain it.
        view = Utils.findRequiredView(source, R.id.btn_dismiss, "method 'onDismissButtonClick'");
        viewBtnDismiss = view;
        // The debouncing listener ignores repeat taps that come in quick succession, so a fast
        // double tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDismissButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        TransparentDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDialogIcon = null;
        target.tvDialogDescription = null;

        // Removing the listener means the button no longer holds a reference to the dialog after
        // unbind.
        viewBtnDismiss.setOnClickListener(null);
        viewBtnDismiss = null;

        super.unbind();
    }
}
