package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;

/** Computes the path to the waypoint from its route on first access. */
public final class LazyPathTripWaypointInternal extends TripWaypointInternal {
  public LazyPathTripWaypointInternal(
      TerminalLocation terminalLocation,
      String tripId,
      int waypointType,
      LatLngPath routeInternal,
      AbstractDuration duration,
      AbstractTimestamp eta,
      Distance distance,
      TrafficData trafficData) {
    super(terminalLocation, tripId, waypointType, routeInternal, duration, eta, distance, trafficData);
  }

  /**
   * null means the path has not yet been computed. A computed result is never null, so it is
   * decoded at most once per instance.
   */
  public transient volatile ImmutableLatLngList pathToWaypoint;

  /** Returns the path to this waypoint, or an empty list when there is no route. */
  @Override
  public final ImmutableLatLngList getPathToWaypoint() {
    if (pathToWaypoint == null) {
      synchronized (this) {
        if (pathToWaypoint == null) {
          final LatLngPath encodedRoute = getRouteInternal();
          // A waypoint without a route gets an empty path, which collectors can append as nothing.
          pathToWaypoint = encodedRoute == null ? ImmutableLatLngList.empty() : encodedRoute.toLatLngs();
          if (pathToWaypoint == null) {
            throw new NullPointerException("getPathToWaypoint() cannot return null");
          }
        }
      }
    }
    return pathToWaypoint;
  }
}
