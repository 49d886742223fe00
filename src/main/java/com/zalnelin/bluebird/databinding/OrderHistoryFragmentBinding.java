/*
 * Holds typed references to the views of the order-history screen and to the view model variable
 * bound to it. A subclass passes the views into the constructor. The constructor hands the binding
 * component, root and observed-field count to ViewDataBinding, then keeps each view in a final
 * field. Storing a new model and scheduling a rebind is left to the subclass through the abstract
 * setter. The getter returns whatever was last stored, which is null before any set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.order.orderhistory.OrderHistoryViewModel;
import com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget;
import com.zalnelin.bluebird.ui.widgets.GenericEmptyViewWidget;

public abstract class OrderHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BannerTopInfoWidget bannerTopInfoWidget;

  @NonNull
  public final LinearLayout containerTopHistory;

  @NonNull
  public final GenericEmptyViewWidget historyEmptyView;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final RecyclerView rvHistoryList;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  public OrderHistoryViewModel mViewModelBinding;

  /**
   * The parameter order differs from the field declaration order. Callers pass views by position,
   * so a swapped argument of the same type compiles silently; the two RecyclerView parameters,
   * recyclerView and rvHistoryList, are the easiest to mix up.
   */
  public OrderHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerTopInfoWidget bannerTopInfoWidget, LinearLayout containerTopHistory,
      GenericEmptyViewWidget historyEmptyView, ConstraintLayout loadingContainer,
      RecyclerView recyclerView, RecyclerView rvHistoryList, ShimmerFrameLayout shimmerContainer,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTopInfoWidget = bannerTopInfoWidget;
    this.containerTopHistory = containerTopHistory;
    this.historyEmptyView = historyEmptyView;
    this.loadingContainer = loadingContainer;
    this.recyclerView = recyclerView;
    this.rvHistoryList = rvHistoryList;
    this.shimmerContainer = shimmerContainer;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModelBinding(@Nullable OrderHistoryViewModel viewModelBinding);

  @Nullable
  public OrderHistoryViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
