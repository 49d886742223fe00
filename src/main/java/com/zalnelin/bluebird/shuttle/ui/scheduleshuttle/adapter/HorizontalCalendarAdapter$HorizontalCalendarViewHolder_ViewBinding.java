/*
 * Looks up the three date text views of a calendar item by id, assigns them to a
 * HorizontalCalendarViewHolder, and clears them again on unbind. Each lookup is required, so a
 * layout missing one of these ids fails when the holder is created instead of leaving a null
 * field.
 */
package com.zalnelin.bluebird.shuttle.ui.scheduleshuttle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class HorizontalCalendarAdapter$HorizontalCalendarViewHolder_ViewBinding implements Unbinder {
  private HorizontalCalendarAdapter.HorizontalCalendarViewHolder target;

  public HorizontalCalendarAdapter$HorizontalCalendarViewHolder_ViewBinding(HorizontalCalendarAdapter.HorizontalCalendarViewHolder target,
      View source) {
    this.target = target;

    target.tvDateName = Utils.findRequiredViewAsType(source, R.id.tv_date_name, "field 'tvDateName'", TextView.class);
    target.tvDateNumber = Utils.findRequiredViewAsType(source, R.id.tv_date_number, "field 'tvDateNumber'", TextView.class);
    target.tvMonthName = Utils.findRequiredViewAsType(source, R.id.tv_month_name, "field 'tvMonthName'", TextView.class);
  }

  @Override
  public void unbind() {
    HorizontalCalendarAdapter.HorizontalCalendarViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateName = null;
    target.tvDateNumber = null;
    target.tvMonthName = null;
  }
}
