/*
 * MarkerMetadata whose type is fixed when it is built and whose location is read from zzb() of the
 * wrapped zzgu on every getLocation call. getLocation returns null when zzb() or its LatLng is
 * null.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.internal.transportation_consumer.zzgo;
import com.google.android.gms.internal.transportation_consumer.zzgu;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.Location;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.MarkerMetadata;

import j$.util.Objects;

/**
 * Marker metadata of a given type whose location is read from a styled marker.
 */
final class StopMarkerMetadata extends MarkerMetadata {

  /**
   * Unboxed by getMarkerType, which throws NullPointerException if the object was built with null.
   */
  final Integer markerType;
  final zzgu tripLocations;

  public StopMarkerMetadata(
      MapController mapController,
      Integer markerType,
      zzgu tripLocations) {
    this.markerType = markerType;
    this.tripLocations = tripLocations;
    // mapController is only checked for null, never stored, and the check runs after both fields
    // are assigned.
    Objects.requireNonNull(mapController);
  }

  @Override
  public Location getLocation() {
    zzgo markerMetadata = tripLocations.zzb();
    if (markerMetadata == null) {
      return null;
    }

    LatLng latLng = markerMetadata.zza();
    // Wraps the LatLng in a new Location on every call.
    return latLng == null ? null : Location.create(latLng);
  }

  @Override
  public int getMarkerType() {
    return markerType;
  }
}
