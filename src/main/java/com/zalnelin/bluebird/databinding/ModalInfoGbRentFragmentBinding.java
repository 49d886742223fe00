/*
 * Declares the binding for a layout with a button and two text views, plus a
 * ModalInfoGbRentViewModel slot that a subclass fills through setViewModelBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.modalinfogbrent.ModalInfoGbRentViewModel;

public abstract class ModalInfoGbRentFragmentBinding extends ViewDataBinding {

    public final Button btnModalInfoGbRent;
    /**
     * Null until setViewModelBinding runs, which is why the getter is marked Nullable.
     */
    public ModalInfoGbRentViewModel mViewModelBinding;
    public final TextView tvTitle;
    public final TextView tvTnc;

    public ModalInfoGbRentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnModalInfoGbRent
        , TextView tvTitle
        , TextView tvTnc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnModalInfoGbRent = btnModalInfoGbRent;
        this.tvTitle = tvTitle;
        this.tvTnc = tvTnc;
    }
    public abstract void setViewModelBinding(ModalInfoGbRentViewModel viewModelBinding);

    @Nullable
    public ModalInfoGbRentViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
