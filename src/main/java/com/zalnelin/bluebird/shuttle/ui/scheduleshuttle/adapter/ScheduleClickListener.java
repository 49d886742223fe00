package com.zalnelin.bluebird.shuttle.ui.scheduleshuttle.adapter;

import com.zalnelin.bluebird.shuttle.model.ShuttleSchedule;

/**
 * Told the departure the rider tapped.
 */
public interface ScheduleClickListener {
    void onScheduleClick(ShuttleSchedule schedule);
}
