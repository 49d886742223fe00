/*
 * Holds typed references to the seventeen views of the shuttle_fleet_widget layout: two
 * AppCompatImageViews, four ImageViews and eleven TextViews. The two inflate overloads chain. The
 * three-argument one adds DataBindingUtil's default component, and the four-argument one passes
 * this layout's id to ViewDataBinding.inflateInternal. The concrete binding produced there calls
 * the constructor with the views it found, and the constructor copies them into the same-named
 * fields.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class ShuttleFleetWidgetBinding extends ViewDataBinding {
   public final AppCompatImageView backgroundDots;
   public final AppCompatImageView iconCityShuttleCar;
   public final ImageView iconWarning;
   public final ImageView ivDestination;
   public final ImageView ivDots;
   public final ImageView ivPickup;
   public final TextView tvCost;
   public final TextView tvDestination;
   public final TextView tvDestinationTime;
   public final TextView tvDiscountPrice;
   public final TextView tvEstimation;
   public final TextView tvPerSeatLabel;
   public final TextView tvPickUpTime;
   public final TextView tvPickup;
   public final TextView tvPriceTitle;
   public final TextView tvRemainingSeats;
   public final TextView tvServiceName;

   /**
    * Each view argument is assigned to the field of the same name, so the parameter order must
    * match what the implementation passes. _localFieldCount goes to ViewDataBinding and is 0 from
    * the implementation.
    */
   public ShuttleFleetWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backgroundDots, AppCompatImageView iconCityShuttleCar, ImageView iconWarning, ImageView ivDestination, ImageView ivDots, ImageView ivPickup, TextView tvCost, TextView tvDestination, TextView tvDestinationTime, TextView tvDiscountPrice, TextView tvEstimation, TextView tvPerSeatLabel, TextView tvPickUpTime, TextView tvPickup, TextView tvPriceTitle, TextView tvRemainingSeats, TextView tvServiceName) {
      super(_bindingComponent, _root, _localFieldCount);
      this.backgroundDots = backgroundDots;
      this.iconCityShuttleCar = iconCityShuttleCar;
      this.iconWarning = iconWarning;
      this.ivDestination = ivDestination;
      this.ivDots = ivDots;
      this.ivPickup = ivPickup;
      this.tvCost = tvCost;
      this.tvDestination = tvDestination;
      this.tvDestinationTime = tvDestinationTime;
      this.tvDiscountPrice = tvDiscountPrice;
      this.tvEstimation = tvEstimation;
      this.tvPerSeatLabel = tvPerSeatLabel;
      this.tvPickUpTime = tvPickUpTime;
      this.tvPickup = tvPickup;
      this.tvPriceTitle = tvPriceTitle;
      this.tvRemainingSeats = tvRemainingSeats;
      this.tvServiceName = tvServiceName;
   }

   /**
    * Delegates with the default binding component.
    */
   public static ShuttleFleetWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Uses the default component, so callers without their own component can inflate directly.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   public static ShuttleFleetWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The cast is valid only because this layout id maps to a subclass of this binding type.
      // attachToRoot decides whether the inflated view is added to root.
      return (ShuttleFleetWidgetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shuttle_fleet_widget, root, attachToRoot, component);
   }
}
