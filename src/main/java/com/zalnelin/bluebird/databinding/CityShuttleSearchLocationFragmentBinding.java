/*
 * Holds typed references to the five views of the city shuttle search location layout, plus a slot
 * for its view model. A subclass passes in the views already looked up and implements the setter,
 * and the getter returns the stored view model or null.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CityShuttleSearchLocationFragmentBinding extends ViewDataBinding {
    /**
     * Each parameter is stored in the field of the same name, so the subclass must pass the views
     * in this order.
     */
    public CityShuttleSearchLocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.zalnelin.bluebird.ui.widgets.cityshuttle.ShuttleDepartureReturnWidget departureReturnEditText
        , com.zalnelin.bluebird.ui.widgets.searcharea.SearchAreaWidget searchAreaWidget
        , com.facebook.shimmer.ShimmerFrameLayout shimmerContainer
        , com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.departureReturnEditText = departureReturnEditText;
        this.searchAreaWidget = searchAreaWidget;
        this.shimmerContainer = shimmerContainer;
        this.toolbar = toolbar;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.zalnelin.bluebird.ui.widgets.cityshuttle.ShuttleDepartureReturnWidget departureReturnEditText;
    public final com.zalnelin.bluebird.ui.widgets.searcharea.SearchAreaWidget searchAreaWidget;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer;
    public final com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar;
    /**
     * Public and writable directly; the abstract setter below is what the subclass implements.
     */
    public com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlesearchlocation.CityShuttleSearchLocationViewModel mViewModelBinding;
    public abstract void setViewModelBinding(com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlesearchlocation.CityShuttleSearchLocationViewModel ViewModelBinding);

    /**
     * Returns the last stored view model, or null before one is set.
     */
    @Nullable
    public com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlesearchlocation.CityShuttleSearchLocationViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
