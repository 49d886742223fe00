/*
 * Gives typed access to the two text views of the time_school_bus_widget layout, and a static
 * inflate method that has the data binding library build the concrete binding.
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
 * Views of the time_school_bus_widget layout.
 */
public abstract class TimeSchoolBusWidgetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView date;

  /**
   * Subclasses pass views they have already located; the base constructor records the root and the
   * count of observed fields.
   */
  protected TimeSchoolBusWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvStatus,
      android.widget.TextView date) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStatus = tvStatus;
    this.date = date;
  }

  @NonNull
  public static TimeSchoolBusWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Root may be null; with attachToRoot false the layout is inflated but not added to root.
    return ViewDataBinding.<TimeSchoolBusWidgetBinding>inflateInternal(inflater, R.layout.time_school_bus_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
