/*
 * Builder for a marker list value: one marker type and a positions collection, both required.
 * build returns a ConsumerMarkerListDataImpl or throws an exception naming what is missing.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzyo;

final class ConsumerMarkerListDataBuilder extends ConsumerMarkerListDataBuilderBase {
   private int markerType;
   // Set to 1 once the marker type has been set.
   private byte setFlags;
   private zzyo positions;

   public ConsumerMarkerListDataBuilder() {
   }

   @Override
   public final ConsumerMarkerListDataBuilderBase setMarkerType(int type) {
      this.markerType = type;
      // Only one property is tracked by flag, so the flag is assigned 1 directly rather than OR-ed
      // in.
      this.setFlags = (byte)1;
      return this;
   }

   @Override
   public final ConsumerMarkerListDataBuilderBase setPositions(zzyo positions) {
      this.positions = positions;
      return this;
   }

   @Override
   public final ConsumerMarkerListData build() {
      // Positions is checked for null rather than by a flag, so calling setPositions(null) still
      // leaves it reported as missing.
      if (this.setFlags == 1 && this.positions != null) {
         return new ConsumerMarkerListDataImpl(this.markerType, this.positions, null);
      } else {
         StringBuilder missing = new StringBuilder();
         if (this.setFlags == 0) {
            missing.append(" markerType");
         }

         if (this.positions == null) {
            missing.append(" positions");
         }

         String names = missing.toString();
         throw new IllegalStateException("Missing required properties:".concat(names));
      }
   }
}
