/*
 * Immutable MarkerListMetadata holding a marker kind, a zzyo of locations and optional
 * MarkerOptions. Rotation is not stored and always reads as 0. equals and hashCode come from
 * MarkerListMetadata. toBuilder returns a builder preloaded with these fields so that a changed
 * copy can be built.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

public final class AutoValueMarkerListMetadata extends MarkerListMetadata {
  public final LocationType markerKind;
  public final zzyo locations;
  public final MarkerOptions markerStyleOptions;

  @Override
  public final LocationType getMarkerKind() {
    return markerKind;
  }

  @Override
  public final float getRotation() {
    return 0.0F;
  }

  @Override
  public final zzyo getLocations() {
    return locations;
  }

  @Override
  public final MarkerOptions getMarkerStyleOptions() {
    return markerStyleOptions;
  }

  @Override
  public final String toString() {
    return "MarkerListMetadata{"
        + "markerKind=" + markerKind + ", "
        + "rotation=" + 0.0F + ", "
        + "locations=" + locations + ", "
        + "markerStyleOptions=" + markerStyleOptions
        + "}";
  }

  /**
   * The rotation argument is dropped; AutoValueMarkerListMetadataBuilder.build always passes 0.
   */
  public AutoValueMarkerListMetadata(
      LocationType markerKind,
      float rotation,
      zzyo locations,
      MarkerOptions markerStyleOptions,
      byte[] unused) {
    this.markerKind = markerKind;
    this.locations = locations;
    this.markerStyleOptions = markerStyleOptions;
  }

  @Override
  public final IntermediateDestinationsBuilder toBuilder() {
    return new AutoValueMarkerListMetadataBuilder(this);
  }
}
