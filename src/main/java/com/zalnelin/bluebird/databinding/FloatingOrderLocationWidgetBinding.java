/*
 * Declares typed references to the pickup and drop-off location card views, including the
 * clickable areas and the switch-location control. It also provides the static factories that
 * inflate R.layout.floating_order_location_widget. The constructor only stores each view passed by
 * the subclass, and no layout variables are declared here. The three-argument inflate delegates to
 * the four-argument one, which casts the binding returned by inflateInternal.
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

public abstract class FloatingOrderLocationWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerPlace;

  @NonNull
  public final ConstraintLayout dropOffClickableArea;

  @NonNull
  public final ImageView ivDestination;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ImageView ivPickup;

  /**
   * ivSeparator is typed as a plain View, not an ImageView, so only View methods are available on
   * it.
   */
  @NonNull
  public final View ivSeparator;

  @NonNull
  public final ImageView ivSwitchLocation;

  @NonNull
  public final ConstraintLayout llSwitchLocation;

  @NonNull
  public final ConstraintLayout pickupClickableArea;

  @NonNull
  public final TextView textNotesPickup;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvPickup;

  /**
   * The twelve view parameters are matched by position to the subclass's super call, which picks
   * each from a slot in the bindings array. Swapping two same-typed parameters, such as two of the
   * four ConstraintLayout ones, would still compile but bind the wrong views.
   */
  public FloatingOrderLocationWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerPlace, ConstraintLayout dropOffClickableArea,
      ImageView ivDestination, ImageView ivDots, ImageView ivPickup, View ivSeparator,
      ImageView ivSwitchLocation, ConstraintLayout llSwitchLocation,
      ConstraintLayout pickupClickableArea, TextView textNotesPickup, TextView tvDestination,
      TextView tvPickup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerPlace = containerPlace;
    this.dropOffClickableArea = dropOffClickableArea;
    this.ivDestination = ivDestination;
    this.ivDots = ivDots;
    this.ivPickup = ivPickup;
    this.ivSeparator = ivSeparator;
    this.ivSwitchLocation = ivSwitchLocation;
    this.llSwitchLocation = llSwitchLocation;
    this.pickupClickableArea = pickupClickableArea;
    this.textNotesPickup = textNotesPickup;
    this.tvDestination = tvDestination;
    this.tvPickup = tvPickup;
  }

  @NonNull
  public static FloatingOrderLocationWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload below receives the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on R.layout.floating_order_location_widget producing a binding of this type.
   */
  @NonNull
  public static FloatingOrderLocationWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FloatingOrderLocationWidgetBinding)inflateInternal(inflater, R.layout.floating_order_location_widget, root, attachToRoot, bindingComponent);
  }
}
