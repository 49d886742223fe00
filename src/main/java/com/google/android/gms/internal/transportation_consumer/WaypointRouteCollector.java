/*
 * Rebuilds each accepted waypoint with an ETA equal to a fixed base time plus the running total of
 * leg durations. The base time is the given ETA minus the given starting duration. For example,
 * ETA 100 and duration 10 give base 90, and legs of 5 and 3 give ETAs 105 and 108.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class WaypointRouteCollector implements WaypointConsumer {
  public final ImmutableLatLngListBuilder waypoints = new ImmutableLatLngListBuilder();
  public boolean finished = false;
  public final AbstractTimestamp pathFactory;

  public AbstractDuration currentRoute;

  public WaypointRouteCollector(final AbstractTimestamp eta, final AbstractDuration route) {
    this.pathFactory = eta.minus(route);
    this.currentRoute = route;
  }

  @Override
  public final void accept(TripWaypointInternalBase waypoint) {
    final TripWaypointInternalBuilderBase builder = waypoint.toBuilder();
    AbstractDuration leg = waypoint.getDuration();
    // Once a waypoint has no duration, it and every later waypoint keep their own ETA.
    if (!finished && leg != null) {
      currentRoute = currentRoute.plus(leg);
      builder.setEta(pathFactory.plus(currentRoute));
    } else {
      finished = true;
    }
    waypoints.add(builder.build());
  }

  public final ImmutableLatLngList getWaypoints() {
    return waypoints.build();
  }
}
