/*
 * Abstract binding for the school bus orders screen, holding its tab layout, toolbar and
 * ViewPager2 plus the view model set by the subclass. Its static inflate methods build it from
 * R.layout.school_bus_orders_fragment with the default binding component.
 */
package com.zalnelin.bluebird.databinding;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorders.SchoolBusOrdersViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class SchoolBusOrdersFragmentBinding extends ViewDataBinding {

    public final TabLayout tabLayoutOrder;
    public final ToolbarWidget toolbar;
    public final ViewPager2 vpOrder;
    /**
     * Set only through the subclass setter; it stays null until then.
     */
    public SchoolBusOrdersViewModel mViewModelBinding;

    public SchoolBusOrdersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayoutOrder, ToolbarWidget toolbar, ViewPager2 vpOrder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayoutOrder = tabLayoutOrder;
        this.toolbar = toolbar;
        this.vpOrder = vpOrder;
    }

    public abstract void setViewModelBinding(SchoolBusOrdersViewModel viewModelBinding);

    public SchoolBusOrdersViewModel getViewModelBinding() {
        return mViewModelBinding;
    }

    public static SchoolBusOrdersFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout into the given parent, attaching it when
        // attachToRoot is true, and returns the binding created for it.
        return ViewDataBinding.<SchoolBusOrdersFragmentBinding>inflateInternal(inflater, R.layout.school_bus_orders_fragment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SchoolBusOrdersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the inflated view is left unattached for the caller to
        // add.
        return inflate(inflater, null, false);
    }
}
