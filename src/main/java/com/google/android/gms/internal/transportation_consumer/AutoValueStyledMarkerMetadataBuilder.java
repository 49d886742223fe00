/*
 * Builds AutoValueStyledMarkerMetadata, where markerKind is the only required field. setMarkerKind
 * rejects null at once, and build rejects a kind that was never set. Marker metadata and style
 * options pass through unchecked. The copy constructor reads all three fields from an existing
 * StyledMarkerMetadata, so a builder made from a source with a non-null kind can be built again
 * unchanged.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

public final class AutoValueStyledMarkerMetadataBuilder extends StyledMarkerMetadataBuilder {
  public LocationType markerKind;
  public MarkerMetadata2 markerMetadata;
  public MarkerOptions markerStyleOptions;

  @Override
  public final StyledMarkerMetadataBuilder setMarkerKind(LocationType markerKind) {
    if (markerKind == null) {
      throw new NullPointerException("Null markerKind");
    }
    this.markerKind = markerKind;
    return this;
  }

  @Override
  public final StyledMarkerMetadataBuilder setMarkerMetadata(MarkerMetadata2 markerMetadata) {
    this.markerMetadata = markerMetadata;
    return this;
  }

  @Override
  public final StyledMarkerMetadataBuilder setMarkerStyleOptions(MarkerOptions markerStyleOptions) {
    this.markerStyleOptions = markerStyleOptions;
    return this;
  }

  @Override
  public final StyledMarkerMetadata build() {
    // This branch is reached when no kind is held, either because setMarkerKind was never called
    // or because the copied source had a null kind. The message is then always "Missing required
    // properties: markerKind".
    if (this.markerKind == null) {
      StringBuilder missing = new StringBuilder();
      if (this.markerKind == null) {
        missing.append(" markerKind");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValueStyledMarkerMetadata(
        this.markerKind,
        this.markerMetadata,
        this.markerStyleOptions,
        null);
  }

  public AutoValueStyledMarkerMetadataBuilder() {}

  public AutoValueStyledMarkerMetadataBuilder(StyledMarkerMetadata source) {
    this.markerKind = source.getMarkerKind();
    this.markerMetadata = source.getMarkerMetadata();
    this.markerStyleOptions = source.getMarkerStyleOptions();
  }

}
