/*
 * Gives typed access to the overtime container and the three texts of time_schedule_order_widget:
 * estimated date, input date and time zone terms. inflate builds the layout through the data
 * binding library, and the views reach the constructor in field order.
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
 * Views of the time_schedule_order_widget layout.
 */
public abstract class TimeScheduleOrderWidgetBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerOvertime;

  @NonNull
  public final android.widget.TextView dateEstimated;

  @NonNull
  public final android.widget.TextView dateInput;

  @NonNull
  public final android.widget.TextView timeZoneTerms;

  /**
   * The order of the view parameters must match bindings slots 1 to 4 used by the subclass; three
   * of them are TextViews, so a swap compiles but mixes up the texts.
   */
  protected TimeScheduleOrderWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout containerOvertime,
      android.widget.TextView dateEstimated,
      android.widget.TextView dateInput,
      android.widget.TextView timeZoneTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerOvertime = containerOvertime;
    this.dateEstimated = dateEstimated;
    this.dateInput = dateInput;
    this.timeZoneTerms = timeZoneTerms;
  }

  /**
   * Inflates with the default component. A null root means no parent layout params, and
   * attachToRoot true attaches the tree to root.
   */
  @NonNull
  public static TimeScheduleOrderWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TimeScheduleOrderWidgetBinding>inflateInternal(inflater, R.layout.time_schedule_order_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
