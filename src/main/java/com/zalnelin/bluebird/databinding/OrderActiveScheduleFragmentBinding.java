/*
 * Abstract binding that exposes five views of a list screen, covering its empty state, loading
 * shimmer, pull-to-refresh container and RecyclerView, plus one untyped variable. A subclass
 * resolves the views, passes them to the constructor and implements the setter.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

/**
 * Views of the order_active_schedule_fragment layout, with its variables.
 */
public abstract class OrderActiveScheduleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.GenericEmptyViewWidget genericEmptyView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout loadingContainer;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * Declared as Object, so any value, including null, can be stored. getViewModelBinding returns
   * it as it was stored.
   */
  @Nullable
  protected java.lang.Object mViewModelBinding;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvOrderList;

  /**
   * Each view field is final and is assigned only here. None reads another, so the assignment
   * order does not matter.
   */
  protected OrderActiveScheduleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zalnelin.bluebird.ui.widgets.GenericEmptyViewWidget genericEmptyView,
      androidx.constraintlayout.widget.ConstraintLayout loadingContainer,
      com.facebook.shimmer.ShimmerFrameLayout shimmerContainer,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
      androidx.recyclerview.widget.RecyclerView rvOrderList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOrderList = rvOrderList;
    this.genericEmptyView = genericEmptyView;
    this.loadingContainer = loadingContainer;
    this.shimmerContainer = shimmerContainer;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * The implementation in this package stores the value, marks it dirty, notifies listeners and
   * schedules a rebind.
   */
  public abstract void setViewModelBinding(@Nullable java.lang.Object viewModelBinding);

  @Nullable
  public java.lang.Object getViewModelBinding() {
    return mViewModelBinding;
  }
}
