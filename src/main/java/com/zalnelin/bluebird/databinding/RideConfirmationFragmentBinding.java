/*
 * Holds typed, final references to twenty-four views of one inflated layout and one nullable
 * view-model variable, on top of the ViewDataBinding base. A concrete subclass locates the views
 * and passes them into the protected constructor in a fixed order. It also implements
 * setViewModelBinding, so how a new value is kept and applied depends on that subclass.
 * getViewModelBinding only reads mViewModelBinding back. The class is abstract and its constructor
 * protected, so instances can only be built through a subclass.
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
 * Views of the ride_confirmation_fragment layout, with its variables.
 */
public abstract class RideConfirmationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout actionBottomWidget;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout actionContainer;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.BottomInformationWidget bottomInformationWidget;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomSheetContainer;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout bottomSheetCoordinator;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.ButtonOrderWidget btnOrder;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clWarningNoDestination;

  @NonNull
  public final android.widget.FrameLayout crossSellContainer;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.CrossSellWidget crossSellWidget;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.ride.RideFleetListWidget fleetListWidget;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.FloatingOrderLocationWidget floatingOrderLocation;

  @NonNull
  public final android.widget.ImageView iconWarningNoDestination;

  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final android.widget.ImageView layoutHandle;

  @NonNull
  public final android.widget.LinearLayout layoutIndicatorSwipeUp;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mapContainer;

  @NonNull
  public final android.widget.Button orderScheduleWidget;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.SubscriptionOrderConfirmationBannerWidget subscriptionOrderConfirmationBannerWidget;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout swipeUpArea;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.ToastBoxWidget toastBoxWidget;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.GpsToolbarWidget toolbarWidget;

  @NonNull
  public final android.widget.TextView tvOneDriverNote;

  @NonNull
  public final android.widget.TextView tvWarningNoDestination;

  /**
   * Declared last and taken as the last constructor parameter; the constructor's parameter order,
   * not the field order, decides which argument lands in each field.
   */
  @NonNull
  public final android.widget.FrameLayout layoutLoading;

  /**
   * Null until a value is stored through setViewModelBinding. It is protected, so code outside the
   * package and hierarchy reaches it only through getViewModelBinding.
   */
  @Nullable
  protected com.zalnelin.bluebird.ui.pages.rideconfirmation.RideConfirmationViewModel mViewModelBinding;

  /**
   * Views arrive in the exact order of this parameter list. Several parameters share a type: six
   * ConstraintLayouts, three TextViews, two ImageViews and two FrameLayouts. Swapping two of the
   * same type still compiles but wires the wrong view to a field.
   */
  protected RideConfirmationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout actionBottomWidget,
      androidx.constraintlayout.widget.ConstraintLayout actionContainer,
      com.zalnelin.bluebird.ui.widgets.BottomInformationWidget bottomInformationWidget,
      androidx.constraintlayout.widget.ConstraintLayout bottomSheetContainer,
      androidx.coordinatorlayout.widget.CoordinatorLayout bottomSheetCoordinator,
      com.zalnelin.bluebird.ui.widgets.ButtonOrderWidget btnOrder,
      androidx.constraintlayout.widget.ConstraintLayout clWarningNoDestination,
      android.widget.FrameLayout crossSellContainer,
      com.zalnelin.bluebird.ui.widgets.CrossSellWidget crossSellWidget,
      com.zalnelin.bluebird.ui.widgets.ride.RideFleetListWidget fleetListWidget,
      com.zalnelin.bluebird.ui.widgets.FloatingOrderLocationWidget floatingOrderLocation,
      android.widget.ImageView iconWarningNoDestination,
      android.widget.TextView label,
      android.widget.ImageView layoutHandle,
      android.widget.LinearLayout layoutIndicatorSwipeUp,
      androidx.constraintlayout.widget.ConstraintLayout mapContainer,
      android.widget.Button orderScheduleWidget,
      com.zalnelin.bluebird.ui.widgets.SubscriptionOrderConfirmationBannerWidget subscriptionOrderConfirmationBannerWidget,
      androidx.constraintlayout.widget.ConstraintLayout swipeUpArea,
      com.zalnelin.bluebird.ui.widgets.ToastBoxWidget toastBoxWidget,
      com.zalnelin.bluebird.ui.widgets.GpsToolbarWidget toolbarWidget,
      android.widget.TextView tvOneDriverNote,
      android.widget.TextView tvWarningNoDestination,
      android.widget.FrameLayout layoutLoading) {
    // Java requires the base constructor first. _localFieldCount tells ViewDataBinding how many
    // observable local fields the subclass tracks, and _bindingComponent is the component used for
    // this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBottomWidget = actionBottomWidget;
    this.actionContainer = actionContainer;
    this.bottomInformationWidget = bottomInformationWidget;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetCoordinator = bottomSheetCoordinator;
    this.btnOrder = btnOrder;
    this.clWarningNoDestination = clWarningNoDestination;
    this.crossSellContainer = crossSellContainer;
    this.crossSellWidget = crossSellWidget;
    this.fleetListWidget = fleetListWidget;
    this.floatingOrderLocation = floatingOrderLocation;
    this.iconWarningNoDestination = iconWarningNoDestination;
    this.label = label;
    this.layoutHandle = layoutHandle;
    this.layoutIndicatorSwipeUp = layoutIndicatorSwipeUp;
    this.mapContainer = mapContainer;
    this.orderScheduleWidget = orderScheduleWidget;
    this.subscriptionOrderConfirmationBannerWidget = subscriptionOrderConfirmationBannerWidget;
    this.swipeUpArea = swipeUpArea;
    this.toastBoxWidget = toastBoxWidget;
    this.toolbarWidget = toolbarWidget;
    this.tvOneDriverNote = tvOneDriverNote;
    this.tvWarningNoDestination = tvWarningNoDestination;
    this.layoutLoading = layoutLoading;
  }

  /**
   * Abstract, so storing the value and refreshing the views are left to the subclass; the
   * annotation allows null to be passed.
   */
  public abstract void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.rideconfirmation.RideConfirmationViewModel viewModelBinding);

  /**
   * Returns whatever mViewModelBinding currently holds, or null when no value has been stored yet.
   */
  @Nullable
  public com.zalnelin.bluebird.ui.pages.rideconfirmation.RideConfirmationViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
