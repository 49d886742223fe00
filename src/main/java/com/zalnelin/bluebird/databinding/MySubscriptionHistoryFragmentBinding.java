/*
 * Abstract binding for the my_subscription_history_fragment layout: it stores the nine views the
 * layout tags with ids and holds the viewModelBinding variable, typed as a plain Object.
 * Subclasses receive the views through the constructor and must implement setViewModelBinding,
 * which writes mViewModelBinding; getViewModelBinding only reads it back.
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
 * Views of the my_subscription_history_fragment layout, with its variables.
 */
public abstract class MySubscriptionHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnBuy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout emptyView;

  @NonNull
  public final android.widget.LinearLayout labelFilter;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout loadingContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHistoryList;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar;

  @NonNull
  public final android.widget.TextView tvFiltered;

  /**
   * Null until setViewModelBinding is first called; its type is Object, so any value can be stored
   * and readers must cast it themselves.
   */
  @Nullable
  protected java.lang.Object mViewModelBinding;

  protected MySubscriptionHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnBuy,
      androidx.constraintlayout.widget.ConstraintLayout emptyView,
      android.widget.LinearLayout labelFilter,
      androidx.constraintlayout.widget.ConstraintLayout loadingContainer,
      androidx.recyclerview.widget.RecyclerView rvHistoryList,
      com.facebook.shimmer.ShimmerFrameLayout shimmerContainer,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
      com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar,
      android.widget.TextView tvFiltered) {
    // The base class is set up first; the final view fields are then assigned exactly once, in the
    // order the slots were passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.emptyView = emptyView;
    this.labelFilter = labelFilter;
    this.loadingContainer = loadingContainer;
    this.rvHistoryList = rvHistoryList;
    this.shimmerContainer = shimmerContainer;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvFiltered = tvFiltered;
  }

  /**
   * MySubscriptionHistoryFragmentBindingImpl implements this by storing the value, setting dirty
   * bit 0x1, notifying observers and requesting a rebind.
   */
  public abstract void setViewModelBinding(@Nullable java.lang.Object viewModelBinding);

  @Nullable
  public java.lang.Object getViewModelBinding() {
    return mViewModelBinding;
  }
}
