/*
 * Declares sixteen final view references for the delivery confirmation screen, mixing framework
 * views with the app's widget classes. It also holds a bindable view model whose setter each
 * subclass supplies and whose getter returns the stored field. Each reference is fixed at
 * construction; only the view model can change afterwards.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.deliveryconfirmation.DeliveryConfirmationViewModel;
import com.zalnelin.bluebird.ui.widgets.BottomInformationWidget;
import com.zalnelin.bluebird.ui.widgets.ButtonOrderWidget;
import com.zalnelin.bluebird.ui.widgets.CovidTongueWidget;
import com.zalnelin.bluebird.ui.widgets.DeliveryPreviewWidget;
import com.zalnelin.bluebird.ui.widgets.FleetListWidget;
import com.zalnelin.bluebird.ui.widgets.SubscriptionOrderConfirmationBannerWidget;
import com.zalnelin.bluebird.ui.widgets.ToastBoxWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class DeliveryConfirmationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBottomWidget;

  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final BottomInformationWidget bottomInformationWidget;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  /**
   * The only CoordinatorLayout among the fields; the other containers are ConstraintLayouts.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetCoordinator;

  @NonNull
  public final ButtonOrderWidget btnOrder;

  @NonNull
  public final CovidTongueWidget covidTongueWidget;

  @NonNull
  public final DeliveryPreviewWidget deliveryPreviewWidget;

  @NonNull
  public final FleetListWidget fleetListWidget;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final TextView label;

  /**
   * Typed as a plain Button, unlike btnOrder, which is the app's ButtonOrderWidget.
   */
  @NonNull
  public final Button orderScheduleWidget;

  @NonNull
  public final SubscriptionOrderConfirmationBannerWidget subscriptionOrderConfirmationBannerWidget;

  @NonNull
  public final ConstraintLayout swipeUpArea;

  @NonNull
  public final ToastBoxWidget toastBoxWidget;

  @NonNull
  public final ToolbarWidget toolbar;

  /**
   * The variable is named viewModelBinding, so its accessors are setViewModelBinding and
   * getViewModelBinding rather than the setViewModel used by the other bindings.
   */
  @Bindable
  public DeliveryConfirmationViewModel mViewModelBinding;

  /**
   * The sixteen views arrive in alphabetical order of the field names, and each is stored
   * unchanged; a subclass passing them in another order would put the wrong view in a field or
   * fail on a cast.
   */
  public DeliveryConfirmationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout actionBottomWidget, ConstraintLayout actionContainer,
      BottomInformationWidget bottomInformationWidget, ConstraintLayout bottomSheetContainer,
      CoordinatorLayout bottomSheetCoordinator, ButtonOrderWidget btnOrder,
      CovidTongueWidget covidTongueWidget, DeliveryPreviewWidget deliveryPreviewWidget,
      FleetListWidget fleetListWidget, ImageView handle, TextView label, Button orderScheduleWidget,
      SubscriptionOrderConfirmationBannerWidget subscriptionOrderConfirmationBannerWidget,
      ConstraintLayout swipeUpArea, ToastBoxWidget toastBoxWidget, ToolbarWidget toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBottomWidget = actionBottomWidget;
    this.actionContainer = actionContainer;
    this.bottomInformationWidget = bottomInformationWidget;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetCoordinator = bottomSheetCoordinator;
    this.btnOrder = btnOrder;
    this.covidTongueWidget = covidTongueWidget;
    this.deliveryPreviewWidget = deliveryPreviewWidget;
    this.fleetListWidget = fleetListWidget;
    this.handle = handle;
    this.label = label;
    this.orderScheduleWidget = orderScheduleWidget;
    this.subscriptionOrderConfirmationBannerWidget = subscriptionOrderConfirmationBannerWidget;
    this.swipeUpArea = swipeUpArea;
    this.toastBoxWidget = toastBoxWidget;
    this.toolbar = toolbar;
  }

  /**
   * Each subclass decides how the model is stored and whether setting it schedules a rebind.
   */
  public abstract void setViewModelBinding(@Nullable DeliveryConfirmationViewModel viewModelBinding);

  @Nullable
  public DeliveryConfirmationViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
