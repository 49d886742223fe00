/*
 * Holds final references to the views of one row in the add_payment_item layout, including a
 * ShimmerFrameLayout, and inflates that layout into a binding. The inflate overloads route to
 * ViewDataBinding.inflateInternal with the layout id and cast the result to this type. The
 * constructor stores the views that the concrete subclass passes in. No variables are declared.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class AddPaymentItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContainer;
    @NonNull
    public final android.widget.ImageView iconAddPayment;
    @NonNull
    public final android.widget.ImageView imgIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemRow;
    @NonNull
    public final android.widget.TextView selectedItemRadio;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer;
    @NonNull
    public final android.view.View thinDivider;
    @NonNull
    public final android.widget.TextView tvInfoAddPayment;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View vDisabled;
    @NonNull
    public final android.view.View vSpacer;

    /**
     * A subclass passes all eleven views positionally in this order, so adding, removing or
     * reordering a view here requires the matching change in that call.
     */
    public AddPaymentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clContainer
        , android.widget.ImageView iconAddPayment
        , android.widget.ImageView imgIcon
        , androidx.constraintlayout.widget.ConstraintLayout itemRow
        , android.widget.TextView selectedItemRadio
        , com.facebook.shimmer.ShimmerFrameLayout shimmerContainer
        , android.view.View thinDivider
        , android.widget.TextView tvInfoAddPayment
        , android.widget.TextView tvTitle
        , android.view.View vDisabled
        , android.view.View vSpacer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContainer = clContainer;
        this.iconAddPayment = iconAddPayment;
        this.imgIcon = imgIcon;
        this.itemRow = itemRow;
        this.selectedItemRadio = selectedItemRadio;
        this.shimmerContainer = shimmerContainer;
        this.thinDivider = thinDivider;
        this.tvInfoAddPayment = tvInfoAddPayment;
        this.tvTitle = tvTitle;
        this.vDisabled = vDisabled;
        this.vSpacer = vSpacer;
    }

    /**
     * Inflates with the default binding component.
     */
    @NonNull
    public static AddPaymentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplies DataBindingUtil.getDefaultComponent() to the four-argument overload, whose
        // component parameter is nullable.
        return AddPaymentItemBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddPaymentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // If attachToParent is true and parent is non-null, the row's root is added to parent; the
        // cast holds only when the layout maps to a subclass of this type.
        return (AddPaymentItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_payment_item, parent, attachToParent, component);
    }

}
