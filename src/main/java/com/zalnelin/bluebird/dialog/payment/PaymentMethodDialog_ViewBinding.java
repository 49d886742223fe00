/*
 * ButterKnife binding for the payment picker dialog. After the parent binding wires the shared
 * views, the constructor stores the add button and back icon on the dialog and routes their clicks
 * to AddPaymentClick and backClick, then stores the list and title views. unbind clears these
 * fields, detaches both click listeners and then lets the parent unbind. A second unbind call
 * throws.
 */
package com.zalnelin.bluebird.dialog.payment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment_ViewBinding;

public class PaymentMethodDialog_ViewBinding extends CustomDialogFragment_ViewBinding {
    private PaymentMethodDialog target;

    private View addPaymentView;
    private View backView;

    public PaymentMethodDialog_ViewBinding(final PaymentMethodDialog target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // This view both fills the field and acts as the click source, so it is also kept in
        // addPaymentView for detaching the listener later.
        view = Utils.findRequiredView(source, R.id.btn_add_payment, "field 'btnAddPayment' and method 'AddPaymentClick'");
        target.btnAddPayment = Utils.castView(view, R.id.btn_add_payment, "field 'btnAddPayment'", Button.class);
        addPaymentView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not
        // run AddPaymentClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.AddPaymentClick();
            }
        });
        // The back icon follows the same pattern as the add button: field, kept view and debounced
        // click routed to backClick.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'backClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.backClick();
            }
        });

        target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentMethodDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnAddPayment = null;
        target.ivBack = null;
        target.rvOptions = null;
        target.tvTitle = null;

        // Removing the listeners means the views no longer hold the anonymous listeners, which
        // reference the dialog.
        addPaymentView.setOnClickListener(null);
        addPaymentView = null;
        backView.setOnClickListener(null);
        backView = null;

        super.unbind();
    }
}
