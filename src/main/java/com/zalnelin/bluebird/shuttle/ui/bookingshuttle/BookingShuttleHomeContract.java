package com.zalnelin.bluebird.shuttle.ui.bookingshuttle;

import com.zalnelin.bluebird.shuttle.model.BookingStopPoint;
import com.zalnelin.bluebird.shuttle.model.ShuttleRoute;

import java.util.List;

/**
 * The shuttle home and what its presenter tells it: the stops a shuttle picks up at, the stops it
 * goes to from the chosen pickup, the routes between the chosen stops, or why one of them could
 * not be loaded.
 */
public interface BookingShuttleHomeContract {
    interface View {
        void onPickupPointsLoaded(List<BookingStopPoint> points);

        void onDestinationPointsLoaded(List<BookingStopPoint> points);

        void onRoutesLoaded(List<ShuttleRoute> routes);

        void showError(String message);
    }
}
