/*
 * Binds ScheduleShuttleActivity's package-visible view fields to views in the inflated layout
 * after the base binding has run. The constructor looks up each id with
 * Utils.findRequiredViewAsType, which throws an exception naming the field when a view is missing
 * or of the wrong type, so the layout must contain all seven ids. unbind nulls the same fields,
 * throws IllegalStateException on a second call, and then lets the base class clear its own
 * bindings.
 */
package com.zalnelin.bluebird.shuttle.ui.scheduleshuttle;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;
import com.zalnelin.bluebird.customview.CustomRecyclerView;

public class ScheduleShuttleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; a null value marks the bindings as already released.
   */
  private ScheduleShuttleActivity target;

  public ScheduleShuttleActivity_ViewBinding(ScheduleShuttleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.btnShowCalendar =
        Utils.findRequiredViewAsType(source, R.id.btn_pick_date_from_calendar, "field 'btnShowCalendar'", RelativeLayout.class);
    target.rvHorizontalCalendar = Utils.findRequiredViewAsType(source, R.id.rv_horizontal_calendar, "field 'rvHorizontalCalendar'",
        CustomRecyclerView.class);
    target.rvSchedule =
        Utils.findRequiredViewAsType(source, R.id.rv_schedule, "field 'rvSchedule'", CustomRecyclerView.class);
    target.scheduleLoading =
        Utils.findRequiredViewAsType(source, R.id.schedule_loading_layout, "field 'scheduleLoading'", RelativeLayout.class);
    target.tvDestinationName =
        Utils.findRequiredViewAsType(source, R.id.tv_destination_point, "field 'tvDestinationName'", TextView.class);
    target.tvErrorSchedule =
        Utils.findRequiredViewAsType(source, R.id.tv_error_schedule, "field 'tvErrorSchedule'", TextView.class);
    target.tvPickupName = Utils.findRequiredViewAsType(source, R.id.tv_pickup_point, "field 'tvPickupName'", TextView.class);
  }

  @Override public void unbind() {
    ScheduleShuttleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnShowCalendar = null;
    target.rvHorizontalCalendar = null;
    target.rvSchedule = null;
    target.scheduleLoading = null;
    target.tvDestinationName = null;
    target.tvErrorSchedule = null;
    target.tvPickupName = null;

    super.unbind();
  }
}
