/*
 * Holds typed references to the five id'd views of the route preview fragment layout (bottom sheet
 * container, CovidTongueWidget, floating order location, map container and GPS toolbar) plus a
 * RoutePreviewViewModel reference. The constructor stores each view unchanged. The subclass
 * implements setViewModelBinding, and getViewModelBinding returns the last value set, or null
 * before any call.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.routepreview.RoutePreviewViewModel;
import com.zalnelin.bluebird.ui.widgets.CovidTongueWidget;
import com.zalnelin.bluebird.ui.widgets.FloatingOrderLocationWidget;
import com.zalnelin.bluebird.ui.widgets.GpsToolbarWidget;

public abstract class RoutePreviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final CovidTongueWidget covidTongueWidget;

  @NonNull
  public final FloatingOrderLocationWidget floatingOrderLocation;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final GpsToolbarWidget toolbarWidget;

  /**
   * Written only by the subclass's setter; this class reads it only in getViewModelBinding.
   */
  public RoutePreviewViewModel mViewModelBinding;

  /**
   * Parameters are in alphabetical field order, not slot order, so the subclass must match each
   * array slot to the parameter of the same name.
   */
  public RoutePreviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSheetContainer, CovidTongueWidget covidTongueWidget,
      FloatingOrderLocationWidget floatingOrderLocation, ConstraintLayout mapContainer,
      GpsToolbarWidget toolbarWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetContainer = bottomSheetContainer;
    this.covidTongueWidget = covidTongueWidget;
    this.floatingOrderLocation = floatingOrderLocation;
    this.mapContainer = mapContainer;
    this.toolbarWidget = toolbarWidget;
  }

  public abstract void setViewModelBinding(@Nullable RoutePreviewViewModel viewModelBinding);

  @Nullable
  public RoutePreviewViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
