/*
 * Immutable value that holds the camera's included points, bounds padding and animation duration,
 * with equals, hashCode and toString based on those values. Target and zoom are not stored: their
 * getters return null. equals also requires the other object's target and zoom to be null, so it
 * matches only CameraStateData instances whose target and zoom are both null.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzyj;
import com.google.android.gms.maps.model.LatLng;

final class CameraStateDataImpl extends CameraStateData {
   private final zzyj includedPoints;
   private final int boundsPaddingPx;
   private final int animationDurationMs;

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (other instanceof CameraStateData) {
         CameraStateData that = (CameraStateData)other;
         zzyj points = this.includedPoints;
         // Compares the points null-safely, then padding, then checks for null target and zoom on
         // the other object, then duration; any mismatch falls through to false.
         if ((points == null ? that.getIncludedPoints() == null : points.equals(that.getIncludedPoints()))
               && this.boundsPaddingPx == that.getBoundsPaddingPx() && that.getTarget() == null
               && that.getZoom() == null && this.animationDurationMs == that.getAnimationDurationMs()) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      int pointsHash = 0;
      zzyj points = this.includedPoints;
      // A null points value adds 0 to the hash, which matches the null-safe points check in
      // equals.
      if (points != null) {
         pointsHash = points.hashCode();
      }

      // Target and zoom are always null, so their terms are folded into the multiplier.
      return ((pointsHash ^ 1000003) * 1000003 ^ this.boundsPaddingPx) * 583896283 ^ this.animationDurationMs;
   }

   @Override
   public final String toString() {
      String points = String.valueOf(this.includedPoints);
      int paddingPx = this.boundsPaddingPx;
      int durationMs = this.animationDurationMs;
      // The extra 95 is only a capacity hint for the fixed labels and the numbers; the builder
      // still grows if the text turns out longer.
      StringBuilder builder = new StringBuilder(points.length() + 95);
      return builder.append("CameraStateData{includedPoints=").append(points).append(", boundsPaddingPx=").append(paddingPx).append(", target=").append((Object)null).append(", zoom=").append((Object)null).append(", animationDurationMs=").append(durationMs).append("}").toString();
   }

   /**
    * Target, zoom and the trailing byte array are accepted but not stored, so whatever is passed
    * for them is dropped.
    */
   public CameraStateDataImpl(zzyj includedPoints, int boundsPaddingPx, LatLng target, Integer zoom, int animationDurationMs, byte[] unused) {
      this.includedPoints = includedPoints;
      this.boundsPaddingPx = boundsPaddingPx;
      this.animationDurationMs = animationDurationMs;
   }

   @Override
   public final int getAnimationDurationMs() {
      return this.animationDurationMs;
   }

   @Override
   public final int getBoundsPaddingPx() {
      return this.boundsPaddingPx;
   }

   @Override
   public final zzyj<LatLng> getIncludedPoints() {
      return this.includedPoints;
   }

   @Override
   public final LatLng getTarget() {
      return null;
   }

   @Override
   public final Integer getZoom() {
      return null;
   }
}
