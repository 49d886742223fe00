/*
 * Holds typed references to three views of one inflated layout and offers a static way to inflate
 * that layout. A concrete subclass fills the final fields through the protected constructor, so
 * the parameter order must match the array slots that subclass passes in.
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
 * Views of the booking_code_info_widget layout.
 */
public abstract class BookingCodeInfoWidgetBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View action;

  @NonNull
  public final android.widget.TextView btnLocationInfo;

  @NonNull
  public final android.widget.TextView tvBookingCode;

  /**
   * Each view parameter is stored once in the final field of the same name. The subclass passes 0
   * for _localFieldCount.
   */
  protected BookingCodeInfoWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View action,
      android.widget.TextView btnLocationInfo,
      android.widget.TextView tvBookingCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.btnLocationInfo = btnLocationInfo;
    this.tvBookingCode = tvBookingCode;
  }

  /**
   * Inflates booking_code_info_widget with the default binding component and returns the binding
   * made for it. root supplies layout params, and it becomes the parent only when attachToRoot is
   * true.
   */
  @NonNull
  public static BookingCodeInfoWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BookingCodeInfoWidgetBinding>inflateInternal(inflater, R.layout.booking_code_info_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
