package com.zalnelin.bluebird.shuttle.ui.scheduleshuttle;

import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.shuttle.model.ScheduleResponse;

/**
 * A route's schedule screen and what its presenter tells it: the rider (whose id the schedules
 * are asked for), the departures of a date, or why they could not be loaded.
 */
public interface ScheduleShuttleContract {
    interface View {
        void onUserAccountLoaded(User user);

        void onScheduleResponse(ScheduleResponse response);

        void showError(String message);
    }
}
