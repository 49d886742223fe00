/*
 * Immutable marker value made of a type, an optional position and a rotation; it is compared and
 * hashed by those three fields and printed by toString.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.maps.model.LatLng;

final class ConsumerMarkerDataImpl extends ConsumerMarkerData {
   private final int markerType;
   private final LatLng position;
   private final float rotation;

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (other instanceof ConsumerMarkerData) {
         ConsumerMarkerData that = (ConsumerMarkerData)other;
         if (this.markerType == that.getMarkerType()) {
            LatLng pos = this.position;
            // Rotations are compared by bit pattern, as Float.equals does. NaN therefore equals
            // NaN, 0.0f differs from -0.0f, and equals stays consistent with hashCode.
            if ((pos == null ? that.getPosition() == null : pos.equals(that.getPosition())) && Float.floatToIntBits(this.rotation) == Float.floatToIntBits(that.getRotation())) {
               return true;
            }
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      LatLng pos = this.position;
      int positionHash = 0;
      // A null position hashes as 0, in line with the null-safe position check in equals.
      if (pos != null) {
         positionHash = pos.hashCode();
      }

      // Type, position hash and rotation bits are mixed with XOR and multiplication; int overflow
      // simply wraps under Java rules.
      return (positionHash ^ (this.markerType ^ 1000003) * 1000003) * 1000003 ^ Float.floatToIntBits(this.rotation);
   }

   @Override
   public final String toString() {
      String pos = String.valueOf(this.position);
      int type = this.markerType;
      float rot = this.rotation;
      StringBuilder builder = new StringBuilder(pos.length() + 79);
      return builder.append("ConsumerMarkerData{markerType=").append(type).append(", position=").append(pos).append(", rotation=").append(rot).append("}").toString();
   }

   /**
    * The trailing byte array is ignored and not stored.
    */
   public ConsumerMarkerDataImpl(int markerType, LatLng position, float rotation, byte[] unused) {
      this.markerType = markerType;
      this.position = position;
      this.rotation = rotation;
   }

   @Override
   public final int getMarkerType() {
      return this.markerType;
   }

   @Override
   public final LatLng getPosition() {
      return this.position;
   }

   @Override
   public final float getRotation() {
      return this.rotation;
   }
}
