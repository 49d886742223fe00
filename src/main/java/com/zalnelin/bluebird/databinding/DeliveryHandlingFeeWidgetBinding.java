/*
 * Abstract binding for the delivery_handling_fee_widget layout that exposes six views as final
 * fields set once in the constructor. Callers obtain an instance through inflate, which inflates
 * the layout and returns the matching binding object.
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

public abstract class DeliveryHandlingFeeWidgetBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clDeliveryHandlingFee;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivHandlingFee;

  @NonNull
  public final TextView tvHandlingFee;

  @NonNull
  public final TextView tvHandlingFeeDescription;

  @NonNull
  public final TextView tvHandlingFeeValue;

  /**
   * Stores the views handed in by the concrete binding and passes the local field count on to
   * ViewDataBinding.
   */
  public DeliveryHandlingFeeWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDeliveryHandlingFee, ConstraintLayout container, ImageView ivHandlingFee,
      TextView tvHandlingFee, TextView tvHandlingFeeDescription, TextView tvHandlingFeeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDeliveryHandlingFee = clDeliveryHandlingFee;
    this.container = container;
    this.ivHandlingFee = ivHandlingFee;
    this.tvHandlingFee = tvHandlingFee;
    this.tvHandlingFeeDescription = tvHandlingFeeDescription;
    this.tvHandlingFeeValue = tvHandlingFeeValue;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  @NonNull
  public static DeliveryHandlingFeeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeliveryHandlingFeeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast assumes the binding produced for this layout id is of this type.
    return (DeliveryHandlingFeeWidgetBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.delivery_handling_fee_widget, root, attachToRoot, bindingComponent);
  }
}
