/*
 * Builds AutoValuePolylineMetadata. Kind, points and speed intervals are required and are checked
 * for null rather than tracked in a bit mask; traffic style and polyline options are optional. The
 * list setters pass their input through zzyj.zzp before storing it. The copy constructor takes
 * every field from an existing PolylineMetadata through its getters, so toBuilder followed by
 * build carries all five values over unless a setter changes one.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

import java.util.List;

public final class AutoValuePolylineMetadataBuilder extends PolylineMetadataBuilder {
  public RouteType polylineKind;
  public zzyj latLngs;
  public zzyj speedReadingIntervals;
  public TrafficStyle trafficStyle;
  public PolylineOptions polylineStyleOptions;

  @Override
  public final PolylineMetadataBuilder setPolylineKind(RouteType polylineKind) {
    // A null kind fails at once with NullPointerException instead of showing up as an unset
    // property in build.
    if (polylineKind == null) {
      throw new NullPointerException("Null polylineKind");
    }
    this.polylineKind = polylineKind;
    return this;
  }

  @Override
  public final PolylineMetadataBuilder setLatLngs(List latLngs) {
    this.latLngs = zzyj.zzp(latLngs);
    return this;
  }

  @Override
  public final PolylineMetadataBuilder setSpeedReadingIntervals(List speedReadingIntervals) {
    this.speedReadingIntervals = zzyj.zzp(speedReadingIntervals);
    return this;
  }


  @Override
  public final PolylineMetadataBuilder setTrafficStyle(TrafficStyle trafficStyle) {
    this.trafficStyle = trafficStyle;
    return this;
  }

  @Override
  public final PolylineMetadataBuilder setPolylineStyleOptions(PolylineOptions polylineStyleOptions) {
    this.polylineStyleOptions = polylineStyleOptions;
    return this;
  }

  @Override
  public final PolylineMetadata build() {
    // The message names every unset field in order; for example, calling only setPolylineKind
    // gives "Missing required properties: latLngs speedReadingIntervals".
    if (this.polylineKind == null
         || this.latLngs == null
         || this.speedReadingIntervals == null) {
      StringBuilder missing = new StringBuilder();
      if (this.polylineKind == null) {
        missing.append(" polylineKind");
      }
      if (this.latLngs == null) {
        missing.append(" latLngs");
      }
      if (this.speedReadingIntervals == null) {
        missing.append(" speedReadingIntervals");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValuePolylineMetadata(
        this.polylineKind,
        this.latLngs,
        this.speedReadingIntervals,
        this.trafficStyle,
        this.polylineStyleOptions,
        null);
  }

  public AutoValuePolylineMetadataBuilder() {}

  /**
   * If the source's required getters return null, the resulting builder throws in build until
   * those fields are set.
   */
  public AutoValuePolylineMetadataBuilder(PolylineMetadata source) {
    this.polylineKind = source.getPolylineKind();
    this.latLngs = source.getLatLngs();
    this.speedReadingIntervals = source.getSpeedReadingIntervals();
    this.trafficStyle = source.getTrafficStyle();
    this.polylineStyleOptions = source.getPolylineStyleOptions();
  }
}
