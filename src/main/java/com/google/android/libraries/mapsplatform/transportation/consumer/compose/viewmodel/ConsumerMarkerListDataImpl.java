/*
 * Immutable value that pairs a marker type with its positions, compared and hashed by both fields.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzyo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;

final class ConsumerMarkerListDataImpl extends ConsumerMarkerListData {
   private final int markerType;
   private final zzyo positions;

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (other instanceof ConsumerMarkerListData) {
         ConsumerMarkerListData that = (ConsumerMarkerListData)other;
         // Requires positions to be non-null, because it is dereferenced directly here, in
         // hashCode and in toString. The builder rejects null positions before it constructs an
         // instance.
         if (this.markerType == that.getMarkerType() && this.positions.equals(that.getPositions())) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Example: for type 0 the type term is (0 ^ 1000003) * 1000003, and that result is then
      // XOR-ed with the positions hash.
      return (this.markerType ^ 1000003) * 1000003 ^ this.positions.hashCode();
   }

   @Override
   public final String toString() {
      String positionsText = this.positions.toString();
      int type = this.markerType;
      StringBuilder builder = new StringBuilder(positionsText.length() + 70);
      return builder.append("ConsumerMarkerListData{markerType=").append(type).append(", positions=").append(positionsText).append("}").toString();
   }

   /**
    * The byte array argument is not stored.
    */
   public ConsumerMarkerListDataImpl(int markerType, zzyo positions, byte[] unused) {
      this.markerType = markerType;
      this.positions = positions;
   }

   @Override
   public final int getMarkerType() {
      return this.markerType;
   }

   @Override
   public final zzyo<TerminalLocation> getPositions() {
      return this.positions;
   }
}
