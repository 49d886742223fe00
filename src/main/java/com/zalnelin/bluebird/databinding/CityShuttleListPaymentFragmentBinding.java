/*
 * Declares the payment list layout's description and toolbar references plus a view model slot. A
 * subclass must implement the setter, and the getter returns whatever was stored last.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CityShuttleListPaymentFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar;

    @Bindable
    public com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlelistpayment.CityShuttleListPaymentViewModel mViewModel;

    /**
     * The two views are stored in parameter order, description first, without any check.
     */
    public CityShuttleListPaymentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView description
        , com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.toolbar = toolbar;
    }

    /**
     * Implementations decide whether setting the model also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlelistpayment.CityShuttleListPaymentViewModel viewModel);

    @Nullable
    public com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlelistpayment.CityShuttleListPaymentViewModel getViewModel() {
        // Returns null until a model has been stored.
        return mViewModel;
    }
}
