/*
 * Abstract binding for the rent fleet list screen that holds its single FleetListWidget view and a
 * RentFleetListViewModel variable. Subclasses implement the setter, while the getter returns the
 * stored field directly and is null until a model is set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.rentfleetlist.RentFleetListViewModel;
import com.zalnelin.bluebird.ui.widgets.FleetListWidget;

public abstract class RentFleetListFragmentBinding extends ViewDataBinding {
  public final FleetListWidget fleetListWidget;

  /**
   * Written by the subclass's setViewModelBinding and read during its bind pass.
   */
  public RentFleetListViewModel mViewModelBinding;

  public RentFleetListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FleetListWidget fleetListWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fleetListWidget = fleetListWidget;
  }

  public abstract void setViewModelBinding(RentFleetListViewModel viewModelBinding);

  @Nullable
  public RentFleetListViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
