/*
 * Immutable MarkerMetadata2 value pairing a LatLng, which may be null, with a rotation. Instances
 * are built by AutoValueMarkerMetadataBuilder. equals accepts any MarkerMetadata2 and compares it
 * through its getters, and hashCode folds in the same two fields.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;

public final class AutoValueMarkerMetadata extends MarkerMetadata2 {
  public final LatLng latLng;
  public final float rotation;

  @Override
  public final LatLng getLatLng() {
    return latLng;
  }

  @Override
  public final float getRotation() {
    return rotation;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MarkerMetadata2) {
      MarkerMetadata2 that = (MarkerMetadata2) o;
      // Rotations are compared by their float bit patterns, so NaN equals NaN while 0.0 and -0.0
      // are unequal. This keeps equals in step with hashCode.
      return ((this.latLng == null) ? (that.getLatLng() == null) : this.latLng.equals(that.getLatLng()))
           && (Float.floatToIntBits(this.rotation) == Float.floatToIntBits(that.getRotation()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= ((latLng == null) ? 0 : latLng.hashCode());
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(this.rotation);
    return h$;
  }

  @Override
  public final String toString() {
    return "MarkerMetadata{"
        + "latLng=" + latLng + ", "
        + "rotation=" + rotation
        + "}";
  }

  public AutoValueMarkerMetadata(
      LatLng latLng,
      float rotation,
      byte[] unused) {
    this.latLng = latLng;
    this.rotation = rotation;
  }

}
