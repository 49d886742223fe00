/*
 * Gives typed access to the maps layout's indicator TextView and TouchableConsumerMapView, plus an
 * ODRDMapsViewModel slot, on top of AndroidX ViewDataBinding. The subclass supplies both views
 * through the constructor and implements setViewModelBinding to fill mViewModelBinding.
 * getViewModelBinding returns that field, which is null until the setter runs.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.maps.odrdmaps.ODRDMapsViewModel;
import com.zalnelin.bluebird.ui.pages.maps.odrdmaps.TouchableConsumerMapView;

public abstract class ODRDMapsFragmentBinding extends ViewDataBinding {
  public final TextView mapsIndicator;

  public final TouchableConsumerMapView odrdMaps;

  public ODRDMapsViewModel mViewModelBinding;

  public ODRDMapsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mapsIndicator, TouchableConsumerMapView odrdMaps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapsIndicator = mapsIndicator;
    this.odrdMaps = odrdMaps;
  }

  public abstract void setViewModelBinding(ODRDMapsViewModel viewModelBinding);

  @Nullable
  public ODRDMapsViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
