/*
 * Declares typed view references for the city shuttle refund order layout and a slot for its view
 * model, and leaves the binding logic to a subclass. The constructor receives every view already
 * looked up and stores each one in a final public field, so callers read views directly instead of
 * searching by id. The view model field is written through the abstract setter that the subclass
 * implements and read back through the nullable getter.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type that callers hold; the concrete subclass supplies the view lookup and the update
 * logic.
 */
public abstract class CityShuttleRefundOrderFragmentBinding extends ViewDataBinding {
    /**
     * Each view parameter is assigned to the field of the same name. A subclass must pass them in
     * exactly this order, because many share a type, so a swap would still compile but wire the
     * wrong view.
     */
    public CityShuttleRefundOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnConfirm
        , android.widget.Button btnReview
        , android.widget.LinearLayout containerAccountName
        , android.widget.LinearLayout containerAccountNumber
        , android.widget.LinearLayout containerBank
        , android.widget.LinearLayout containerBilling
        , android.widget.LinearLayout containerCTFee
        , android.widget.LinearLayout containerCancelFee
        , android.widget.LinearLayout containerNameBank
        , android.widget.LinearLayout containerRT
        , android.widget.TextView description
        , android.view.View dividerVertical
        , android.widget.TextView title
        , android.widget.TextView tvAccountNameTitle
        , android.widget.TextView tvAccountNameValue
        , android.widget.TextView tvAccountNumberTitle
        , android.widget.TextView tvAccountNumberValue
        , android.widget.TextView tvBankDestinationTitle
        , android.widget.TextView tvBankDestinationValue
        , android.widget.TextView tvCTFeeTitle
        , android.widget.TextView tvCTFeeValue
        , android.widget.TextView tvCancelFeeTitle
        , android.widget.TextView tvCancelFeeValue
        , android.widget.TextView tvRTTitle
        , android.widget.TextView tvRTValue
    ) {
        // _localFieldCount sizes the parent's table of observed fields for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain reference copies; a null view from the caller is stored as null without any check.
        this.btnConfirm = btnConfirm;
        this.btnReview = btnReview;
        this.containerAccountName = containerAccountName;
        this.containerAccountNumber = containerAccountNumber;
        this.containerBank = containerBank;
        this.containerBilling = containerBilling;
        this.containerCTFee = containerCTFee;
        this.containerCancelFee = containerCancelFee;
        this.containerNameBank = containerNameBank;
        this.containerRT = containerRT;
        this.description = description;
        this.dividerVertical = dividerVertical;
        this.title = title;
        this.tvAccountNameTitle = tvAccountNameTitle;
        this.tvAccountNameValue = tvAccountNameValue;
        this.tvAccountNumberTitle = tvAccountNumberTitle;
        this.tvAccountNumberValue = tvAccountNumberValue;
        this.tvBankDestinationTitle = tvBankDestinationTitle;
        this.tvBankDestinationValue = tvBankDestinationValue;
        this.tvCTFeeTitle = tvCTFeeTitle;
        this.tvCTFeeValue = tvCTFeeValue;
        this.tvCancelFeeTitle = tvCancelFeeTitle;
        this.tvCancelFeeValue = tvCancelFeeValue;
        this.tvRTTitle = tvRTTitle;
        this.tvRTValue = tvRTValue;
    }
    /**
     * Final, so each view reference stays fixed for the life of the binding.
     */
    public final android.widget.Button btnConfirm;
    public final android.widget.Button btnReview;
    public final android.widget.LinearLayout containerAccountName;
    public final android.widget.LinearLayout containerAccountNumber;
    public final android.widget.LinearLayout containerBank;
    public final android.widget.LinearLayout containerBilling;
    public final android.widget.LinearLayout containerCTFee;
    public final android.widget.LinearLayout containerCancelFee;
    public final android.widget.LinearLayout containerNameBank;
    public final android.widget.LinearLayout containerRT;
    public final android.widget.TextView description;
    public final android.view.View dividerVertical;
    public final android.widget.TextView title;
    public final android.widget.TextView tvAccountNameTitle;
    public final android.widget.TextView tvAccountNameValue;
    public final android.widget.TextView tvAccountNumberTitle;
    public final android.widget.TextView tvAccountNumberValue;
    public final android.widget.TextView tvBankDestinationTitle;
    public final android.widget.TextView tvBankDestinationValue;
    public final android.widget.TextView tvCTFeeTitle;
    public final android.widget.TextView tvCTFeeValue;
    public final android.widget.TextView tvCancelFeeTitle;
    public final android.widget.TextView tvCancelFeeValue;
    public final android.widget.TextView tvRTTitle;
    public final android.widget.TextView tvRTValue;
    /**
     * Public and non-final, so it can be read or written directly as well as through the setter.
     */
    public com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlerefundorder.CityShuttleRefundOrderViewModel mViewModelBinding;
    /**
     * Implemented by the subclass, which decides whether storing a new view model also schedules a
     * rebind.
     */
    public abstract void setViewModelBinding(com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlerefundorder.CityShuttleRefundOrderViewModel ViewModelBinding);

    /**
     * Returns the last stored view model, or null if none has been set yet.
     */
    @Nullable
    public com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlerefundorder.CityShuttleRefundOrderViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
