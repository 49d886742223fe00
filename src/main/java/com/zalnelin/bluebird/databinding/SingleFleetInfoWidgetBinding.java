/*
 * Holds typed references to the views of single_fleet_info_widget: a service icon and label, a
 * CapacityWidget, a promo group with its icon and text, and a price group with a dynamic-price
 * icon and text. Instances come from the inflate overloads, which forward the layout resource to
 * ViewDataBinding.inflateInternal, and a subclass constructor supplies every view once. The root
 * ConstraintLayout itself is exposed as containerSingleFleet rather than kept in a separate root
 * field.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.CapacityWidget;

public abstract class SingleFleetInfoWidgetBinding extends ViewDataBinding {
  @NonNull
  public final CapacityWidget capacityWidget;

  @NonNull
  public final ConstraintLayout containerSingleFleet;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconDynamicPrice;

  @NonNull
  public final ImageView iconPromo;

  @NonNull
  public final ConstraintLayout priceInfo;

  @NonNull
  public final ConstraintLayout promoInfo;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPromo;

  /**
   * Assigns the ten views by position after the base constructor stores the component, root and
   * field count. Swapping two arguments of the same type, such as priceInfo and promoInfo, would
   * still compile but bind the wrong view.
   */
  public SingleFleetInfoWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CapacityWidget capacityWidget, ConstraintLayout containerSingleFleet,
      ImageView icon, ImageView iconDynamicPrice, ImageView iconPromo, ConstraintLayout priceInfo,
      ConstraintLayout promoInfo, TextView service, TextView textPrice, TextView textPromo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capacityWidget = capacityWidget;
    this.containerSingleFleet = containerSingleFleet;
    this.icon = icon;
    this.iconDynamicPrice = iconDynamicPrice;
    this.iconPromo = iconPromo;
    this.priceInfo = priceInfo;
    this.promoInfo = promoInfo;
    this.service = service;
    this.textPrice = textPrice;
    this.textPromo = textPromo;
  }

  @NonNull
  public static SingleFleetInfoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload passes the default component on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both overloads end here. Root may be null, in which case LayoutInflater has nothing to attach
   * to even when attachToRoot is true, and component may be null as well.
   */
  @NonNull
  public static SingleFleetInfoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SingleFleetInfoWidgetBinding>inflateInternal(inflater, R.layout.single_fleet_info_widget, root, attachToRoot, component);
  }
}
