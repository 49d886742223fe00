/*
 * Collects the three required properties of a ConsumerPolylineData and builds an
 * ImmutableConsumerPolylineData. build succeeds only after setPolylineType has been called and
 * both collections have been given. Otherwise it lists every missing property in one
 * IllegalStateException.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzyj;

final class ImmutableConsumerPolylineDataBuilder extends PolylineDataBuilder {
  private int polylineType;
  private zzyj points;
  private zzyj speedReadingIntervals;
  // 1 once polylineType has been set.
  private byte setFlags;

  public ImmutableConsumerPolylineDataBuilder() {}

  @Override
  public PolylineDataBuilder setPoints(zzyj points) {
    // Rejects null at once, so a null can reach build only when this setter was never called.
    if (points == null) {
      throw new NullPointerException("Null points");
    }
    this.points = points;
    return this;
  }

  @Override
  public PolylineDataBuilder setSpeedReadingIntervals(zzyj speedReadingIntervals) {
    if (speedReadingIntervals == null) {
      throw new NullPointerException("Null speedReadingIntervals");
    }
    this.speedReadingIntervals = speedReadingIntervals;
    return this;
  }

  @Override
  public ConsumerPolylineData build() {
    // The fast path needs all three properties. Any gap falls through to the code below, which
    // names what is missing.
    if (setFlags == 1) {
      zzyj points = this.points;
      if (points != null) {
        zzyj speedReadingIntervals = this.speedReadingIntervals;
        if (speedReadingIntervals != null) {
          return new ImmutableConsumerPolylineData(polylineType, points, speedReadingIntervals, null);
        }
      }
    }
    StringBuilder missing = new StringBuilder();
    // For example, if only setPoints was called, the message reads "Missing required properties:
    // polylineType speedReadingIntervals".
    if (setFlags == 0) {
      missing.append(" polylineType");
    }
    if (this.points == null) {
      missing.append(" points");
    }
    if (this.speedReadingIntervals == null) {
      missing.append(" speedReadingIntervals");
    }
    throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
  }

  @Override
  public PolylineDataBuilder setPolylineType(int polylineType) {
    this.polylineType = polylineType;
    // The flag is needed because an int field cannot show whether it was set: 0 is a valid type.
    setFlags = 1;
    return this;
  }
}
