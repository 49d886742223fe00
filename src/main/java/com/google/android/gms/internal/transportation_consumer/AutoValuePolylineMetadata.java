/*
 * Immutable PolylineMetadata holding a route kind, the polyline points, speed reading intervals,
 * an optional TrafficStyle and optional PolylineOptions. AutoValuePolylineMetadataBuilder.build
 * rejects a null kind, null points or null intervals, so built instances have all three, while the
 * last two may be null. toString prints every field. toBuilder returns a builder seeded with all
 * five fields so that a changed copy can be built.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

public final class AutoValuePolylineMetadata extends PolylineMetadata {
  public final RouteType polylineKind;
  public final zzyj latLngs;
  public final zzyj speedReadingIntervals;
  public final TrafficStyle trafficStyle;
  public final PolylineOptions polylineStyleOptions;

  @Override
  public final RouteType getPolylineKind() {
    return polylineKind;
  }

  @Override
  public final zzyj getLatLngs() {
    return latLngs;
  }

  @Override
  public final zzyj getSpeedReadingIntervals() {
    return speedReadingIntervals;
  }

  @Override
  public final TrafficStyle getTrafficStyle() {
    return trafficStyle;
  }

  @Override
  public final PolylineOptions getPolylineStyleOptions() {
    return polylineStyleOptions;
  }

  @Override
  public final String toString() {
    return "PolylineMetadata{"
        + "polylineKind=" + polylineKind + ", "
        + "latLngs=" + latLngs + ", "
        + "speedReadingIntervals=" + speedReadingIntervals + ", "
        + "trafficStyle=" + trafficStyle + ", "
        + "polylineStyleOptions=" + polylineStyleOptions
        + "}";
  }

  /**
   * Fields are stored as given, with no checks here, so a caller other than the builder can pass
   * nulls.
   */
  public AutoValuePolylineMetadata(
      RouteType polylineKind,
      zzyj latLngs,
      zzyj speedReadingIntervals,
      TrafficStyle trafficStyle,
      PolylineOptions polylineStyleOptions,
      byte[] unused) {
    this.polylineKind = polylineKind;
    this.latLngs = latLngs;
    this.speedReadingIntervals = speedReadingIntervals;
    this.trafficStyle = trafficStyle;
    this.polylineStyleOptions = polylineStyleOptions;
  }

  @Override
  public final PolylineMetadataBuilder toBuilder() {
    return new AutoValuePolylineMetadataBuilder(this);
  }
}
