/*
 * Describes a route polyline to draw: its route type, points, speed reading intervals, traffic
 * style and an optional PolylineOptions style. Subclasses supply the values, and instances are
 * made through builder(). Style options are handed out as Parcel round-trip copies, so callers get
 * a new object rather than the stored one. equals and hashCode compare the style by a fixed set of
 * properties instead of by the options object, so two separately built options with the same style
 * match.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.os.Parcel;

import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

import j$.util.Objects;

import java.lang.reflect.Array;
import java.util.Arrays;

public abstract class PolylineMetadata {
   public static final zzyb ROUTE_TYPES;

   static {
      zzya routeTypes = new zzya();
      // ROUTE_TYPES pairs code 1 with ACTIVE_ROUTE and code 2 with REMAINING_ROUTE, collected
      // through zzya.
      routeTypes.zza(Integer.valueOf(1), RouteType.ACTIVE_ROUTE);
      routeTypes.zza(Integer.valueOf(2), RouteType.REMAINING_ROUTE);
      ROUTE_TYPES = routeTypes.zzc();
   }

   public static PolylineMetadataBuilder builder() {
      AutoValuePolylineMetadataBuilder builder = new AutoValuePolylineMetadataBuilder();
      // Presets both lists with zzyj.zzj(), so a builder that never sets them still has values for
      // them.
      builder.setLatLngs(zzyj.zzj());
      builder.setSpeedReadingIntervals(zzyj.zzj());
      return builder;
   }

   public abstract RouteType getRouteType();

   public abstract PolylineMetadataBuilder toBuilder();

   public abstract PolylineOptions getPolylineStyleOptions();

   public abstract zzyj getLatLngs();

   public abstract zzyj getSpeedReadingIntervals();

   public abstract TrafficStyle getTrafficStyle();

   /**
    * Returns null when no style is set. Otherwise it returns a copy, so changing the result leaves
    * the stored options untouched.
    */
   public final PolylineOptions copyStyleOptions() {
      PolylineOptions options = this.getPolylineStyleOptions();
      return options == null ? null : copyOf(options);
   }

   /**
    * Writes the options into a pooled Parcel and rewinds to position 0 so the read starts at the
    * data just written. It then reads back a new instance and recycles the parcel only after that
    * read.
    */
   public static PolylineOptions copyOf(PolylineOptions options) {
      // Fails fast on a null argument.
      options.getClass();
      Parcel parcel = Parcel.obtain();
      parcel.writeParcelable(options, 0);
      parcel.setDataPosition(0);
      PolylineOptions copy = (PolylineOptions)parcel.readParcelable(PolylineOptions.class.getClassLoader());
      parcel.recycle();
      return copy;
   }

   public static boolean optionsEqual(PolylineOptions first, PolylineOptions second) {
      // Two nulls are equal and a single null is not. Otherwise it compares caps, pattern, width,
      // z-index, the three flags, color and joint type, and ignores the points and any field not
      // listed.
      return first == null || second == null? first == second : (Objects.equals(first.getEndCap(), second.getEndCap()) && Objects.equals(first.getPattern(), second.getPattern()) && Objects.equals(first.getStartCap(), second.getStartCap()) && first.getWidth() == second.getWidth() && first.getZIndex() == second.getZIndex() && first.isClickable() == second.isClickable() && first.isGeodesic() == second.isGeodesic() && first.isVisible() == second.isVisible() && first.getColor() == second.getColor() && first.getJointType() == second.getJointType());
   }

   @Override
   public final boolean equals(Object other) {
      if(!(other instanceof PolylineMetadata)) {
         return false;
      } else {
         PolylineMetadata that = (PolylineMetadata)other;
         // Style goes through optionsEqual, while the other four values use null-tolerant
         // equality.
         return optionsEqual(this.getPolylineStyleOptions(), that.getPolylineStyleOptions()) && Objects.equals(this.getRouteType(), that.getRouteType()) && Objects.equals(this.getLatLngs(), that.getLatLngs()) && Objects.equals(this.getSpeedReadingIntervals(), that.getSpeedReadingIntervals()) && Objects.equals(this.getTrafficStyle(), that.getTrafficStyle());
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the same values that equals compares, so equal metadata hash alike. With no style,
      // only these four values are hashed.
      Object[] values = new Object[]{this.getRouteType(), this.getLatLngs(), this.getSpeedReadingIntervals(), this.getTrafficStyle()};
      PolylineOptions options = this.getPolylineStyleOptions();
      if(options != null) {
         Object[] styleValues = new Object[]{options.getEndCap(), options.getPattern(), options.getStartCap(), options.getWidth(), options.getZIndex(), options.isClickable(), options.isGeodesic(), options.isVisible(), options.getColor(), options.getJointType()};
         // The 14 slots hold the 4 metadata values followed by the 10 style values that
         // optionsEqual checks.
         Object[] combined = (Object[])Array.newInstance(Object.class, 14);
         System.arraycopy(values, 0, combined, 0, 4);
         System.arraycopy(styleValues, 0, combined, 4, 10);
         values = combined;
      }

      return Arrays.hashCode(values);
   }
}
