/*
 * Immutable StyledMarkerMetadata combining a marker kind, a MarkerMetadata2 with position and
 * rotation, and optional MarkerOptions for styling. AutoValueStyledMarkerMetadataBuilder demands
 * only the kind, so markerMetadata and the options may be null. toBuilder returns a builder seeded
 * with all three fields for making a changed copy.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

public final class AutoValueStyledMarkerMetadata extends StyledMarkerMetadata {
  public final LocationType markerKind;
  public final MarkerMetadata2 markerMetadata;
  public final MarkerOptions markerStyleOptions;

  @Override
  public final LocationType getMarkerKind() {
    return markerKind;
  }

  @Override
  public final MarkerMetadata2 getMarkerMetadata() {
    return markerMetadata;
  }

  @Override
  public final MarkerOptions getMarkerStyleOptions() {
    return markerStyleOptions;
  }

  @Override
  public final String toString() {
    return "StyledMarkerMetadata{"
        + "markerKind=" + markerKind + ", "
        + "markerMetadata=" + markerMetadata + ", "
        + "markerStyleOptions=" + markerStyleOptions
        + "}";
  }

  /**
   * Fields are stored as given, without checks.
   */
  public AutoValueStyledMarkerMetadata(
      LocationType markerKind,
      MarkerMetadata2 markerMetadata,
      MarkerOptions markerStyleOptions,
      byte[] unused) {
    this.markerKind = markerKind;
    this.markerMetadata = markerMetadata;
    this.markerStyleOptions = markerStyleOptions;
  }

  @Override
  public final StyledMarkerMetadataBuilder toBuilder() {
    return new AutoValueStyledMarkerMetadataBuilder(this);
  }
}
