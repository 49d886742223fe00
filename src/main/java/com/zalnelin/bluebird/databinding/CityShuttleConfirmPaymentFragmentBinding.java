/*
 * Declares typed handles for the views of the city shuttle confirm payment layout, along with the
 * static entry points that inflate it. The views include two buttons, countdown cards and labels,
 * departure and return state rows, trip summary, passenger and payment detail widgets, a payment
 * method chooser, a Lottie animation and a toolbar. inflate passes
 * R.layout.city_shuttle_confirm_payment_fragment to ViewDataBinding.inflateInternal and casts the
 * result to this type. The concrete subclass in the next file fills every final field once through
 * the constructor, and callers then reach views through these fields.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.widgets.ShuttleImmutablePassengerDetailWidget;
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.widgets.ShuttlePaymentTripSummaryWidget;
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.widgets.ShuttleToastBoxWidget;
import com.zalnelin.bluebird.ui.widgets.FloatingScrollWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.cityshuttledetailpaymentwidget.ShuttleDetailPaymentWidget;

public abstract class CityShuttleConfirmPaymentFragmentBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is final and assigned only in the constructor, so it keeps
   * pointing at the view from the first inflation.
   */
  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirmation;

  @NonNull
  public final ConstraintLayout buttonTripPurpose;

  /**
   * The countdown uses three MaterialCardView fields: cardCountdown, countDownMinuteLabel and
   * countDownSecondLabel. Their minute and second text lives in separate TextView fields further
   * down.
   */
  @NonNull
  public final MaterialCardView cardCountdown;

  @NonNull
  public final MaterialCardView countDownMinuteLabel;

  @NonNull
  public final MaterialCardView countDownSecondLabel;

  @NonNull
  public final ImageView counterIcon;

  @NonNull
  public final TextView counterTitle;

  /**
   * The widget classes come from the app's own ui packages, so the layout must declare exactly
   * these classes for the casts in the subclass to succeed.
   */
  @NonNull
  public final ShuttleDetailPaymentWidget detailPaymentWidget;

  /**
   * This field is typed only as View, as are lineDepartureState, lineReturnState and
   * vToolbarSeparator, so callers get just the View API on them.
   */
  @NonNull
  public final View dividerSecond;

  @NonNull
  public final FloatingScrollWidget floatingScroll;

  @NonNull
  public final ImageView icShuttle;

  @NonNull
  public final ImageView icTripPurpose;

  @NonNull
  public final ImageView imageTripPurpose;

  @NonNull
  public final View lineDepartureState;

  @NonNull
  public final View lineReturnState;

  /**
   * The Lottie library supplies this view type, so that library must be on the classpath for this
   * class to load.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final LinearLayout lyConfirmation;

  @NonNull
  public final MaterialCardView lyPaymentMethod;

  @NonNull
  public final LinearLayout lyStateDeparture;

  @NonNull
  public final LinearLayout lyStateDepartureReturn;

  @NonNull
  public final LinearLayout lyStateReturn;

  /**
   * The layout's scroll container is held as a NestedScrollView, so callers can scroll it
   * directly.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ShuttleImmutablePassengerDetailWidget passengerDetailWidget;

  @NonNull
  public final LinearLayout paymentChooserWidget;

  @NonNull
  public final TextView paymentDisplayName;

  @NonNull
  public final ImageView paymentError;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final ShuttleToastBoxWidget toastBoxWidget;

  @NonNull
  public final ToolbarWidget toolbar;

  @NonNull
  public final ConstraintLayout tripPurposeWidget;

  @NonNull
  public final TextView tripPurposeWidgetValue;

  @NonNull
  public final ShuttlePaymentTripSummaryWidget tripSummaryWidget;

  @NonNull
  public final TextView tvCountdownMinute;

  @NonNull
  public final TextView tvCountdownSecond;

  @NonNull
  public final TextView tvShuttleClass;

  @NonNull
  public final TextView tvShuttleType;

  @NonNull
  public final TextView tvStateDeparture;

  @NonNull
  public final TextView tvStateReturn;

  @NonNull
  public final View vToolbarSeparator;

  /**
   * The arguments follow the alphabetical order of the fields and are matched only by position.
   * btCancel and btConfirmation are both Buttons, and many arguments are TextViews or ImageViews,
   * so a swapped pair still compiles but wires the wrong views.
   */
  public CityShuttleConfirmPaymentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btCancel, Button btConfirmation,
      ConstraintLayout buttonTripPurpose, MaterialCardView cardCountdown,
      MaterialCardView countDownMinuteLabel, MaterialCardView countDownSecondLabel,
      ImageView counterIcon, TextView counterTitle,
      ShuttleDetailPaymentWidget detailPaymentWidget, View dividerSecond,
      FloatingScrollWidget floatingScroll, ImageView icShuttle, ImageView icTripPurpose,
      ImageView imageTripPurpose, View lineDepartureState, View lineReturnState,
      LottieAnimationView lottie, LinearLayout lyConfirmation, MaterialCardView lyPaymentMethod,
      LinearLayout lyStateDeparture, LinearLayout lyStateDepartureReturn,
      LinearLayout lyStateReturn, NestedScrollView nestedScrollView,
      ShuttleImmutablePassengerDetailWidget passengerDetailWidget,
      LinearLayout paymentChooserWidget, TextView paymentDisplayName, ImageView paymentError,
      ImageView paymentIcon, ShuttleToastBoxWidget toastBoxWidget, ToolbarWidget toolbar,
      ConstraintLayout tripPurposeWidget, TextView tripPurposeWidgetValue,
      ShuttlePaymentTripSummaryWidget tripSummaryWidget, TextView tvCountdownMinute,
      TextView tvCountdownSecond, TextView tvShuttleClass, TextView tvShuttleType,
      TextView tvStateDeparture, TextView tvStateReturn, View vToolbarSeparator) {
    // The base ViewDataBinding must be set up before any field is assigned, and Java requires this
    // call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btConfirmation = btConfirmation;
    this.buttonTripPurpose = buttonTripPurpose;
    this.cardCountdown = cardCountdown;
    this.countDownMinuteLabel = countDownMinuteLabel;
    this.countDownSecondLabel = countDownSecondLabel;
    this.counterIcon = counterIcon;
    this.counterTitle = counterTitle;
    this.detailPaymentWidget = detailPaymentWidget;
    this.dividerSecond = dividerSecond;
    this.floatingScroll = floatingScroll;
    this.icShuttle = icShuttle;
    this.icTripPurpose = icTripPurpose;
    this.imageTripPurpose = imageTripPurpose;
    this.lineDepartureState = lineDepartureState;
    this.lineReturnState = lineReturnState;
    this.lottie = lottie;
    this.lyConfirmation = lyConfirmation;
    this.lyPaymentMethod = lyPaymentMethod;
    this.lyStateDeparture = lyStateDeparture;
    this.lyStateDepartureReturn = lyStateDepartureReturn;
    this.lyStateReturn = lyStateReturn;
    this.nestedScrollView = nestedScrollView;
    this.passengerDetailWidget = passengerDetailWidget;
    this.paymentChooserWidget = paymentChooserWidget;
    this.paymentDisplayName = paymentDisplayName;
    this.paymentError = paymentError;
    this.paymentIcon = paymentIcon;
    this.toastBoxWidget = toastBoxWidget;
    this.toolbar = toolbar;
    this.tripPurposeWidget = tripPurposeWidget;
    this.tripPurposeWidgetValue = tripPurposeWidgetValue;
    this.tripSummaryWidget = tripSummaryWidget;
    this.tvCountdownMinute = tvCountdownMinute;
    this.tvCountdownSecond = tvCountdownSecond;
    this.tvShuttleClass = tvShuttleClass;
    this.tvShuttleType = tvShuttleType;
    this.tvStateDeparture = tvStateDeparture;
    this.tvStateReturn = tvStateReturn;
    this.vToolbarSeparator = vToolbarSeparator;
  }

  /**
   * When attachToRoot is false, root is only used to give the inflated view its layout params and
   * the view is not added to it. root may be null.
   */
  @NonNull
  public static CityShuttleConfirmPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload lets the caller pass its own binding component, and null is allowed.
   */
  @NonNull
  public static CityShuttleConfirmPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast has no compile-time check. It holds because inflateInternal builds the binding for
    // this layout resource, and a mismatched layout would fail here with ClassCastException.
    return (CityShuttleConfirmPaymentFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.city_shuttle_confirm_payment_fragment, root, attachToRoot, bindingComponent);
  }
}
