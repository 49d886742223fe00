/*
 * Immutable waypoint value holding eight properties set once by the constructor and returned by
 * final getters. equals accepts any TripWaypointInternalBase and compares through its getters, so
 * it can match other implementations of that type. hashCode mixes the same eight values in the
 * same order, keeping it consistent with equals. toBuilder copies every value into a
 * TripWaypointInternalBuilder, which is how modified copies are made.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;

public abstract class TripWaypointInternal extends TripWaypointInternalBase {
  public final TerminalLocation terminalLocation;
  public final String tripId;
  public final int waypointType;
  public final LatLngPath routeInternal;
  public final AbstractDuration duration;
  public final AbstractTimestamp eta;
  public final Distance distance;
  public final TrafficData trafficData;

  /**
   * No checks here; the builder's build is where a terminal location, trip id and waypoint type
   * are required.
   */
  public TripWaypointInternal(
      final TerminalLocation terminalLocation,
      final String tripId,
      final int waypointType,
      final LatLngPath routeInternal,
      final AbstractDuration duration,
      final AbstractTimestamp eta,
      final Distance distance,
      final TrafficData trafficData) {
    this.terminalLocation = terminalLocation;
    this.tripId = tripId;
    this.waypointType = waypointType;
    this.routeInternal = routeInternal;
    this.duration = duration;
    this.eta = eta;
    this.distance = distance;
    this.trafficData = trafficData;
  }

  @Override
  public final TerminalLocation getTerminalLocation() {
    return terminalLocation;
  }

  @Override
  public final TrafficData getTrafficData() {
    return trafficData;
  }

  @Override
  public final String getTripId() {
    return tripId;
  }

  @Override
  public final int getWaypointType() {
    return waypointType;
  }

  @Override
  public final LatLngPath getRouteInternal() {
    return routeInternal;
  }

  @Override
  public final AbstractDuration getDuration() {
    return duration;
  }

  @Override
  public final AbstractTimestamp getEta() {
    return eta;
  }

  @Override
  public final Distance getDistance() {
    return distance;
  }

  @Override
  public final TripWaypointInternalBuilderBase toBuilder() {
    // The copying builder marks the waypoint type as set, so its build succeeds without calling
    // setWaypointType again.
    return new TripWaypointInternalBuilder(this);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof TripWaypointInternalBase) {
      TripWaypointInternalBase that = (TripWaypointInternalBase) obj;
      // Terminal location and trip id are compared without null checks, relying on the builder
      // requiring both. The other fields match when both are null or when they are equal.
      return this.getTerminalLocation().equals(that.getTerminalLocation())
          && this.getTripId().equals(that.getTripId())
          && this.getWaypointType() == that.getWaypointType()
          && (this.getRouteInternal() == null
              ? that.getRouteInternal() == null
              : this.getRouteInternal().equals(that.getRouteInternal()))
          && (this.getDuration() == null
              ? that.getDuration() == null
              : this.getDuration().equals(that.getDuration()))
          && (this.getEta() == null ? that.getEta() == null : this.getEta().equals(that.getEta()))
          && (this.getDistance() == null
              ? that.getDistance() == null
              : this.getDistance().equals(that.getDistance()))
          && (this.getTrafficData() == null
              ? that.getTrafficData() == null
              : this.getTrafficData().equals(that.getTrafficData()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // For each field, multiplies by 1000003 and then XORs in the field's hash, or 0 for null; int
    // overflow wraps silently. The waypoint type is mixed in as its raw int value.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.getTerminalLocation().hashCode();
    h$ *= 1000003;
    h$ ^= this.getTripId().hashCode();
    h$ *= 1000003;
    h$ ^= this.getWaypointType();
    h$ *= 1000003;
    h$ ^= (this.getRouteInternal() == null) ? 0 : this.getRouteInternal().hashCode();
    h$ *= 1000003;
    h$ ^= (this.getDuration() == null) ? 0 : this.getDuration().hashCode();
    h$ *= 1000003;
    h$ ^= (this.getEta() == null) ? 0 : this.getEta().hashCode();
    h$ *= 1000003;
    h$ ^= (this.getDistance() == null) ? 0 : this.getDistance().hashCode();
    h$ *= 1000003;
    h$ ^= (this.getTrafficData() == null) ? 0 : this.getTrafficData().hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    // The eta property is printed with the label "ETA".
    return "TripWaypointInternal{"
        + "terminalLocation="
        + getTerminalLocation()
        + ", "
        + "tripId="
        + getTripId()
        + ", "
        + "waypointType="
        + getWaypointType()
        + ", "
        + "routeInternal="
        + getRouteInternal()
        + ", "
        + "duration="
        + getDuration()
        + ", "
        + "ETA="
        + getEta()
        + ", "
        + "distance="
        + getDistance()
        + ", "
        + "trafficData="
        + getTrafficData()
        + "}";
  }
}
