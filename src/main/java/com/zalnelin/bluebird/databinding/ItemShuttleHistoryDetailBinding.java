/*
 * Wraps the seat image, three text views and the divider of the item_shuttle_history_detail layout
 * in final fields. The constructor assigns them once from the views the implementation locates.
 * Both inflate overloads go through ViewDataBinding.inflateInternal with the default component,
 * and the shorter one fixes the parent to null and attach to false.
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
 * Views of the item_shuttle_history_detail layout.
 */
public abstract class ItemShuttleHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgSeat;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvNumber;

  @NonNull
  public final android.widget.TextView tvSeatNumber;

  /**
   * Typed as a plain View, so only generic View calls, such as visibility changes, apply to the
   * divider.
   */
  @NonNull
  public final android.view.View vwDivider;

  protected ItemShuttleHistoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @NonNull
  public static ItemShuttleHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemShuttleHistoryDetailBinding>inflateInternal(inflater, R.layout.item_shuttle_history_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent given, the layout parameters declared on the layout's root are not applied, and
   * the caller attaches the view itself.
   */
  @NonNull
  public static ItemShuttleHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemShuttleHistoryDetailBinding>inflateInternal(inflater, R.layout.item_shuttle_history_detail, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
