/*
 * Exposes the list and title views of a fragment layout and holds the AddPaymentViewModel given to
 * it. Subclasses supply the views through the constructor and implement setViewModel, whose stored
 * value getViewModel returns.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.addpayment.AddPaymentViewModel;

public abstract class AddPaymentFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listPayment;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Null until setViewModel assigns it; getViewModel returns it unchanged.
     */
    public AddPaymentViewModel mViewModel;

    public AddPaymentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView listPayment
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listPayment = listPayment;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable AddPaymentViewModel viewModel);

    @Nullable
    public AddPaymentViewModel getViewModel() {
        return mViewModel;
    }
}
