/*
 * Declares typed references to the views of the favorite location list screen, plus a nested
 * binding for its included empty-list layout and a nullable viewModelBinding variable. A subclass
 * hands in every view through the protected constructor and implements the setter. The getter
 * returns the field that the setter writes. This class has no static inflate method.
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
 * Views of the favorite_location_list_fragment layout.
 */
public abstract class FavoriteLocationListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget bannerTopInfoWidget;

  @NonNull
  public final android.widget.Button btnAddSavedLocation;

  /**
   * This is a whole binding for the included empty-list layout, not a View, so the views inside
   * that layout are reached through it.
   */
  @NonNull
  public final com.zalnelin.bluebird.databinding.SavedLocationEmptyListBinding emptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSaveLocation;

  /**
   * A shimmer layout, kept apart from rvSaveLocation so that each can be shown or hidden on its
   * own.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout shimmerContainer;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar;

  /**
   * Holds the value the setter last stored; typed as Object, so any value, including null, is
   * accepted.
   */
  @Nullable
  protected java.lang.Object mViewModelBinding;

  /**
   * Each view argument is stored as given, so a subclass must pass them in declaration order.
   * _localFieldCount tells the base class how many observable fields it watches.
   */
  protected FavoriteLocationListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget bannerTopInfoWidget,
      android.widget.Button btnAddSavedLocation,
      com.zalnelin.bluebird.databinding.SavedLocationEmptyListBinding emptyView,
      androidx.recyclerview.widget.RecyclerView rvSaveLocation,
      com.facebook.shimmer.ShimmerFrameLayout shimmer,
      androidx.constraintlayout.widget.ConstraintLayout shimmerContainer,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
      com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTopInfoWidget = bannerTopInfoWidget;
    this.btnAddSavedLocation = btnAddSavedLocation;
    this.emptyView = emptyView;
    this.rvSaveLocation = rvSaveLocation;
    this.shimmer = shimmer;
    this.shimmerContainer = shimmerContainer;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  /**
   * The implementation in this package stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setViewModelBinding(@Nullable java.lang.Object viewModelBinding);

  @Nullable
  public java.lang.Object getViewModelBinding() {
    // Returns null until a value has been set.
    return mViewModelBinding;
  }
}
