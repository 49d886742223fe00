/*
 * Holds final references to the saved-location list screen's views and a mutable reference to its
 * SavedLocationListViewModel. The constructor stores each view passed by the subclass in the
 * matching field. The model is written only through the abstract setter and read with
 * getViewModelBinding, which returns whatever was last stored, or null before any store.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.savedlocationlist.SavedLocationListViewModel;
import com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class SavedLocationListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BannerTopInfoWidget bannerTopInfoWidget;

  @NonNull
  public final Button btnAddSavedLocation;

  /**
   * Not a view but the binding of the empty-state layout, so its button, image and title are
   * reached through that object's own fields, for example emptyView.buttonAddSavedLocation.
   */
  @NonNull
  public final SavedLocationEmptyListBinding emptyView;

  @NonNull
  public final RecyclerView rvSaveLocation;

  /**
   * shimmer is the ShimmerFrameLayout itself, while shimmerContainer below is a ConstraintLayout,
   * unlike the other bindings, where shimmerContainer names the shimmer view.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ConstraintLayout shimmerContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarWidget toolbar;

  public SavedLocationListViewModel mViewModelBinding;

  public SavedLocationListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BannerTopInfoWidget bannerTopInfoWidget, Button btnAddSavedLocation,
      SavedLocationEmptyListBinding emptyView, RecyclerView rvSaveLocation,
      ShimmerFrameLayout shimmer, ConstraintLayout shimmerContainer,
      SwipeRefreshLayout swipeRefresh, ToolbarWidget toolbar) {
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

  public abstract void setViewModelBinding(@Nullable SavedLocationListViewModel viewModelBinding);

  @Nullable
  public SavedLocationListViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
