/*
 * Abstract base for the school bus order-list screen binding. It holds the four views that its
 * subclass passes in, and the view model stored through the setViewModelBinding that the subclass
 * implements.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorderlist.SchoolBusOrderListViewModel;

public abstract class SchoolBusOrderListFragmentBinding extends ViewDataBinding {

    public final ConstraintLayout loadingContainer;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerContainer;
    public final SwipeRefreshLayout swipeRefresh;
    public SchoolBusOrderListViewModel mViewModelBinding;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields the subclass
     * tracks.
     */
    public SchoolBusOrderListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout loadingContainer, RecyclerView recyclerView, ShimmerFrameLayout shimmerContainer, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingContainer = loadingContainer;
        this.recyclerView = recyclerView;
        this.shimmerContainer = shimmerContainer;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModelBinding(SchoolBusOrderListViewModel viewModelBinding);

    @Nullable
    public SchoolBusOrderListViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
