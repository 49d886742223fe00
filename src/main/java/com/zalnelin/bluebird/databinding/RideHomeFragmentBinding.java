/*
 * Holds typed references to the sixteen id'd views of the ride home fragment layout, along with a
 * RideHomeViewModel reference. The views include the map and toolbar, the bottom sheet parts, the
 * cross-sell, favourites and fleet list areas, two fragment containers and two order buttons. The
 * constructor stores each view unchanged. How setViewModel keeps the model is left to the
 * subclass, and getViewModel returns the last value set, or null.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zalnelin.bluebird.ui.pages.ridehome.RideHomeViewModel;
import com.zalnelin.bluebird.ui.widgets.CrossSellWidget;
import com.zalnelin.bluebird.ui.widgets.GpsToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.PickupDestinationWidget;
import com.zalnelin.bluebird.ui.widgets.favoritelistwidget.FavoriteListWidget;

public abstract class RideHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBottomWidget;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final CoordinatorLayout bottomSheetCoordinator;

  @NonNull
  public final Button btnOrderWithoutDestination;

  @NonNull
  public final Button btnScheduleOrder;

  @NonNull
  public final FrameLayout crossSellContainer;

  @NonNull
  public final CrossSellWidget crossSellWidget;

  @NonNull
  public final FavoriteListWidget favoriteListWidget;

  @NonNull
  public final ConstraintLayout fleetListWidget;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final FragmentContainerView lastUseFragmentContainer;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final PickupDestinationWidget pickUpDestinationEditText;

  @NonNull
  public final FragmentContainerView searchFragmentContainer;

  @NonNull
  public final ConstraintLayout swipeUpArea;

  @NonNull
  public final GpsToolbarWidget toolbarWidget;

  public RideHomeViewModel mViewModel;

  /**
   * Parameters come in alphabetical field order rather than slot order, so the subclass must pass
   * each array slot to the matching parameter by name.
   */
  public RideHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionBottomWidget, ConstraintLayout bottomSheetContainer,
      CoordinatorLayout bottomSheetCoordinator, Button btnOrderWithoutDestination,
      Button btnScheduleOrder, FrameLayout crossSellContainer, CrossSellWidget crossSellWidget,
      FavoriteListWidget favoriteListWidget, ConstraintLayout fleetListWidget, ImageView handle,
      FragmentContainerView lastUseFragmentContainer, ConstraintLayout mapContainer,
      PickupDestinationWidget pickUpDestinationEditText,
      FragmentContainerView searchFragmentContainer, ConstraintLayout swipeUpArea,
      GpsToolbarWidget toolbarWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBottomWidget = actionBottomWidget;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetCoordinator = bottomSheetCoordinator;
    this.btnOrderWithoutDestination = btnOrderWithoutDestination;
    this.btnScheduleOrder = btnScheduleOrder;
    this.crossSellContainer = crossSellContainer;
    this.crossSellWidget = crossSellWidget;
    this.favoriteListWidget = favoriteListWidget;
    this.fleetListWidget = fleetListWidget;
    this.handle = handle;
    this.lastUseFragmentContainer = lastUseFragmentContainer;
    this.mapContainer = mapContainer;
    this.pickUpDestinationEditText = pickUpDestinationEditText;
    this.searchFragmentContainer = searchFragmentContainer;
    this.swipeUpArea = swipeUpArea;
    this.toolbarWidget = toolbarWidget;
  }

  /**
   * Also reachable through setVariable with BR.viewModel in the subclass.
   */
  public abstract void setViewModel(@Nullable RideHomeViewModel viewModel);

  @Nullable
  public RideHomeViewModel getViewModel() {
    // Returns null until setViewModel or setVariable has been called.
    return mViewModel;
  }
}
