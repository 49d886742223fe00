/*
 * Holds final references to the saved-location screen's views plus a mutable slot for its
 * SavedLocationViewModel. The view fields are fixed by the constructor. The model is written only
 * through the abstract setter that the subclass implements and is read back with
 * getViewModelBinding, which returns null until a non-null model has been set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.savedlocation.SavedLocationViewModel;

public abstract class SavedLocationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSetSaveLocation;

  /**
   * Declared as a plain View, so any view type in the layout satisfies the subclass's cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final RecyclerView rvSaveLocation;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  public SavedLocationViewModel mViewModelBinding;

  public SavedLocationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSetSaveLocation, View emptyView,
      ConstraintLayout loadingContainer, RecyclerView rvSaveLocation,
      ShimmerFrameLayout shimmerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetSaveLocation = btnSetSaveLocation;
    this.emptyView = emptyView;
    this.loadingContainer = loadingContainer;
    this.rvSaveLocation = rvSaveLocation;
    this.shimmerContainer = shimmerContainer;
  }

  public abstract void setViewModelBinding(@Nullable SavedLocationViewModel viewModelBinding);

  @Nullable
  public SavedLocationViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
