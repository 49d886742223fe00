package com.zalnelin.bluebird.shuttle.ui.bookingshuttle.adapter;

/**
 * Told when a stop of a shuttle route is tapped.
 */
public interface StepperRouteListener {
    void performItemClick();
}
