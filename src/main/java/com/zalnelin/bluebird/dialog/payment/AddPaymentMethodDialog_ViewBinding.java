/*
 * Assigns the payment option list view of the add payment dialog and clears it on unbind.
 */
package com.zalnelin.bluebird.dialog.payment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment_ViewBinding;

public class AddPaymentMethodDialog_ViewBinding extends CustomDialogFragment_ViewBinding {
    private AddPaymentMethodDialog target;

    public AddPaymentMethodDialog_ViewBinding(AddPaymentMethodDialog target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the layout has no rv_add_payment_method or that view is not a RecyclerView.
        target.rvAddPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rv_add_payment_method, "field 'rvAddPaymentMethod'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddPaymentMethodDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAddPaymentMethod = null;

        // The base release runs last, after this class's field is cleared.
        super.unbind();
    }
}
