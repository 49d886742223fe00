/*
 * Holds the two id'd views of the ride flow fragment layout, a fragment container and a map
 * container, plus a RideFlowViewModel reference that the subclass sets through
 * setViewModelBinding. getViewModelBinding returns the last value set, or null before any call.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowViewModel;

public abstract class RideFlowFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView flowContainer;

  @NonNull
  public final ConstraintLayout mapContainer;

  public RideFlowViewModel mViewModelBinding;

  public RideFlowFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView flowContainer, ConstraintLayout mapContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowContainer = flowContainer;
    this.mapContainer = mapContainer;
  }

  public abstract void setViewModelBinding(@Nullable RideFlowViewModel viewModelBinding);

  @Nullable
  public RideFlowViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
