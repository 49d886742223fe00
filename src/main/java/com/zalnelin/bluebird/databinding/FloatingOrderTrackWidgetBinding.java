/*
 * Declares typed references to the pickup and drop-off icons, texts, dots and separator of the
 * order track card, with static factories that inflate R.layout.floating_order_track_widget. The
 * constructor only stores the six views handed in by the subclass, and the three-argument inflate
 * forwards to the four-argument one.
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

public abstract class FloatingOrderTrackWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ImageView ivDropOff;

  @NonNull
  public final ImageView ivPickup;

  @NonNull
  public final View ivSeparator;

  @NonNull
  public final TextView tvDropOff;

  @NonNull
  public final TextView tvPickup;

  /**
   * Parameter order must match the subclass's super call. The three ImageView and two TextView
   * parameters would accept each other's views without a type error, so a swap would silently bind
   * the wrong views.
   */
  public FloatingOrderTrackWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDots, ImageView ivDropOff, ImageView ivPickup,
      View ivSeparator, TextView tvDropOff, TextView tvPickup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDots = ivDots;
    this.ivDropOff = ivDropOff;
    this.ivPickup = ivPickup;
    this.ivSeparator = ivSeparator;
    this.tvDropOff = tvDropOff;
    this.tvPickup = tvPickup;
  }

  @NonNull
  public static FloatingOrderTrackWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component goes to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FloatingOrderTrackWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FloatingOrderTrackWidgetBinding)inflateInternal(inflater, R.layout.floating_order_track_widget, root, attachToRoot, bindingComponent);
  }
}
