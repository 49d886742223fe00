/*
 * Wraps a TripInfoInternal so that several derived getters compute their result at most once per
 * instance, using double-checked locking on this with volatile fields. Getters whose result must
 * not be null use a null field to mean "not computed yet" and throw NullPointerException if the
 * computed value is null. Getters whose result may legitimately be null pair the value with a
 * boolean flag, so a null result is also computed only once. getRemainingWaypointInternals is
 * built from getRemainingWaypointsList, so both share one copy of the remaining waypoints. The
 * cache fields are transient, so Java serialization leaves them out and they start empty again
 * after deserialization.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.Route;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripName;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;

import java.util.List;

public final class MemoizedTripWaypoint extends TripInfoInternal {

  public MemoizedTripWaypoint(
      String tripName,
      int tripStatus,
      int latestTripStatus,
      int nextWaypointType,
      int latestVehicleWaypointType,
      TerminalLocation pickup,
      Long pickupTimeMs,
      TerminalLocation dropoff,
      Long dropoffTimeMs,
      List remainingWaypoints,
      String vehicle,
      Integer remainingEncodedPolylineVersion,
      Integer remainingTimeCalculationVersion,
      VersionStamp projectedWaypoints,
      VersionStamp encodedPolylineVersion,
      LatLngPath pathToNextWaypoint,
      Distance pathToNextWaypointRemaingingDistanceMeters,
      VersionStamp remainingDistanceVersion,
      TripWaypoint currentTripWaypoint,
      TrafficData tripTrafficData,
      VersionStamp currentVersion,
      VersionStamp trafficDataVersion,
      ImmutableLatLngList encodedPolylineBytes,
      VersionStamp tripRouteVersion,
      VehicleLocationModel vehicleLocationModel,
      AbstractDuration remainingRouteTime) {
    // Arguments are forwarded to the superclass unchanged and in the same order; every cache below
    // starts empty.
    super(
        tripName,
        tripStatus,
        latestTripStatus,
        nextWaypointType,
        latestVehicleWaypointType,
        pickup,
        pickupTimeMs,
        dropoff,
        dropoffTimeMs,
        remainingWaypoints,
        vehicle,
        remainingEncodedPolylineVersion,
        remainingTimeCalculationVersion,
        projectedWaypoints,
        encodedPolylineVersion,
        pathToNextWaypoint,
        pathToNextWaypointRemaingingDistanceMeters,
        remainingDistanceVersion,
        currentTripWaypoint,
        tripTrafficData,
        currentVersion,
        trafficDataVersion,
        encodedPolylineBytes,
        tripRouteVersion,
        vehicleLocationModel,
        remainingRouteTime);
  }

  /**
   * Null here means the active route has not been computed yet.
   */
  public transient volatile Route activeRoute;

  @Override
  public final Route getTripActiveRoute() {
    // The unlocked first read lets callers skip the lock once the value is set; volatile makes the
    // fully built value visible to other threads.
    if (activeRoute == null) {
      synchronized (this) {
        // The second check inside the lock stops two threads that both saw null from each calling
        // the superclass.
        if (activeRoute == null) {
          activeRoute = super.getTripActiveRoute();
          // On a null result the field stays null, so each later call runs the superclass again
          // and throws again.
          if (activeRoute == null) {
            throw new NullPointerException("getTripActiveRoute() cannot return null");
          }
        }
      }
    }
    return activeRoute;
  }

  public transient volatile TrafficData activeRouteTraffic;
  /**
   * The flag is needed because the superclass may return null traffic; without it a null result
   * would be recomputed on every call.
   */
  public transient volatile boolean activeRouteTrafficCached;

  @Override
  public final TrafficData getTripActiveRouteTraffic() {
    if (!activeRouteTrafficCached) {
      synchronized (this) {
        if (!activeRouteTrafficCached) {
          activeRouteTraffic = super.getTripActiveRouteTraffic();
          // The flag is written after the value, and both are volatile, so a thread that reads
          // true also sees the stored value.
          activeRouteTrafficCached = true;
        }
      }
    }
    return activeRouteTraffic;
  }

  public transient volatile Route remainingRoute;

  @Override
  public final Route getTripRemainingRoute() {
    if (remainingRoute == null) {
      synchronized (this) {
        if (remainingRoute == null) {
          remainingRoute = super.getTripRemainingRoute();
          // Same rule as the active route: a null result is never cached and throws on every call.
          if (remainingRoute == null) {
            throw new NullPointerException("getTripRemainingRoute() cannot return null");
          }
        }
      }
    }
    return remainingRoute;
  }

  public transient volatile Integer remainingRouteDistanceMeters;
  public transient volatile boolean remainingRouteDistanceMetersCached;

  @Override
  public final Integer getTripRemainingRouteDistanceMeters() {
    if (!remainingRouteDistanceMetersCached) {
      synchronized (this) {
        if (!remainingRouteDistanceMetersCached) {
          // The flag caches a null distance as well as a number.
          remainingRouteDistanceMeters = super.getTripRemainingRouteDistanceMeters();
          remainingRouteDistanceMetersCached = true;
        }
      }
    }
    return remainingRouteDistanceMeters;
  }

  public transient volatile TrafficData remainingRouteTraffic;
  public transient volatile boolean remainingRouteTrafficCached;

  @Override
  public final TrafficData getTripRemainingRouteTraffic() {
    if (!remainingRouteTrafficCached) {
      synchronized (this) {
        if (!remainingRouteTrafficCached) {
          // Same flag pattern as the active route traffic, so a null result is cached too.
          remainingRouteTraffic = super.getTripRemainingRouteTraffic();
          remainingRouteTrafficCached = true;
        }
      }
    }
    return remainingRouteTraffic;
  }

  public transient volatile ImmutableLatLngList remainingWaypoints2;
  public transient volatile boolean remainingWaypointsCached;

  @Override
  public final ImmutableLatLngList getRemainingWaypointsList() {
    // A null waypoint list from getRemainingWaypoints is cached as null, not as an empty list.
    if (!remainingWaypointsCached) {
      synchronized (this) {
        if (!remainingWaypointsCached) {
          List tripWaypoints = getRemainingWaypoints();
          ImmutableLatLngList list =
                  tripWaypoints == null ? null : ImmutableLatLngList.copyOf(tripWaypoints);
          remainingWaypoints2 = list;
          remainingWaypointsCached = true;
        }
      }
    }
    return remainingWaypoints2;
  }

  public transient volatile ImmutableLatLngList remainingWaypointInternals;

  @Override
  public final ImmutableLatLngList getRemainingWaypointInternals() {
    if (remainingWaypointInternals == null) {
      synchronized (this) {
        if (remainingWaypointInternals == null) {
          // Reads the cached copy, so the remaining waypoints are copied at most once even though
          // both getters use them.
          final ImmutableLatLngList tripWaypoints = getRemainingWaypointsList();
          final ImmutableLatLngList internals;
          // A null or empty list yields ImmutableLatLngList.empty(). Otherwise each element is
          // cast, and an element of any other type throws ClassCastException before anything is
          // cached, so the next call tries again.
          if (tripWaypoints != null && !tripWaypoints.isEmpty()) {
            final ImmutableLatLngListBuilder internalsBuilder = new ImmutableLatLngListBuilder();
            final int size = tripWaypoints.size();
            for (int i = 0; i < size; i++) {
              // The remaining waypoints are internal waypoint instances.
              internalsBuilder.add((TripWaypointInternalBase) tripWaypoints.get(i));
            }
            internals = internalsBuilder.build();
          } else {
            internals = ImmutableLatLngList.empty();
          }
          remainingWaypointInternals = internals;
          if (remainingWaypointInternals == null) {
            throw new NullPointerException("getRemainingWaypointInternals() cannot return null");
          }
        }
      }
    }
    return remainingWaypointInternals;
  }

  public transient volatile Distance routeInternal;
  public transient volatile boolean routeInternalCached;

  @Override
  public final Distance getRouteInternal() {
    if (!routeInternalCached) {
      synchronized (this) {
        if (!routeInternalCached) {
          routeInternal = super.getRouteInternal();
          routeInternalCached = true;
        }
      }
    }
    return routeInternal;
  }

  public transient volatile String tripIdCached;

  @Override
  public final String getTripId() {
    if (tripIdCached == null) {
      synchronized (this) {
        if (tripIdCached == null) {
          // The trip id is not stored; it is parsed from the trip name through TripName.create on
          // first access.
          tripIdCached = TripName.create(getTripName()).getTripId();
          if (tripIdCached == null) {
            throw new NullPointerException("getTripId() cannot return null");
          }
        }
      }
    }
    return tripIdCached;
  }
}
