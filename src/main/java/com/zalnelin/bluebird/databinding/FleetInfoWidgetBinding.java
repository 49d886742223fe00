/*
 * Holds typed, final references to eleven views of the fleet_info_widget layout, set once by the
 * constructor: a CapacityWidget, three image views, two PasscodeWidgets, three text views, and the
 * containers widgetContainerGoldenBird (a LinearLayout) and widgetContainerNonGoldenBird (a
 * ConstraintLayout). The two static inflate methods share one path: the three-argument form
 * fetches the default binding component and forwards, and the four-argument form calls
 * ViewDataBinding.inflateInternal with the layout id. The layout's root view has no field here.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.CapacityWidget;
import com.zalnelin.bluebird.ui.widgets.PasscodeWidget;

public abstract class FleetInfoWidgetBinding extends ViewDataBinding {
  @NonNull
  public final CapacityWidget capacityWidget;

  @NonNull
  public final ImageView icInfoGbRent;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivCarIcon;

  @NonNull
  public final PasscodeWidget passcodeGb;

  @NonNull
  public final PasscodeWidget passcodeRide;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvRentTime;

  @NonNull
  public final LinearLayout widgetContainerGoldenBird;

  @NonNull
  public final ConstraintLayout widgetContainerNonGoldenBird;

  /**
   * All eleven views must be supplied in exactly this order; each final field is then fixed for
   * the life of the binding.
   */
  public FleetInfoWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CapacityWidget capacityWidget, ImageView icInfoGbRent, ImageView icon, ImageView ivCarIcon,
      PasscodeWidget passcodeGb, PasscodeWidget passcodeRide, TextView service, TextView tvCarType,
      TextView tvRentTime, LinearLayout widgetContainerGoldenBird,
      ConstraintLayout widgetContainerNonGoldenBird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capacityWidget = capacityWidget;
    this.icInfoGbRent = icInfoGbRent;
    this.icon = icon;
    this.ivCarIcon = ivCarIcon;
    this.passcodeGb = passcodeGb;
    this.passcodeRide = passcodeRide;
    this.service = service;
    this.tvCarType = tvCarType;
    this.tvRentTime = tvRentTime;
    this.widgetContainerGoldenBird = widgetContainerGoldenBird;
    this.widgetContainerNonGoldenBird = widgetContainerNonGoldenBird;
  }

  @NonNull
  public static FleetInfoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is looked up and passed on
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters and the inflated
   * views stay unattached to it.
   */
  @NonNull
  public static FleetInfoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FleetInfoWidgetBinding>inflateInternal(inflater, R.layout.fleet_info_widget, root, attachToRoot, component);
  }
}
