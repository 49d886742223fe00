/*
 * Holds typed handles to the views of the order detail screen layout, plus the static entry points
 * that inflate that layout. Each public final field gets one view from
 * R.layout.order_detail_widget in the constructor and is never reassigned, so callers reach views
 * directly instead of looking them up by id. The inflate overloads hand the work to
 * ViewDataBinding.inflateInternal. That call builds the view tree and produces the concrete
 * OrderDetailWidgetBindingImpl, whose constructor casts the mapped views and passes them into this
 * constructor. This type declares no binding variables or setters, so the view fields are its only
 * state.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.AdditionalCostWidget;
import com.zalnelin.bluebird.ui.widgets.AdsOnWidget;
import com.zalnelin.bluebird.ui.widgets.BannerInfoWidget;
import com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget;
import com.zalnelin.bluebird.ui.widgets.BookingCodeInfoWidget;
import com.zalnelin.bluebird.ui.widgets.CarbonSavingsEmissionInfoWidget;
import com.zalnelin.bluebird.ui.widgets.DriverInformationOrderWidget;
import com.zalnelin.bluebird.ui.widgets.FindingFleetWidget;
import com.zalnelin.bluebird.ui.widgets.GetDriverWidget;
import com.zalnelin.bluebird.ui.widgets.HandlingFeeWidget;
import com.zalnelin.bluebird.ui.widgets.LiveTrackingWidget;
import com.zalnelin.bluebird.ui.widgets.OrderDetailEZPointWidget;
import com.zalnelin.bluebird.ui.widgets.OrderDetailRatingWidget;
import com.zalnelin.bluebird.ui.widgets.PaymentOrderWidget;
import com.zalnelin.bluebird.ui.widgets.PaymentRefreshWidget;
import com.zalnelin.bluebird.ui.widgets.PlainToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.TimeScheduleOrderWidget;
import com.zalnelin.bluebird.ui.widgets.TipWidget;
import com.zalnelin.bluebird.ui.widgets.ordertrack.DeliveryOrderTrackWidget;
import com.zalnelin.bluebird.ui.widgets.ordertrack.OrderTrackWidget;
import com.zalnelin.bluebird.ui.widgets.rentalareawidget.RentalAreaWidget;
import com.zalnelin.bluebird.ui.widgets.rescheduleorderwidget.RescheduleOrderWidget;

/**
 * Callers hold this abstract type, while OrderDetailWidgetBindingImpl supplies the slot mapping
 * and the rebinding logic behind it.
 */
public abstract class OrderDetailWidgetBinding extends ViewDataBinding {
  @NonNull
  public final AdditionalCostWidget additionalCostWidget;

  @NonNull
  public final AdsOnWidget adsOn;

  /**
   * This field and estimatedMeteredBannerInfoWidget are both BannerInfoWidget, so only their
   * constructor positions tell them apart. Swapping those two arguments still compiles but binds
   * the wrong view.
   */
  @NonNull
  public final BannerInfoWidget bannerInfoWidget;

  @NonNull
  public final BannerTopInfoWidget bannerTopInfoWidget;

  @NonNull
  public final BookingCodeInfoWidget bookingCodeWidget;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final Button btnCompleteOrder;

  @NonNull
  public final ConstraintLayout btnCompleteOrderContainer;

  /**
   * This is a ConstraintLayout rather than a Button, so Button-specific methods are not available
   * on it despite the name.
   */
  @NonNull
  public final ConstraintLayout btnPhone;

  @NonNull
  public final ConstraintLayout callAndChatWidget;

  @NonNull
  public final CarbonSavingsEmissionInfoWidget carbonSavingsEmissionBannerInfoWidget;

  @NonNull
  public final DeliveryOrderTrackWidget deliveryOrderTrack;

  /**
   * Both dividers are typed only as View, so only base View methods such as visibility can be used
   * without a cast.
   */
  @NonNull
  public final View dividerOrderDetail1;

  @NonNull
  public final View dividerOrderDetail2;

  @NonNull
  public final DriverInformationOrderWidget driverInformationOrderWidget;

  /**
   * This is the second BannerInfoWidget; the subclass fills it from slot 31, while
   * bannerInfoWidget comes from slot 7.
   */
  @NonNull
  public final BannerInfoWidget estimatedMeteredBannerInfoWidget;

  @NonNull
  public final OrderDetailEZPointWidget ezPointHistoryWidget;

  @NonNull
  public final FindingFleetWidget findingFleetWidget;

  @NonNull
  public final GetDriverWidget getDriverWidget;

  @NonNull
  public final HandlingFeeWidget handlingFeeWidget;

  @NonNull
  public final ImageView icCopySoid;

  @NonNull
  public final ImageView icTripPurpose;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LiveTrackingWidget liveTrackingWidget;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final ConstraintLayout lyPackageType;

  @NonNull
  public final OrderDetailRatingWidget orderDetailRatingWidget;

  @NonNull
  public final OrderTrackWidget orderTrack;

  @NonNull
  public final ImageView packageTypeIcon;

  @NonNull
  public final PaymentOrderWidget paymentOrderWidget;

  @NonNull
  public final PaymentRefreshWidget paymentRefreshWidget;

  @NonNull
  public final RentalAreaWidget rentalAreaWidget;

  @NonNull
  public final RescheduleOrderWidget rescheduleOrderWidget;

  @NonNull
  public final ConstraintLayout rescheduledOrderInformation;

  @NonNull
  public final ScrollView scrollableBody;

  /**
   * The shimmer container is the only view here that hosts an included layout. The included
   * binding is held by the subclass, so code that sees only this type cannot reach the included
   * views.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ConstraintLayout soidWidget;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TimeScheduleOrderWidget timeScheduleWidget;

  @NonNull
  public final TipWidget tipWidget;

  @NonNull
  public final PlainToolbarWidget toolbar;

  @NonNull
  public final ConstraintLayout tripPurposeWidget;

  @NonNull
  public final TextView tripPurposeWidgetValue;

  @NonNull
  public final TextView tvDragToHide;

  @NonNull
  public final TextView tvNotesCancellation;

  @NonNull
  public final TextView tvNotesGBDailyCancel;

  @NonNull
  public final TextView tvPackageType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSoid;

  @NonNull
  public final TextView tvSoidLabel;

  public OrderDetailWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdditionalCostWidget additionalCostWidget, AdsOnWidget adsOn, BannerInfoWidget bannerInfoWidget,
      BannerTopInfoWidget bannerTopInfoWidget, BookingCodeInfoWidget bookingCodeWidget, Button btnCancel,
      Button btnChat, Button btnCompleteOrder, ConstraintLayout btnCompleteOrderContainer,
      ConstraintLayout btnPhone, ConstraintLayout callAndChatWidget,
      CarbonSavingsEmissionInfoWidget carbonSavingsEmissionBannerInfoWidget,
      DeliveryOrderTrackWidget deliveryOrderTrack, View dividerOrderDetail1, View dividerOrderDetail2,
      DriverInformationOrderWidget driverInformationOrderWidget, BannerInfoWidget estimatedMeteredBannerInfoWidget,
      OrderDetailEZPointWidget ezPointHistoryWidget, FindingFleetWidget findingFleetWidget,
      GetDriverWidget getDriverWidget, HandlingFeeWidget handlingFeeWidget, ImageView icCopySoid,
      ImageView icTripPurpose, ImageView iconInfo, ImageView ivPhone, LiveTrackingWidget liveTrackingWidget,
      ConstraintLayout loadingView, ConstraintLayout lyPackageType,
      OrderDetailRatingWidget orderDetailRatingWidget, OrderTrackWidget orderTrack,
      ImageView packageTypeIcon, PaymentOrderWidget paymentOrderWidget,
      PaymentRefreshWidget paymentRefreshWidget, RentalAreaWidget rentalAreaWidget,
      RescheduleOrderWidget rescheduleOrderWidget, ConstraintLayout rescheduledOrderInformation,
      ScrollView scrollableBody, ShimmerFrameLayout shimmer, ConstraintLayout soidWidget, TextView textInfo,
      TimeScheduleOrderWidget timeScheduleWidget, TipWidget tipWidget, PlainToolbarWidget toolbar,
      ConstraintLayout tripPurposeWidget, TextView tripPurposeWidgetValue, TextView tvDragToHide,
      TextView tvNotesCancellation, TextView tvNotesGBDailyCancel, TextView tvPackageType, TextView tvPhone,
      TextView tvSoid, TextView tvSoidLabel) {
    // _localFieldCount tells the base class how many observable fields to track; the Impl passes
    // 0, so no field listeners are registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalCostWidget = additionalCostWidget;
    this.adsOn = adsOn;
    this.bannerInfoWidget = bannerInfoWidget;
    this.bannerTopInfoWidget = bannerTopInfoWidget;
    this.bookingCodeWidget = bookingCodeWidget;
    this.btnCancel = btnCancel;
    this.btnChat = btnChat;
    this.btnCompleteOrder = btnCompleteOrder;
    this.btnCompleteOrderContainer = btnCompleteOrderContainer;
    this.btnPhone = btnPhone;
    this.callAndChatWidget = callAndChatWidget;
    this.carbonSavingsEmissionBannerInfoWidget = carbonSavingsEmissionBannerInfoWidget;
    this.deliveryOrderTrack = deliveryOrderTrack;
    this.dividerOrderDetail1 = dividerOrderDetail1;
    this.dividerOrderDetail2 = dividerOrderDetail2;
    this.driverInformationOrderWidget = driverInformationOrderWidget;
    this.estimatedMeteredBannerInfoWidget = estimatedMeteredBannerInfoWidget;
    this.ezPointHistoryWidget = ezPointHistoryWidget;
    this.findingFleetWidget = findingFleetWidget;
    this.getDriverWidget = getDriverWidget;
    this.handlingFeeWidget = handlingFeeWidget;
    this.icCopySoid = icCopySoid;
    this.icTripPurpose = icTripPurpose;
    this.iconInfo = iconInfo;
    this.ivPhone = ivPhone;
    this.liveTrackingWidget = liveTrackingWidget;
    this.loadingView = loadingView;
    this.lyPackageType = lyPackageType;
    this.orderDetailRatingWidget = orderDetailRatingWidget;
    this.orderTrack = orderTrack;
    this.packageTypeIcon = packageTypeIcon;
    this.paymentOrderWidget = paymentOrderWidget;
    this.paymentRefreshWidget = paymentRefreshWidget;
    this.rentalAreaWidget = rentalAreaWidget;
    this.rescheduleOrderWidget = rescheduleOrderWidget;
    this.rescheduledOrderInformation = rescheduledOrderInformation;
    this.scrollableBody = scrollableBody;
    this.shimmer = shimmer;
    this.soidWidget = soidWidget;
    this.textInfo = textInfo;
    this.timeScheduleWidget = timeScheduleWidget;
    this.tipWidget = tipWidget;
    this.toolbar = toolbar;
    this.tripPurposeWidget = tripPurposeWidget;
    this.tripPurposeWidgetValue = tripPurposeWidgetValue;
    this.tvDragToHide = tvDragToHide;
    this.tvNotesCancellation = tvNotesCancellation;
    this.tvNotesGBDailyCancel = tvNotesGBDailyCancel;
    this.tvPackageType = tvPackageType;
    this.tvPhone = tvPhone;
    this.tvSoid = tvSoid;
    this.tvSoidLabel = tvSoidLabel;
  }

  /**
   * The default component is whatever was last given to DataBindingUtil.setDefaultComponent, and
   * it may be null. With attachToRoot true the inflated tree is added to root; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static OrderDetailWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to the binding so later binding-adapter lookups go through it. root
   * may be null when attachToRoot is false, in which case the layout root gets no parent layout
   * parameters.
   */
  @NonNull
  public static OrderDetailWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderDetailWidgetBinding>inflateInternal(inflater, R.layout.order_detail_widget, root, attachToRoot, component);
  }
}
