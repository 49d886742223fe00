/*
 * Adds the required rv_reasons RecyclerView to the base dialog binding. On unbind it nulls the
 * field before the base clears its button listener.
 */
package com.zalnelin.bluebird.dialog.booking;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment_ViewBinding;

public class CancelBookingDialog_ViewBinding extends CustomDialogFragment_ViewBinding {

    private CancelBookingDialog target;

    public CancelBookingDialog_ViewBinding(CancelBookingDialog target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the layout lacks rv_reasons or the view is not a RecyclerView, before
        // setupViews could use it.
        target.rvReasons = Utils.findRequiredViewAsType(source, R.id.rv_reasons, "field 'rvReasons'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CancelBookingDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvReasons = null;

        super.unbind();
    }
}
