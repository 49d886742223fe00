/*
 * Assigns the icon, added marker and name views of one payment row holder, and clears them on
 * unbind.
 */
package com.zalnelin.bluebird.dialog.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class AddPaymentMethodDialogAdapter$AddPaymentMethodViewHolder_ViewBinding implements Unbinder {
    private AddPaymentMethodDialogAdapter.AddPaymentMethodViewHolder target;

    public AddPaymentMethodDialogAdapter$AddPaymentMethodViewHolder_ViewBinding(AddPaymentMethodDialogAdapter.AddPaymentMethodViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view has a different type.
        target.ivPayment = Utils.findRequiredViewAsType(source, R.id.iv_payment, "field 'ivPayment'", ImageView.class);
        target.ivPaymentAdded = Utils.findRequiredViewAsType(source, R.id.iv_payment_added, "field 'ivPaymentAdded'", ImageView.class);
        target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    }

    @Override
    public void unbind() {
        AddPaymentMethodDialogAdapter.AddPaymentMethodViewHolder target = this.target;
        // There is no base binding here, so unbind ends once the three fields are nulled, and a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPayment = null;
        target.ivPaymentAdded = null;
        target.tvPayment = null;
    }
}
