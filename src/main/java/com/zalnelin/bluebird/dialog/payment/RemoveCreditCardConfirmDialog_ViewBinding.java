/*
 * ButterKnife binding for the remove-card confirmation. It binds no fields; it only finds
 * btn_dialog_cancel and sends its debounced clicks to onCancelDialog. unbind detaches that
 * listener before the parent binding unbinds, and it throws if called twice.
 */
package com.zalnelin.bluebird.dialog.payment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment_ViewBinding;

public class RemoveCreditCardConfirmDialog_ViewBinding extends CustomDialogFragment_ViewBinding {
    private RemoveCreditCardConfirmDialog target;

    private View cancelView;

    public RemoveCreditCardConfirmDialog_ViewBinding(final RemoveCreditCardConfirmDialog target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The view is kept only in cancelView so unbind can remove its listener, since the dialog
        // has no field for it.
        view = Utils.findRequiredView(source, R.id.btn_dialog_cancel, "method 'onCancelDialog'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancelDialog();
            }
        });
    }

    @Override
    public void unbind() {
        RemoveCreditCardConfirmDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        // Detaching the listener drops the view's reference to the anonymous listener and, through
        // it, to the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;

        super.unbind();
    }
}
