/*
 * Wires the btn_cancel view of a RetrievingPasscodeView to onBtnCancelClick through a debouncing
 * listener, and detaches that listener again in unbind.
 */
package com.zalnelin.bluebird.customview.rich;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class RetrievingPasscodeView_ViewBinding implements Unbinder {
    private RetrievingPasscodeView target;

    private View viewBtnCancel;

    public RetrievingPasscodeView_ViewBinding(final RetrievingPasscodeView target, View source) {
        this.target = target;

        // Throws if the inflated layout has no btn_cancel view.
        viewBtnCancel = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onBtnCancelClick'");
        viewBtnCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled on the first unbind, so any further call throws instead of touching a
        // released view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
    }
}
