/*
 * Exposes typed references to the views of the shuttle_track_widget layout: a pickup group (icon,
 * status, place and address texts), a dots image and a divider, and a matching drop-off group.
 * Callers get an instance through either inflate overload, which hands the layout resource to
 * ViewDataBinding.inflateInternal, and a subclass constructor fills every field once. All fields
 * are final, so the references never change after construction.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class ShuttleTrackWidgetBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ImageView ivDropOff;

  @NonNull
  public final ImageView ivPickup;

  @NonNull
  public final TextView statusDestination;

  @NonNull
  public final TextView statusPickup;

  @NonNull
  public final TextView tvDropOffAddress;

  @NonNull
  public final TextView tvDropOffPlace;

  @NonNull
  public final TextView tvPickupAddress;

  @NonNull
  public final TextView tvPickupPlace;

  /**
   * Stores each view in its field after the base constructor records the component, root and local
   * field count. The views arrive by position, not by id, so the argument order must match the
   * parameter list exactly.
   */
  public ShuttleTrackWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivDots, ImageView ivDropOff, ImageView ivPickup,
      TextView statusDestination, TextView statusPickup, TextView tvDropOffAddress,
      TextView tvDropOffPlace, TextView tvPickupAddress, TextView tvPickupPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivDots = ivDots;
    this.ivDropOff = ivDropOff;
    this.ivPickup = ivPickup;
    this.statusDestination = statusDestination;
    this.statusPickup = statusPickup;
    this.tvDropOffAddress = tvDropOffAddress;
    this.tvDropOffPlace = tvDropOffPlace;
    this.tvPickupAddress = tvPickupAddress;
    this.tvPickupPlace = tvPickupPlace;
  }

  @NonNull
  public static ShuttleTrackWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload passes the default component on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both overloads end here. The component may be null and is passed on unchanged with
   * R.layout.shuttle_track_widget, so changing that resource changes the layout every caller
   * receives. With attachToRoot true, LayoutInflater adds the inflated tree to root; with false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static ShuttleTrackWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShuttleTrackWidgetBinding>inflateInternal(inflater, R.layout.shuttle_track_widget, root, attachToRoot, component);
  }
}
