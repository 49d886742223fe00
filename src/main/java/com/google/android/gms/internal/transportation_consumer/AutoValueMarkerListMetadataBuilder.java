/*
 * Builds AutoValueMarkerListMetadata, where markerKind, rotation and locations are required and
 * style options are optional. Rotation has no stored value: setFieldsMask only records that
 * setRotation was called, and the built object always gets 0. The copy constructor marks rotation
 * as set, so a builder from toBuilder can be built again unchanged.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Set;

public final class AutoValueMarkerListMetadataBuilder extends IntermediateDestinationsBuilder {
  public LocationType markerKind;
  public zzyo locations;
  public MarkerOptions markerStyleOptions;
  public byte setFieldsMask;

  @Override
  public final IntermediateDestinationsBuilder setMarkerKind(LocationType markerKind) {
    // A null kind fails here with NullPointerException, not later in build.
    if (markerKind == null) {
      throw new NullPointerException("Null markerKind");
    }
    this.markerKind = markerKind;
    return this;
  }

  @Override
  public final IntermediateDestinationsBuilder setRotation(float rotation) {
    // Only marks the rotation as set; the rotation is always 0.
    this.setFieldsMask = (byte) 1;
    return this;
  }

  @Override
  public final IntermediateDestinationsBuilder setLocations(Set locations) {
    this.locations = zzyo.zzp(locations);
    return this;
  }

  @Override
  public final IntermediateDestinationsBuilder setMarkerStyleOptions(MarkerOptions markerStyleOptions) {
    this.markerStyleOptions = markerStyleOptions;
    return this;
  }

  @Override
  public final MarkerListMetadata build() {
    // This is the fast path when all three requirements hold. Otherwise the message lists every
    // unmet one in order; for example, a fresh builder with only setRotation called yields
    // "Missing required properties: markerKind locations".
    if (this.setFieldsMask == 1
         && this.markerKind != null
         && this.locations != null) {
      return new AutoValueMarkerListMetadata(
          this.markerKind,
          0.0F,
          this.locations,
          this.markerStyleOptions,
          null);
    }
    StringBuilder missing = new StringBuilder();
    if (this.markerKind == null) {
      missing.append(" markerKind");
    }
    if ((this.setFieldsMask & 1) == 0) {
      missing.append(" rotation");
    }
    if (this.locations == null) {
      missing.append(" locations");
    }
    throw new IllegalStateException("Missing required properties:" + missing);
  }

  public AutoValueMarkerListMetadataBuilder() {}

  public AutoValueMarkerListMetadataBuilder(MarkerListMetadata source) {
    this.markerKind = source.getMarkerKind();
    this.locations = source.getLocations();
    this.markerStyleOptions = source.getMarkerStyleOptions();
    this.setFieldsMask = (byte) 1;
  }

}
