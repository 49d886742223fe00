package com.google.android.gms.internal.transportation_consumer;

/**
 * Visitor fed with waypoints in trip order, gathering data across them.
 */
public interface WaypointConsumer {
  /** Ingest some data from the input waypoint. */
  void accept(TripWaypointInternalBase waypoint);
}
