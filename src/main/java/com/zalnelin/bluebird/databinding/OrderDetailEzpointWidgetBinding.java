/*
 * Gives typed access to the four views of the order detail points layout and inflates that layout
 * through data binding. It declares no bindable variables, so it only holds view references.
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

/**
 * Every view field is final and set once in the constructor.
 */
public abstract class OrderDetailEzpointWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgGetEzPoint;

  @NonNull
  public final TextView tvCongrats;

  @NonNull
  public final TextView tvPointObtain;

  @NonNull
  public final TextView tvPointObtainTitle;

  public OrderDetailEzpointWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgGetEzPoint, TextView tvCongrats, TextView tvPointObtain,
      TextView tvPointObtainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGetEzPoint = imgGetEzPoint;
    this.tvCongrats = tvCongrats;
    this.tvPointObtain = tvPointObtain;
    this.tvPointObtainTitle = tvPointObtainTitle;
  }

  /**
   * Lets callers inflate without choosing a component; root and attachToRoot are passed through
   * unchanged.
   */
  @NonNull
  public static OrderDetailEzpointWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation continues with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderDetailEzpointWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.order_detail_ezpoint_widget and casts the result, so the binding produced
    // for that layout must be of this type.
    return (OrderDetailEzpointWidgetBinding)inflateInternal(inflater, R.layout.order_detail_ezpoint_widget, root, attachToRoot, component);
  }
}
