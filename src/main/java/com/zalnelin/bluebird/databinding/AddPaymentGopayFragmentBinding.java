/*
 * Holds final references to the views of add_payment_gopay_fragment and inflates that layout into
 * a binding. The inflate overloads pass the layout id to ViewDataBinding.inflateInternal and cast
 * the returned binding to this type. The constructor, invoked by the concrete subclass, stores
 * each view it receives. Nothing here declares a variable or observes a field.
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

public abstract class AddPaymentGopayFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.CheckBox checkTnc;
    @NonNull
    public final androidx.cardview.widget.CardView cvFooter;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout header;
    @NonNull
    public final android.widget.ImageView ivGopay;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar;
    @NonNull
    public final android.widget.TextView tvGopayInfo;
    @NonNull
    public final android.widget.TextView tvPhoneNumber;
    @NonNull
    public final android.widget.TextView tvTnc;

    /**
     * Views arrive positionally in this order. tvGopayInfo precedes tvPhoneNumber, so the subclass
     * passes slot 5 before slot 4, and reordering these parameters breaks that call.
     */
    public AddPaymentGopayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNext
        , android.widget.CheckBox checkTnc
        , androidx.cardview.widget.CardView cvFooter
        , android.view.View divider
        , androidx.constraintlayout.widget.ConstraintLayout header
        , android.widget.ImageView ivGopay
        , com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar
        , android.widget.TextView tvGopayInfo
        , android.widget.TextView tvPhoneNumber
        , android.widget.TextView tvTnc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.checkTnc = checkTnc;
        this.cvFooter = cvFooter;
        this.divider = divider;
        this.header = header;
        this.ivGopay = ivGopay;
        this.toolbar = toolbar;
        this.tvGopayInfo = tvGopayInfo;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvTnc = tvTnc;
    }

    /**
     * Overload that delegates with the default binding component.
     */
    @NonNull
    public static AddPaymentGopayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses DataBindingUtil.getDefaultComponent(), which the next overload accepts even when it
        // is null.
        return AddPaymentGopayFragmentBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddPaymentGopayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // A true attachToParent with a non-null parent adds the inflated root to parent. The cast
        // succeeds only when the layout maps to a subclass of this type.
        return (AddPaymentGopayFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_payment_gopay_fragment, parent, attachToParent, component);
    }

}
