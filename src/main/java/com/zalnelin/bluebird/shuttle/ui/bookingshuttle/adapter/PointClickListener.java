package com.zalnelin.bluebird.shuttle.ui.bookingshuttle.adapter;

import com.zalnelin.bluebird.shuttle.model.ShuttleRoute;

/**
 * Told whether the chosen pickup and destination make up a route, and which.
 */
public interface PointClickListener {
    void onRouteSelected(ShuttleRoute route);

    void onNoRouteSelected();
}
