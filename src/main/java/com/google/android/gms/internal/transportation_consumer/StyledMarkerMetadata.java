/*
 * Describes a map marker: its location type, marker metadata and an optional MarkerOptions style.
 * Subclasses supply the values, and instances are made through builder(). Style options are handed
 * out as Parcel round-trip copies with the original icon set on the copy. equals and hashCode
 * compare the location type, the metadata and a fixed list of marker style properties, so
 * separately built options with the same style match.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.os.Parcel;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.MarkerOptions;

import j$.util.Objects;

public abstract class StyledMarkerMetadata {
   public static final zzyb LOCATION_TYPES;

   static {
      zzya locationTypes = new zzya();
      // LOCATION_TYPES pairs codes 2, 3 and 4 with the pickup, dropoff and intermediate
      // destination types, and code 1 with the vehicle.
      locationTypes.zza(Integer.valueOf(2), LocationType.TRIP_PICKUP_POINT);
      locationTypes.zza(Integer.valueOf(3), LocationType.TRIP_DROPOFF_POINT);
      locationTypes.zza(Integer.valueOf(4), LocationType.TRIP_INTERMEDIATE_DESTINATION);
      locationTypes.zza(Integer.valueOf(1), LocationType.TRIP_VEHICLE);
      LOCATION_TYPES = locationTypes.zzc();
   }

   public static StyledMarkerMetadataBuilder builder() {
      return new AutoValueStyledMarkerMetadataBuilder();
   }

   public abstract LocationType getLocationType();

   public abstract MarkerMetadata2 getMetadata();

   public abstract MarkerOptions getMarkerStyleOptions();

   public abstract StyledMarkerMetadataBuilder toBuilder();

   /**
    * Returns null when no style is set. Otherwise it returns a copy, so changing the result leaves
    * the stored options untouched.
    */
   public final MarkerOptions copyStyleOptions() {
      MarkerOptions options = this.getMarkerStyleOptions();
      return options == null ? null : copyOf(options);
   }

   public static MarkerOptions copyOf(MarkerOptions options) {
      // The parcel must be rewound to position 0 before reading, or the read would start past the
      // written data.
      Parcel parcel = Parcel.obtain();
      parcel.writeParcelable(options, 0);
      parcel.setDataPosition(0);
      MarkerOptions copy = (MarkerOptions)parcel.readParcelable(MarkerOptions.class.getClassLoader());
      parcel.recycle();
      // The icon is carried over from the original onto the parcel copy.
      copy.icon(options.getIcon());
      return copy;
   }

   public static boolean optionsEqual(MarkerOptions first, MarkerOptions second) {
      // Two nulls are equal and a single null is not. Otherwise it compares title, snippet, icon,
      // both anchors, both info-window anchors, the three flags, alpha and z-index. Position,
      // rotation and any field not listed are ignored.
      return first == null || second == null? first == second : (Objects.equals(first.getTitle(), second.getTitle()) && Objects.equals(first.getSnippet(), second.getSnippet()) && Objects.equals(first.getIcon(), second.getIcon()) && first.getAnchorU() == second.getAnchorU() && first.getAnchorV() == second.getAnchorV() && first.isDraggable() == second.isDraggable() && first.isVisible() == second.isVisible() && first.isFlat() == second.isFlat() && first.getInfoWindowAnchorU() == second.getInfoWindowAnchorU() && first.getInfoWindowAnchorV() == second.getInfoWindowAnchorV() && first.getAlpha() == second.getAlpha() && first.getZIndex() == second.getZIndex());
   }

   @Override
   public final boolean equals(Object other) {
      if(!(other instanceof StyledMarkerMetadata)) {
         return false;
      } else {
         StyledMarkerMetadata that = (StyledMarkerMetadata)other;
         // Location type and metadata use null-tolerant equality, and the style goes through
         // optionsEqual.
         return Objects.equals(this.getLocationType(), that.getLocationType()) && Objects.equals(this.getMetadata(), that.getMetadata()) && optionsEqual(this.getMarkerStyleOptions(), that.getMarkerStyleOptions());
      }
   }

   @Override
   public final int hashCode() {
      MarkerOptions options = this.getMarkerStyleOptions();
      // Without a style, only the location type and metadata are hashed, matching equals, which
      // treats two null styles as equal.
      if(options == null) {
         return Objects.hash(this.getLocationType(), this.getMetadata());
      } else {
         MarkerOptions markerOptions = options;
         LocationType locationType = this.getLocationType();
         MarkerMetadata2 metadata = this.getMetadata();
         String title = markerOptions.getTitle();
         String snippet = markerOptions.getSnippet();
         BitmapDescriptor icon = markerOptions.getIcon();
         float anchorU = markerOptions.getAnchorU();
         float anchorV = markerOptions.getAnchorV();
         boolean draggable = markerOptions.isDraggable();
         boolean visible = markerOptions.isVisible();
         boolean flat = markerOptions.isFlat();
         float infoWindowAnchorU = markerOptions.getInfoWindowAnchorU();
         float infoWindowAnchorV = markerOptions.getInfoWindowAnchorV();
         float alpha = markerOptions.getAlpha();
         // Fourteen values: location type and metadata, then the twelve style properties that
         // optionsEqual checks, with floats and booleans boxed. Objects sharing these values hash
         // alike.
         Object[] values = new Object[]{locationType, metadata, title, snippet, icon, anchorU, anchorV, draggable, visible, flat, infoWindowAnchorU, infoWindowAnchorV, alpha, markerOptions.getZIndex()};
         return Objects.hash(values);
      }
   }
}
