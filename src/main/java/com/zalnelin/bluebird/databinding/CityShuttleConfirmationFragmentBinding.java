/*
 * Declares typed handles for the city shuttle confirmation layout, along with static entry points
 * that inflate it through ViewDataBinding.inflateInternal. The layout includes booker, passenger
 * and trip detail widgets, a refund policy card, a top banner, a toolbar and an action button.
 * Unlike the other bindings shown, this one also carries a layout variable. mViewModelBinding
 * holds a CityShuttleConfirmationViewModel, getViewModelBinding returns it, and
 * setViewModelBinding is left abstract for a concrete subclass to implement.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.CityShuttleConfirmationViewModel;
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.widgets.ShuttleConfirmationBookerDetailWidget;
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.widgets.ShuttleConfirmationPassengerDetailWidget;
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.widgets.ShuttleConfirmationTripDetailWidget;
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.widgets.ShuttleImmutablePassengerDetailWidget;
import com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class CityShuttleConfirmationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ShuttleConfirmationBookerDetailWidget bookerDetailWidget;

  @NonNull
  public final ConstraintLayout containerWidget;

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final LinearLayout lyConfirmation;

  /**
   * There are two passenger detail views of different classes. passengerDetailWidget is a
   * confirmation widget, while passengerDetailWidgetImmutable is the widget class the confirm
   * payment screen also uses.
   */
  @NonNull
  public final ShuttleConfirmationPassengerDetailWidget passengerDetailWidget;

  @NonNull
  public final ShuttleImmutablePassengerDetailWidget passengerDetailWidgetImmutable;

  @NonNull
  public final MaterialCardView scheduleRefundPolicy;

  @NonNull
  public final ImageView scheduleRefundPolicyIcon;

  /**
   * The toolbar, like every view field, is final and set once in the constructor.
   */
  @NonNull
  public final ToolbarWidget toolbar;

  @NonNull
  public final BannerTopInfoWidget topBannerInfo;

  @NonNull
  public final ShuttleConfirmationTripDetailWidget tripDetailWidget;

  @NonNull
  public final TextView tvPolicyRefund;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vToolbarSeparator;

  /**
   * This field is public and not final. Since the constructor never assigns it, it holds null
   * until something sets it.
   */
  public CityShuttleConfirmationViewModel mViewModelBinding;

  /**
   * Arguments are matched by position in the alphabetical order of the fields. Several share a
   * type, such as passengerDetailWidget-related widgets, Views and TextViews, so a swapped pair
   * compiles but wires the wrong view.
   */
  public CityShuttleConfirmationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, ShuttleConfirmationBookerDetailWidget bookerDetailWidget,
      ConstraintLayout containerWidget, View dividerFirst, LinearLayout lyConfirmation,
      ShuttleConfirmationPassengerDetailWidget passengerDetailWidget,
      ShuttleImmutablePassengerDetailWidget passengerDetailWidgetImmutable,
      MaterialCardView scheduleRefundPolicy, ImageView scheduleRefundPolicyIcon,
      ToolbarWidget toolbar, BannerTopInfoWidget topBannerInfo,
      ShuttleConfirmationTripDetailWidget tripDetailWidget, TextView tvPolicyRefund,
      TextView tvTitle, View vToolbarSeparator) {
    // The base class must be set up before the fields are assigned, as Java requires super first.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.bookerDetailWidget = bookerDetailWidget;
    this.containerWidget = containerWidget;
    this.dividerFirst = dividerFirst;
    this.lyConfirmation = lyConfirmation;
    this.passengerDetailWidget = passengerDetailWidget;
    this.passengerDetailWidgetImmutable = passengerDetailWidgetImmutable;
    this.scheduleRefundPolicy = scheduleRefundPolicy;
    this.scheduleRefundPolicyIcon = scheduleRefundPolicyIcon;
    this.toolbar = toolbar;
    this.topBannerInfo = topBannerInfo;
    this.tripDetailWidget = tripDetailWidget;
    this.tvPolicyRefund = tvPolicyRefund;
    this.tvTitle = tvTitle;
    this.vToolbarSeparator = vToolbarSeparator;
  }

  public abstract void setViewModelBinding(@Nullable CityShuttleConfirmationViewModel viewModelBinding);

  /**
   * attachToRoot decides whether the inflated view is added to root or only takes its layout
   * params. root may be null.
   */
  @NonNull
  public static CityShuttleConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes an explicit binding component, which may be null.
   */
  @NonNull
  public static CityShuttleConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The unchecked cast depends on inflateInternal returning the binding for
    // R.layout.city_shuttle_confirmation_fragment.
    return (CityShuttleConfirmationFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.city_shuttle_confirmation_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * This returns the stored field directly, so it gives null before any view model has been set or
   * after it has been cleared.
   */
  @Nullable
  public CityShuttleConfirmationViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
