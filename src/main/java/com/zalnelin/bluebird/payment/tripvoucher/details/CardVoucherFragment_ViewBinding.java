/*
 * Connects CardVoucherFragment's five TextView fields to the views under a given root by id, and
 * sets them back to null on unbind. Each lookup throws if the id is absent or the view is not a
 * TextView, so the layout must contain all five.
 */
package com.zalnelin.bluebird.payment.tripvoucher.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class CardVoucherFragment_ViewBinding implements Unbinder {
    private CardVoucherFragment target;

    public CardVoucherFragment_ViewBinding(CardVoucherFragment target, View source) {
        // Kept only so unbind knows which fragment to clear. Null marks the binding as already
        // released.
        this.target = target;

        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
        target.tvDisplay = Utils.findRequiredViewAsType(source, R.id.tv_display, "field 'tvDisplay'", TextView.class);
        target.tvExpired = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tvExpired'", TextView.class);
        target.tvExpiredLabel = Utils.findRequiredViewAsType(source, R.id.tv_expired_label, "field 'tvExpiredLabel'", TextView.class);
        target.tvRemainingTrip = Utils.findRequiredViewAsType(source, R.id.tv_remaining_trip, "field 'tvRemainingTrip'", TextView.class);
    }

    @Override
    public void unbind() {
        CardVoucherFragment target = this.target;
        // A second unbind fails fast instead of quietly nulling fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDepartment = null;
        target.tvDisplay = null;
        target.tvExpired = null;
        target.tvExpiredLabel = null;
        target.tvRemainingTrip = null;
    }
}
