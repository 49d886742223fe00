/*
 * Builder for a single marker value, set through chained calls. Type and rotation are required and
 * tracked as bits in setFlags. Position is optional and may stay null. build returns a
 * ConsumerMarkerDataImpl or throws an IllegalStateException that names each missing required
 * property.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.maps.model.LatLng;

final class ConsumerMarkerDataBuilder extends ConsumerMarkerDataBuilderBase {
   private int markerType;
   // Bit flags of the required properties that have been set.
   private byte setFlags;
   private LatLng position;
   private float rotation;

   public ConsumerMarkerDataBuilder() {
   }

   @Override
   public final ConsumerMarkerDataBuilderBase setMarkerType(int type) {
      this.markerType = type;
      // Bit 1 marks the type as set, so type 0 is still accepted.
      byte updated = (byte)(this.setFlags | 1);
      this.setFlags = updated;
      return this;
   }

   @Override
   public final ConsumerMarkerDataBuilderBase setPosition(LatLng position) {
      this.position = position;
      return this;
   }

   @Override
   public final ConsumerMarkerDataBuilderBase setRotation(float rotation) {
      this.rotation = rotation;
      // Bit 2 marks rotation as set, so a rotation of 0 passes the check in build.
      byte updated = (byte)(this.setFlags | 2);
      this.setFlags = updated;
      return this;
   }

   @Override
   public final ConsumerMarkerData build() {
      byte flags = this.setFlags;
      // Example: calling only setRotation leaves flags at 2 with bit 1 clear, so the message reads
      // "Missing required properties: markerType".
      if (flags != 3) {
         StringBuilder missing = new StringBuilder();
         if ((this.setFlags & 1) == 0) {
            missing.append(" markerType");
         }

         if ((this.setFlags & 2) == 0) {
            missing.append(" rotation");
         }

         String names = missing.toString();
         throw new IllegalStateException("Missing required properties:".concat(names));
      } else {
         return new ConsumerMarkerDataImpl(this.markerType, this.position, this.rotation, null);
      }
   }
}
