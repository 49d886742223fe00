/*
 * An immutable value for a polyline's data: an int type code, a zzyj of LatLng points and a zzyj
 * of traffic speed-reading intervals. ImmutableConsumerPolylineDataBuilder creates it, and equals,
 * hashCode and toString compare and print all three fields through the ConsumerPolylineData
 * getters.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzyj;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;

final class ImmutableConsumerPolylineData extends ConsumerPolylineData {
  private final int polylineType;
  private final zzyj points;
  private final zzyj speedReadingIntervals;

  public ImmutableConsumerPolylineData(
      int polylineType, zzyj points, zzyj speedReadingIntervals, byte[] unused) {
    this.polylineType = polylineType;
    this.points = points;
    this.speedReadingIntervals = speedReadingIntervals;
  }

  @Override
  public zzyj<LatLng> getPoints() {
    return points;
  }

  @Override
  public int getPolylineType() {
    return polylineType;
  }

  @Override
  public zzyj<TrafficData.SpeedReadingInterval> getSpeedReadingIntervals() {
    return speedReadingIntervals;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConsumerPolylineData) {
      ConsumerPolylineData that = (ConsumerPolylineData) o;
      // The two collections are dereferenced without a null check. The builder in this package
      // rejects null for both, so instances it builds always pass here.
      return (this.polylineType == that.getPolylineType()
          && this.points.equals(that.getPoints())
          && this.speedReadingIntervals.equals(that.getSpeedReadingIntervals()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same scheme as the other value classes here: multiply by 1000003, then XOR in each field, in
    // declaration order.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.polylineType;
    h$ *= 1000003;
    h$ ^= this.points.hashCode();
    h$ *= 1000003;
    h$ ^= this.speedReadingIntervals.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ConsumerPolylineData{"
        + "polylineType="
        + polylineType
        + ", "
        + "points="
        + points.toString()
        + ", "
        + "speedReadingIntervals="
        + speedReadingIntervals.toString()
        + "}";
  }
}
