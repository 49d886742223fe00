/*
 * Connects an AdvanceBookingSuccessView to its inflated children. The constructor looks up each
 * required child by id, stores it in the target's fields and routes the OK button's clicks to
 * btnOkClick. unbind reverses this and may run only once per binding. Construct the binding only
 * after the layout has been inflated, or the lookups fail.
 */
package com.zalnelin.bluebird.customview.rich;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class AdvanceBookingSuccessView_ViewBinding implements Unbinder {
    private AdvanceBookingSuccessView target;

    private View sourceView;

    public AdvanceBookingSuccessView_ViewBinding(AdvanceBookingSuccessView target, View source) {
        this.target = target;

        // A required lookup fails at once if the id is missing from the layout or the view has a
        // different type.
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        sourceView = Utils.findRequiredView(source, R.id.btn_ok_advanced, "method 'btnOkClick'");
        // The debouncing listener drops a click that follows too soon after another, so a double
        // tap triggers btnOkClick once.
        sourceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnOkClick();
            }
        });
    }

    @Override
    public void unbind() {
        AdvanceBookingSuccessView target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbLoading = null;
        target.tvDate = null;
        target.tvTime = null;

        // Detaching the click listener stops the button from reaching the view after unbinding.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
