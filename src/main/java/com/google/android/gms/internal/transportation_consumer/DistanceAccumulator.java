/*
 * Sums each accepted waypoint's distance in whole meters, truncating fractions by the int cast.
 * Once any waypoint has no distance, the total becomes null and stays null for every later
 * waypoint.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class DistanceAccumulator implements WaypointConsumer {
  public Integer totalDistance = 0;

  @Override
  public final void accept(TripWaypointInternalBase waypoint) {
    final Distance waypointDistance = waypoint.getDistance();
    final Integer currentDistance = waypointDistance == null ? null : (int) waypointDistance.getMeters();
    if (totalDistance == null || currentDistance == null) {
      totalDistance = null;
      return;
    }
    totalDistance += currentDistance;
  }

  public final Integer getTotalDistance() {
    return totalDistance;
  }
}
