/*
 * Declares the view fields of the outstanding-payment list item layout, together with static entry
 * points that inflate it. The constructor first passes the binding component, root and
 * observed-field count to ViewDataBinding. It then stores the nine views a subclass hands it, in
 * the order given. The three-argument inflate forwards to the four-argument form with the
 * library's default component. That form asks ViewDataBinding to inflate the
 * outstanding_payment_list_item layout and casts the resulting binding to this type.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class OutstandingPaymentListItemBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so these references never
     * change for the life of the binding.
     */
    public final com.google.android.material.card.MaterialCardView card;
    public final androidx.constraintlayout.widget.ConstraintLayout clContainer;
    public final android.widget.LinearLayout containerPayment;
    public final android.widget.ImageView iconPayment;
    public final android.widget.LinearLayout lyTitle;
    public final android.widget.ImageView selectedItemRadio;
    public final android.widget.TextView tvBalance;
    public final android.widget.TextView tvDefaultPayment;
    public final android.widget.TextView tvTitle;

    public OutstandingPaymentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView card
        , androidx.constraintlayout.widget.ConstraintLayout clContainer
        , android.widget.LinearLayout containerPayment
        , android.widget.ImageView iconPayment
        , android.widget.LinearLayout lyTitle
        , android.widget.ImageView selectedItemRadio
        , android.widget.TextView tvBalance
        , android.widget.TextView tvDefaultPayment
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.clContainer = clContainer;
        this.containerPayment = containerPayment;
        this.iconPayment = iconPayment;
        this.lyTitle = lyTitle;
        this.selectedItemRadio = selectedItemRadio;
        this.tvBalance = tvBalance;
        this.tvDefaultPayment = tvDefaultPayment;
        this.tvTitle = tvTitle;
    }

    /**
     * Form without a binding component; the overload below receives the default component.
     */
    public static OutstandingPaymentListItemBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates the layout under root and attaches it only when attachToRoot is
     * true. The cast assumes the binding created for that layout is of this type.
     */
    public static OutstandingPaymentListItemBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (OutstandingPaymentListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.outstanding_payment_list_item, root, attachToRoot, component);
    }
}
