/*
 * Connects the nine views of a top-level payment row to its holder's fields and releases them
 * again. The constructor looks up each id in the row's root view and throws, naming the field, if
 * a view is missing or has the wrong type. unbind nulls every field and may be called only once,
 * because a second call finds target already cleared and throws.
 */
package com.zalnelin.bluebird.dialog.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class PaymentMethodDialogAdapter$PaymentMethodViewHolder_ViewBinding implements Unbinder {
    private PaymentMethodDialogAdapter.PaymentMethodViewHolder target;

    public PaymentMethodDialogAdapter$PaymentMethodViewHolder_ViewBinding(PaymentMethodDialogAdapter.PaymentMethodViewHolder target, View source) {
        this.target = target;

        // itemLayout is stored as a plain View, so any view type is accepted for
        // option_item_layout.
        target.itemLayout = Utils.findRequiredView(source, R.id.option_item_layout, "field 'itemLayout'");
        target.ivItemCheck = Utils.findRequiredViewAsType(source, R.id.iv_item_check, "field 'ivItemCheck'", ImageView.class);
        target.ivItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_icon, "field 'ivItemIcon'", ImageView.class);
        target.pbBalanceLoading = Utils.findRequiredViewAsType(source, R.id.pb_balance_loading, "field 'pbBalanceLoading'", ProgressBar.class);
        target.tvExpired = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tvExpired'", TextView.class);
        target.tvItemAction = Utils.findRequiredViewAsType(source, R.id.tv_item_action, "field 'tvItemAction'", TextView.class);
        // The iv_item_balance view is cast to TextView and stored in tvItemBalance. A layout that
        // gives it another type fails this lookup.
        target.tvItemBalance = Utils.findRequiredViewAsType(source, R.id.iv_item_balance, "field 'tvItemBalance'", TextView.class);
        target.tvItemRemaining = Utils.findRequiredViewAsType(source, R.id.tv_item_remaining, "field 'tvItemRemaining'", TextView.class);
        target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_option_item_title, "field 'tvItemTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentMethodDialogAdapter.PaymentMethodViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.itemLayout = null;
        target.ivItemCheck = null;
        target.ivItemIcon = null;
        target.pbBalanceLoading = null;
        target.tvExpired = null;
        target.tvItemAction = null;
        target.tvItemBalance = null;
        target.tvItemRemaining = null;
        target.tvItemTitle = null;
    }
}
