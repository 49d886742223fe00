/*
 * Wires the base dialog's btn_dialog button to onDialogButtonClick through a debouncing click
 * listener and removes that listener on unbind. Layouts without that id bind without error.
 */
package com.zalnelin.bluebird.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnelin.bluebird.R;

public class CustomDialogFragment_ViewBinding implements Unbinder {

    private CustomDialogFragment target;

    private View dialogButtonView;

    public CustomDialogFragment_ViewBinding(CustomDialogFragment target, View source) {
        this.target = target;

        View view;
        view = source.findViewById(R.id.btn_dialog);
        // A missing button is allowed, matching the @Optional on onDialogButtonClick.
        if (view != null) {
            dialogButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onDialogButtonClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        if (dialogButtonView != null) {
            dialogButtonView.setOnClickListener(null);
            dialogButtonView = null;
        }
    }
}
