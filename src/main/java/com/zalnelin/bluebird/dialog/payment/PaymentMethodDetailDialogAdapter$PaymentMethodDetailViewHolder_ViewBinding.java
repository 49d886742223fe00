/*
 * Connects each row view of the detail payment list to its holder's fields and releases them
 * later. The constructor finds five views by id inside the row's root view and fails fast if one
 * is missing or has the wrong type. unbind nulls all of them so the holder no longer keeps the
 * row's views. It may run only once, because a second call finds target already cleared and
 * throws.
 */
package com.zalnelin.bluebird.dialog.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class PaymentMethodDetailDialogAdapter$PaymentMethodDetailViewHolder_ViewBinding implements Unbinder {
    private PaymentMethodDetailDialogAdapter.PaymentMethodDetailViewHolder target;

    public PaymentMethodDetailDialogAdapter$PaymentMethodDetailViewHolder_ViewBinding(PaymentMethodDetailDialogAdapter.PaymentMethodDetailViewHolder target, View source) {
        this.target = target;

        // itemLayout is stored as a plain View, so option_item_layout passes no type check.
        target.itemLayout = Utils.findRequiredView(source, R.id.option_item_layout, "field 'itemLayout'");
        target.ivItemCheck = Utils.findRequiredViewAsType(source, R.id.iv_item_check, "field 'ivItemCheck'", ImageView.class);
        target.tvDisplay = Utils.findRequiredViewAsType(source, R.id.tv_display, "field 'tvDisplay'", TextView.class);
        // The tv_expired view goes into the field spelled tvExpiers. The quoted text only names
        // the field in the exception thrown when the lookup fails.
        target.tvExpiers = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tvExpiers'", TextView.class);
        target.tvRemainingUsage = Utils.findRequiredViewAsType(source, R.id.tv_remaining_usage, "field 'tvRemainingUsage'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentMethodDetailDialogAdapter.PaymentMethodDetailViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.itemLayout = null;
        target.ivItemCheck = null;
        target.tvDisplay = null;
        target.tvExpiers = null;
        target.tvRemainingUsage = null;
    }
}
