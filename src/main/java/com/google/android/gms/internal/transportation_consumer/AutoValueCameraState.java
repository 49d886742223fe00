/*
 * Immutable CameraState value holding the included points, the bounds padding and the animation
 * duration. The constructor accepts a target and a zoom but does not store them, so getTarget and
 * getZoom return null. Instances come from AutoValueCameraStateBuilder.build, which passes null
 * for both. equals accepts any CameraState and compares it through its getters. toString prints
 * the points under the label includedPoints.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;

public final class AutoValueCameraState extends CameraState {
  public final zzyj latLngs;
  public final int boundsPadding;
  public final int animationDurationMs;

  @Override
  public final zzyj getLatLngs() {
    return latLngs;
  }

  @Override
  public final int getBoundsPadding() {
    return boundsPadding;
  }

  @Override
  public final LatLng getTarget() {
    return null;
  }

  @Override
  public final Integer getZoom() {
    return null;
  }

  @Override
  public final int getAnimationDurationMs() {
    return animationDurationMs;
  }

  /**
   * Two states are equal when the points match (null-safe), the padding matches and the duration
   * matches. The other object's target and zoom are read but take no part in the result.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CameraState) {
      CameraState that = (CameraState) o;
      if (((this.latLngs == null) ? (that.getLatLngs() == null) : this.latLngs.equals(that.getLatLngs()))
           && (this.boundsPadding == that.getBoundsPadding())) {
        that.getTarget();
        that.getZoom();
        if (this.animationDurationMs == that.getAnimationDurationMs()) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field in turn multiplies the running value and XORs in that field's hash. The two zero
    // slots sit where target and zoom would go, so states with equal points, padding and duration
    // always get the same hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= ((latLngs == null) ? 0 : latLngs.hashCode());
    h$ *= 1000003;
    h$ ^= this.boundsPadding;
    h$ *= 1000003;
    h$ ^= 0;
    h$ *= 1000003;
    h$ ^= 0;
    h$ *= 1000003;
    h$ ^= this.animationDurationMs;
    return h$;
  }

  @Override
  public final String toString() {
    return "CameraState{"
        + "includedPoints=" + latLngs + ", "
        + "boundsPadding=" + boundsPadding + ", "
        + "target=" + null + ", "
        + "zoom=" + null + ", "
        + "animationDurationMs=" + animationDurationMs
        + "}";
  }

  public AutoValueCameraState(
      zzyj latLngs,
      int boundsPadding,
      LatLng target,
      Integer zoom,
      int animationDurationMs,
      byte[] unused) {
    this.latLngs = latLngs;
    this.boundsPadding = boundsPadding;
    this.animationDurationMs = animationDurationMs;
  }

}
