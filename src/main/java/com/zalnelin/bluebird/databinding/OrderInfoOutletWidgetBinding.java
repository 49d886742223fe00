/*
 * Exposes the four views of the outlet info layout as typed fields and provides static inflate
 * entry points. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.order_info_outlet_widget. The three-argument overload fills in DataBindingUtil's
 * default component. The constructor forwards binding setup to the base class and keeps each view
 * in a final field.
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

public abstract class OrderInfoOutletWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout infoOutletWidget;

  @NonNull
  public final ImageView ivInfoOutletChevron;

  @NonNull
  public final ImageView ivInfoOutletPin;

  @NonNull
  public final TextView tvInfoOutlet;

  /**
   * Views arrive by position in the order container, chevron, pin, text. Both ImageView parameters
   * share a type, so swapping them would compile silently.
   */
  public OrderInfoOutletWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout infoOutletWidget, ImageView ivInfoOutletChevron, ImageView ivInfoOutletPin,
      TextView tvInfoOutlet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoOutletWidget = infoOutletWidget;
    this.ivInfoOutletChevron = ivInfoOutletChevron;
    this.ivInfoOutletPin = ivInfoOutletPin;
    this.tvInfoOutlet = tvInfoOutlet;
  }

  @NonNull
  public static OrderInfoOutletWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload below receives the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows LayoutInflater's rule: with attachToRoot true and a non-null root, the inflated tree
   * is added to root. Otherwise root only supplies layout parameters, or nothing when it is null.
   */
  @NonNull
  public static OrderInfoOutletWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderInfoOutletWidgetBinding>inflateInternal(inflater, R.layout.order_info_outlet_widget, root, attachToRoot, component);
  }
}
