/*
 * Appends each accepted waypoint's path, in accept order, into one builder; getPathToWaypoints
 * builds a list from everything added so far.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class PathToWaypointCollector implements WaypointConsumer {
  public final ImmutableLatLngListBuilder pathToWaypoints = new ImmutableLatLngListBuilder();

  @Override
  public final void accept(final TripWaypointInternalBase waypoint) {
    pathToWaypoints.addAll(waypoint.getPathToWaypoint());
  }

  public final ImmutableLatLngList getPathToWaypoints() {
    return pathToWaypoints.build();
  }
}
