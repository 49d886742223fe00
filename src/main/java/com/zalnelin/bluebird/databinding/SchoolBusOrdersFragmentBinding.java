package com.zalnelin.bluebird.databinding;

import com.zalnelin.bluebird.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorders.SchoolBusOrdersViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

/**
 * Holds the toolbar, tab layout and pager of the school bus orders layout, plus the view model set
 * through setViewModelBinding.
 */
public abstract class SchoolBusOrdersFragmentBinding extends ViewDataBinding {

    public final TabLayout tabLayoutOrder;
    public final ToolbarWidget toolbar;
    public final ViewPager2 vpOrder;
    public SchoolBusOrdersViewModel mViewModelBinding;

    /**
     * Arguments are positional; the subclass must pass them in this order.
     */
    public SchoolBusOrdersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayoutOrder, ToolbarWidget toolbar, ViewPager2 vpOrder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayoutOrder = tabLayoutOrder;
        this.toolbar = toolbar;
        this.vpOrder = vpOrder;
    }

    public abstract void setViewModelBinding(SchoolBusOrdersViewModel viewModelBinding);

  @NonNull
  public static SchoolBusOrdersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SchoolBusOrdersFragmentBinding>inflateInternal(inflater, R.layout.school_bus_orders_fragment, root, attachToRoot, null);
  }

  @NonNull
  public static SchoolBusOrdersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SchoolBusOrdersFragmentBinding>inflateInternal(inflater, R.layout.school_bus_orders_fragment, null, false, null);
  }
}
