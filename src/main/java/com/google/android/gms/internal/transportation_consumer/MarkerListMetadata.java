/*
 * Base class for marker lists: a kind, a zzyo of locations, a fixed rotation and optional
 * MarkerOptions styling. builder() presets locations and rotation, leaving only the kind for the
 * caller to set. equals and hashCode are final and defined here for every subclass. MarkerOptions
 * is compared through StyledMarkerMetadata.markerOptionsEqual and hashed from its getters, rather
 * than through its own equals and hashCode.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

import j$.util.Objects;

/** A list of marker locations and their styling. */
public abstract class MarkerListMetadata {

  public abstract LocationType getMarkerKind();


  public abstract float getRotation();


  public abstract zzyo getLocations();

  public abstract MarkerOptions getMarkerStyleOptions();

  public static IntermediateDestinationsBuilder builder() {
    // Because locations are set to zzyo.zzh() and rotation is marked as set, build succeeds once
    // setMarkerKind has been called.
    return new AutoValueMarkerListMetadataBuilder()
        .setLocations(zzyo.zzh())
        .setRotation(0);
  }

  public abstract IntermediateDestinationsBuilder toBuilder();

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof MarkerListMetadata)) {
      return false;
    }
    MarkerListMetadata that = (MarkerListMetadata) obj;

    // Rotation is read from the other object but takes no part in the result. A null obj is not a
    // MarkerListMetadata, so equals returns false for it.
    if (Objects.equals(this.getMarkerKind(), that.getMarkerKind())) {
      that.getRotation();
      if (Objects.equals(this.getLocations(), that.getLocations())
          && StyledMarkerMetadata.markerOptionsEqual(
              this.getMarkerStyleOptions(), that.getMarkerStyleOptions())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    MarkerOptions markerStyleOptions = this.getMarkerStyleOptions();

    // Transform the marker options (which is a class we can't modify) to identifying components
    // that hashCode can use.
    if (markerStyleOptions != null) {
      // A constant 0.0F fills the rotation position, matching equals, which ignores rotation.
      return Objects.hash(
          this.getMarkerKind(),
          0.0F,
          this.getLocations(),
          markerStyleOptions.getTitle(),
          markerStyleOptions.getSnippet(),
          markerStyleOptions.getIcon(),
          markerStyleOptions.getAnchorU(),
          markerStyleOptions.getAnchorV(),
          markerStyleOptions.isDraggable(),
          markerStyleOptions.isVisible(),
          markerStyleOptions.isFlat(),
          markerStyleOptions.getInfoWindowAnchorU(),
          markerStyleOptions.getInfoWindowAnchorV(),
          markerStyleOptions.getAlpha(),
          markerStyleOptions.getZIndex());
    } else {
      return Objects.hash(this.getMarkerKind(), 0.0F, this.getLocations());
    }
  }

  /**
   * Returns null when no style is set. Otherwise it returns what
   * StyledMarkerMetadata.copyMarkerOptions builds from the stored options.
   */
  public final MarkerOptions toMarkerOptions() {
    MarkerOptions markerStyle = getMarkerStyleOptions();
    if (markerStyle == null) {
      return null;
    }
    return StyledMarkerMetadata.copyMarkerOptions(markerStyle);
  }
}
