/*
 * Stand-in for the Maps transportation consumer SDK's public API (not served; the trip data comes
 * from Fleet Engine, a server that commands vehicles, so it is not rebuilt). Only what the app calls.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.VehicleLocation;

import java.util.List;

/** Trip updates; each method does nothing unless overridden. */
public interface TripModelCallback {
  default void onTripUpdated(TripInfo tripInfo) {}

  default void onTripStatusUpdated(TripInfo tripInfo, int status) {}

  default void onTripRemainingWaypointsUpdated(TripInfo tripInfo, List<TripWaypoint> waypointList) {}

  default void onTripActiveRouteRemainingDistanceUpdated(TripInfo tripInfo, Integer distanceMeters) {}

  default void onTripETAToNextWaypointUpdated(TripInfo tripInfo, Long etaMillis) {}

  default void onTripVehicleLocationUpdated(TripInfo tripInfo, VehicleLocation location) {}
}
