/*
 * Mutable builder for waypoint values. The copying constructor reads every getter of a source
 * waypoint, and the setters return this for chaining. build returns a LazyPathTripWaypointInternal
 * once terminal location, trip id and waypoint type are present. Otherwise it throws
 * IllegalStateException naming each missing property.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;

public final class TripWaypointInternalBuilder extends TripWaypointInternalBuilderBase {
  public TerminalLocation terminalLocation;
  public String tripId;
  public int waypointType;
  /**
   * Bit 0x1 records that the waypoint type was set; an int has no null to mark absence.
   */
  public byte buildFlags;
  public LatLngPath routeInternal;
  public AbstractDuration duration;
  public AbstractTimestamp eta;
  public Distance distance;
  public TrafficData trafficData;

  public TripWaypointInternalBuilder(final TripWaypointInternalBase source) {
    terminalLocation = source.getTerminalLocation();
    tripId = source.getTripId();
    waypointType = source.getWaypointType();
    routeInternal = source.getRouteInternal();
    duration = source.getDuration();
    eta = source.getEta();
    distance = source.getDistance();
    trafficData = source.getTrafficData();
    // Marks the waypoint type as set because it was copied from the source.
    buildFlags = 0x1;
  }

  /**
   * Leaves every property unset, so build fails until the three required ones are supplied.
   */
  public TripWaypointInternalBuilder() {}

  @Override
  public final TripWaypointInternalBuilderBase setTerminalLocation(final TerminalLocation terminalLocation) {
    // Null is accepted here and is only reported when build is called.
    this.terminalLocation = terminalLocation;
    return this;
  }

  @Override
  public final TripWaypointInternalBuilderBase setTripId(final String tripId) {
    // Unlike the terminal location, a null trip id is rejected at once rather than at build time.
    if (tripId == null) {
      throw new NullPointerException("Null tripId");
    }
    this.tripId = tripId;
    return this;
  }

  @Override
  public final TripWaypointInternalBuilderBase setWaypointType(final int waypointType) {
    this.waypointType = waypointType;
    buildFlags |= 0x1;
    return this;
  }

  @Override
  public final TripWaypointInternalBuilderBase setRouteInternal(final LatLngPath routeInternal) {
    this.routeInternal = routeInternal;
    return this;
  }

  @Override
  public final TripWaypointInternalBuilderBase setDuration(final AbstractDuration duration) {
    this.duration = duration;
    return this;
  }

  @Override
  public final TripWaypointInternalBuilderBase setEta(final AbstractTimestamp eta) {
    this.eta = eta;
    return this;
  }

  @Override
  public final TripWaypointInternalBuilderBase setDistance(final Distance distance) {
    this.distance = distance;
    return this;
  }

  @Override
  public final TripWaypointInternalBuilderBase setTrafficData(final TrafficData trafficData) {
    this.trafficData = trafficData;
    return this;
  }

  @Override
  public final TripWaypointInternalBase build() {
    // All three requirements must hold; buildFlags can only ever be 0 or 0x1 here.
    if (buildFlags == 0x1 && terminalLocation != null && tripId != null) {
      return new LazyPathTripWaypointInternal(
          terminalLocation,
          tripId,
          waypointType,
          routeInternal,
          duration,
          eta,
          distance,
          trafficData);
    }
    // Example: a no-argument builder given only a trip id throws "Missing required properties:
    // terminalLocation waypointType".
    final StringBuilder missingPropertiesBuilder = new StringBuilder();
    if (terminalLocation == null) {
      missingPropertiesBuilder.append(" terminalLocation");
    }
    if (tripId == null) {
      missingPropertiesBuilder.append(" tripId");
    }
    if ((buildFlags & 0x1) == 0) {
      missingPropertiesBuilder.append(" waypointType");
    }
    throw new IllegalStateException(
        "Missing required properties:" + missingPropertiesBuilder.toString());
  }
}
