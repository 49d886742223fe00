/*
 * Declares the five views its layout exposes, an image, three text views and a plain divider View,
 * and two ways to inflate the layout through the default binding component. Subclasses supply the
 * views already cast, and the constructor stores them after passing the common arguments to the
 * parent.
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
 * Views of the item_city_shuttle_order_detail_passenger layout.
 */
public abstract class ItemCityShuttleOrderDetailPassengerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgSeat;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvNumber;

  @NonNull
  public final android.widget.TextView tvSeatNumber;

  @NonNull
  public final android.view.View vwDivider;

  /**
   * The argument order must match the order in which the subclass casts its bindings array, since
   * the views are taken by position.
   */
  protected ItemCityShuttleOrderDetailPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgSeat,
      android.widget.TextView tvName,
      android.widget.TextView tvNumber,
      android.widget.TextView tvSeatNumber,
      android.view.View vwDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSeat = imgSeat;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSeatNumber = tvSeatNumber;
    this.vwDivider = vwDivider;
  }

  /**
   * Passing a parent lets the root's layout parameters resolve against it; attachToRoot true also
   * adds the root to that parent.
   */
  @NonNull
  public static ItemCityShuttleOrderDetailPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemCityShuttleOrderDetailPassengerBinding>inflateInternal(inflater, R.layout.item_city_shuttle_order_detail_passenger, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation with no parent and no attach, leaving the caller to place the root.
   */
  @NonNull
  public static ItemCityShuttleOrderDetailPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemCityShuttleOrderDetailPassengerBinding>inflateInternal(inflater, R.layout.item_city_shuttle_order_detail_passenger, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
