/*
 * Location given as latitude and longitude, with factories that fill an
 * AutoValueConsumerLocationBuilder from a Maps LatLng or from a zzagf message. getLatLng delegates
 * to toLatLng.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.Location;

/** A location. */
public abstract class ConsumerLocation extends Location {

  public abstract double getLatitude();

  public abstract double getLongitude();

  public LatLng toLatLng() {
    throw new NullPointerException();
  }

  @Override
  public final LatLng getLatLng() {
    return toLatLng();
  }

  /**
   * A null latLng throws NullPointerException on the field read. The result carries the same
   * latitude and longitude.
   */
  public static ConsumerLocation fromLatLng(LatLng latLng) {
    ConsumerLocationBuilder builder = new AutoValueConsumerLocationBuilder();
    builder.setLatitude(latLng.latitude);
    builder.setLongitude(latLng.longitude);
    return builder.build();
  }

  public static ConsumerLocation fromProto(zzagf proto) {
    // zzage wraps the message, and its zzb and zzc supply the latitude and the longitude, in that
    // order.
    zzage point2i = new zzage(proto);

    ConsumerLocationBuilder builder = new AutoValueConsumerLocationBuilder();
    builder.setLatitude(point2i.zzb());
    builder.setLongitude(point2i.zzc());

    return builder.build();
  }

  public zzagf toProto() {
    throw new NullPointerException();
  }
}
