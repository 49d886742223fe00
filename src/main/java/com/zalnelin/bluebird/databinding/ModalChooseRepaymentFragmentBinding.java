/*
 * Holds the repayment-chooser modal's button, credit-card RecyclerView and title as final fields
 * set once by the constructor. It also holds the view-model reference that subclasses fill through
 * setViewModelBinding and callers read back with getViewModelBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.ui.pages.modalchooserepayment.ModalChooseRepaymentViewModel;

public abstract class ModalChooseRepaymentFragmentBinding extends ViewDataBinding {

    /**
     * Public and mutable so the subclass setter can assign it; it is null until a view model is
     * set.
     */
    public ModalChooseRepaymentViewModel mViewModelBinding;
    @NonNull
    public final Button btnContactCS;
    @NonNull
    public final RecyclerView rvCreditCardList;
    @NonNull
    public final TextView tvTitle;
    public ModalChooseRepaymentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnContactCS
        , RecyclerView rvCreditCardList
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContactCS = btnContactCS;
        this.rvCreditCardList = rvCreditCardList;
        this.tvTitle = tvTitle;
    }
    public abstract void setViewModelBinding(@Nullable ModalChooseRepaymentViewModel viewModelBinding);

    @Nullable
    public ModalChooseRepaymentViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
