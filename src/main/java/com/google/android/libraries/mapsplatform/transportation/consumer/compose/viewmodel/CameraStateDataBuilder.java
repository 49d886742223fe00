/*
 * Collects camera settings through chained setters and turns them into an immutable
 * CameraStateDataImpl. Padding and animation duration are required, and each is tracked as one bit
 * in setFlags. The included points are optional and may stay null. build either returns the value
 * object or throws an exception listing each missing property, and it always passes null for
 * target and zoom.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzyj;

final class CameraStateDataBuilder extends CameraStateDataBuilderBase {
   private zzyj includedPoints;
   private int boundsPaddingPx;
   // Bit flags of the required properties that have been set.
   private byte setFlags;
   private int animationDurationMs;

   public CameraStateDataBuilder() {
   }

   @Override
   public final CameraStateDataBuilderBase setIncludedPoints(zzyj points) {
      this.includedPoints = points;
      return this;
   }

   @Override
   public final CameraStateDataBuilderBase setBoundsPaddingPx(int paddingPx) {
      this.boundsPaddingPx = paddingPx;
      // Bit 1 records that padding was supplied, so a padding of 0 still counts as set even though
      // it equals the field's default.
      byte updated = (byte)(this.setFlags | 1);
      this.setFlags = updated;
      return this;
   }

   @Override
   public final CameraStateDataBuilderBase setAnimationDurationMs(int durationMs) {
      this.animationDurationMs = durationMs;
      // Bit 2 does the same for the duration, so a duration of 0 passes the check in build.
      byte updated = (byte)(this.setFlags | 2);
      this.setFlags = updated;
      return this;
   }

   @Override
   public final CameraStateData build() {
      byte flags = this.setFlags;
      // 3 means both bits are set. Example: calling only setBoundsPaddingPx leaves flags at 1, so
      // the message reads "Missing required properties: animationDurationMs".
      if (flags != 3) {
         StringBuilder missing = new StringBuilder();
         if ((this.setFlags & 1) == 0) {
            missing.append(" boundsPaddingPx");
         }

         if ((this.setFlags & 2) == 0) {
            missing.append(" animationDurationMs");
         }

         String names = missing.toString();
         throw new IllegalStateException("Missing required properties:".concat(names));
      } else {
         return new CameraStateDataImpl(this.includedPoints, this.boundsPaddingPx, null, null, this.animationDurationMs, null);
      }
   }
}
