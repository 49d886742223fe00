/*
 * Binds the cancel reason text view of a CancelBookingAdapter row holder. The $ in the class name
 * follows ButterKnife's binding naming for a nested class.
 */
package com.zalnelin.bluebird.dialog.booking;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class CancelBookingAdapter$CancelBookingItemHolder_ViewBinding implements Unbinder {

    private CancelBookingAdapter.CancelBookingItemHolder target;

    public CancelBookingAdapter$CancelBookingItemHolder_ViewBinding(CancelBookingAdapter.CancelBookingItemHolder target,
                                                                    View source) {
        this.target = target;

        // Throws if the row layout has no TextView with this id.
        target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
    }

    @Override
    public void unbind() {
        CancelBookingAdapter.CancelBookingItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the field so the holder no longer refers to the view. A second unbind throws.
        target.tvCancelReason = null;
    }
}
