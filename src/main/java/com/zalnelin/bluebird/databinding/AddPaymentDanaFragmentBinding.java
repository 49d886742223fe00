/*
 * Holds final references to the views of add_payment_dana_fragment and offers factories that
 * inflate that layout into a binding. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which inflates the tree and returns the binding object that the
 * layout maps to; that object is then cast to this type. The constructor, called by the concrete
 * subclass, only stores the views it is handed. No variables or observed fields are declared here.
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

public abstract class AddPaymentDanaFragmentBinding extends ViewDataBinding {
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
    public final android.widget.ImageView ivdana;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar;
    @NonNull
    public final android.widget.TextView tvPhoneNumber;
    @NonNull
    public final android.widget.TextView tvTnc;
    @NonNull
    public final android.widget.TextView tvdanaInfo;

    /**
     * The parameters arrive positionally, so the subclass must pass views in exactly this order.
     * Adding or reordering a view means changing this signature and that call together.
     */
    public AddPaymentDanaFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNext
        , android.widget.CheckBox checkTnc
        , androidx.cardview.widget.CardView cvFooter
        , android.view.View divider
        , androidx.constraintlayout.widget.ConstraintLayout header
        , android.widget.ImageView ivdana
        , com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar
        , android.widget.TextView tvPhoneNumber
        , android.widget.TextView tvTnc
        , android.widget.TextView tvdanaInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.checkTnc = checkTnc;
        this.cvFooter = cvFooter;
        this.divider = divider;
        this.header = header;
        this.ivdana = ivdana;
        this.toolbar = toolbar;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvTnc = tvTnc;
        this.tvdanaInfo = tvdanaInfo;
    }

    /**
     * Convenience overload that inflates with the default binding component.
     */
    @NonNull
    public static AddPaymentDanaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Forwards DataBindingUtil.getDefaultComponent() as the component, which the four-argument
        // overload accepts even when it is null.
        return AddPaymentDanaFragmentBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddPaymentDanaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true and parent is non-null, the new root is added to parent, as
        // with LayoutInflater. The cast holds only if the layout resolves to a subclass of this
        // type.
        return (AddPaymentDanaFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_payment_dana_fragment, parent, attachToParent, component);
    }

}
