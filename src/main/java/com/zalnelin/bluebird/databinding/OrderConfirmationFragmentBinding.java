/*
 * Holds typed references to the views of the order confirmation screen, plus the view model
 * assigned to it. It is an abstract data binding: a concrete subclass finds the views, stores them
 * through the constructor and drives the updates. Callers reach the views through the public final
 * fields and hand over the view model through setViewModelBinding, after which the subclass
 * schedules a rebind.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.orderconfirmation.OrderConfirmationViewModel;
import com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget;
import com.zalnelin.bluebird.ui.widgets.BottomInformationWidget;
import com.zalnelin.bluebird.ui.widgets.ButtonOrderWidget;
import com.zalnelin.bluebird.ui.widgets.ExtendTimeRentWidget;
import com.zalnelin.bluebird.ui.widgets.PaymentOrderWidget;
import com.zalnelin.bluebird.ui.widgets.PlainToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.TimeScheduleOrderWidget;
import com.zalnelin.bluebird.ui.widgets.ToastBoxWidget;
import com.zalnelin.bluebird.ui.widgets.ordertrack.OrderTrackWidget;

/**
 * Each view field is final and set exactly once in the constructor, so the set of views cannot
 * change after creation; only mViewModelBinding is ever reassigned.
 */
public abstract class OrderConfirmationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBottomWidget;

  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final BannerTopInfoWidget bannerTopInfoWidget;

  @NonNull
  public final LinearLayout bookingPolicyBanner;

  @NonNull
  public final BottomInformationWidget bottomInformationWidget;

  @NonNull
  public final ButtonOrderWidget btnOrder;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final LinearLayout carTypeContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final ExtendTimeRentWidget extendTimeRent;

  @NonNull
  public final ImageView icInfoGbRent;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final OrderTrackWidget orderCreatedLocation;

  @NonNull
  public final Button orderScheduleWidget;

  @NonNull
  public final PaymentOrderWidget paymentOrderWidget;

  @NonNull
  public final View thickDivider;

  @NonNull
  public final TimeScheduleOrderWidget timeScheduleWidget;

  @NonNull
  public final TextView title;

  @NonNull
  public final ToastBoxWidget toastBoxWidget;

  @NonNull
  public final PlainToolbarWidget toolbar;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvRentTime;

  /**
   * Current view model, null until setViewModelBinding is called; the subclass reads it on every
   * bind pass and treats null as having no data to show.
   */
  public OrderConfirmationViewModel mViewModelBinding;

  /**
   * Takes one argument per view, in the same order as the fields. A subclass must keep this order
   * exactly, since parameters of the same type, such as the two ConstraintLayouts or the four
   * TextViews, would still compile if swapped but would bind the wrong views.
   */
  public OrderConfirmationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionBottomWidget, ConstraintLayout actionContainer,
      BannerTopInfoWidget bannerTopInfoWidget, LinearLayout bookingPolicyBanner,
      BottomInformationWidget bottomInformationWidget, ButtonOrderWidget btnOrder, ImageView carIcon,
      LinearLayout carTypeContainer, TextView description, ExtendTimeRentWidget extendTimeRent,
      ImageView icInfoGbRent, NestedScrollView nestedScrollView, OrderTrackWidget orderCreatedLocation,
      Button orderScheduleWidget, PaymentOrderWidget paymentOrderWidget, View thickDivider,
      TimeScheduleOrderWidget timeScheduleWidget, TextView title, ToastBoxWidget toastBoxWidget,
      PlainToolbarWidget toolbar, TextView tvCarType, TextView tvRentTime) {
    // The local field count tells the base class how many observable slots to allocate for
    // tracking view-model LiveData; the view fields are assigned only after this call because
    // super must run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBottomWidget = actionBottomWidget;
    this.actionContainer = actionContainer;
    this.bannerTopInfoWidget = bannerTopInfoWidget;
    this.bookingPolicyBanner = bookingPolicyBanner;
    this.bottomInformationWidget = bottomInformationWidget;
    this.btnOrder = btnOrder;
    this.carIcon = carIcon;
    this.carTypeContainer = carTypeContainer;
    this.description = description;
    this.extendTimeRent = extendTimeRent;
    this.icInfoGbRent = icInfoGbRent;
    this.nestedScrollView = nestedScrollView;
    this.orderCreatedLocation = orderCreatedLocation;
    this.orderScheduleWidget = orderScheduleWidget;
    this.paymentOrderWidget = paymentOrderWidget;
    this.thickDivider = thickDivider;
    this.timeScheduleWidget = timeScheduleWidget;
    this.title = title;
    this.toastBoxWidget = toastBoxWidget;
    this.toolbar = toolbar;
    this.tvCarType = tvCarType;
    this.tvRentTime = tvRentTime;
  }

  /**
   * The one implementation shown stores the model, sets its dirty bit and requests a rebind; null
   * is accepted.
   */
  public abstract void setViewModelBinding(@Nullable OrderConfirmationViewModel viewModelBinding);
}
