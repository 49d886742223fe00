package com.zalnelin.bluebird.shuttle.ui.bookingshuttle.adapter;

import com.zalnelin.bluebird.shuttle.model.BookingStopPoint;

/**
 * Told when a stop is picked from the list, or when its tag asks to show the stop on a map.
 */
public interface PointLocationListener {
    void onPointSelected(BookingStopPoint point);

    void showMapLocation(double latitude, double longitude, String name);
}
