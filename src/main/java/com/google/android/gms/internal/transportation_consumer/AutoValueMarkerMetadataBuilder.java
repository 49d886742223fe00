/*
 * Builds AutoValueMarkerMetadata. Only rotation is required, and setFieldsMask tracks it; latLng
 * may stay null.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;

public final class AutoValueMarkerMetadataBuilder extends MarkerMetadataBuilder {
  public LatLng latLng;
  public float rotation;
  public byte setFieldsMask;

  @Override
  public final MarkerMetadataBuilder setLatLng(LatLng latLng) {
    this.latLng = latLng;
    return this;
  }

  @Override
  public final MarkerMetadataBuilder setRotation(float rotation) {
    this.rotation = rotation;
    this.setFieldsMask = (byte) 1;
    return this;
  }

  @Override
  public final MarkerMetadata2 build() {
    // If setRotation was never called the mask is 0 and build throws "Missing required properties:
    // rotation". A rotation of 0 counts as set once it has passed through setRotation.
    if (setFieldsMask != 1) {
      StringBuilder missing = new StringBuilder();
      if ((setFieldsMask & 1) == 0) {
        missing.append(" rotation");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValueMarkerMetadata(this.latLng, this.rotation, null);
  }
}
