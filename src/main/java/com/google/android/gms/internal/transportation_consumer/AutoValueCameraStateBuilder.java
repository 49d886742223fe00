/*
 * Collects the fields of a CameraState and builds an AutoValueCameraState. setFieldsMask records
 * which of the two required int fields were set: bit 1 for padding and bit 2 for duration.
 * CameraState.builder sets both up front, so builders from it pass the check at once.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.List;

public final class AutoValueCameraStateBuilder extends CameraStateBuilder {
  public zzyj latLngs;
  public int boundsPadding;
  public int animationDurationMs;
  public byte setFieldsMask;

  @Override
  public final CameraStateBuilder setLatLngs(List latLngs) {
    this.latLngs = zzyj.zzp(latLngs);
    return this;
  }

  @Override
  public final CameraState build() {
    // When both bits are set the mask is 3. Otherwise the message names each unset field; for
    // example, mask 1 gives "Missing required properties: animationDurationMs". latLngs is
    // optional and may stay null.
    if (setFieldsMask != 3) {
      StringBuilder missing = new StringBuilder();
      if ((setFieldsMask & 1) == 0) {
        missing.append(" boundsPadding");
      }
      if ((setFieldsMask & 2) == 0) {
        missing.append(" animationDurationMs");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValueCameraState(latLngs, boundsPadding, null, null, animationDurationMs, null);
  }

  @Override
  public final CameraStateBuilder setBoundsPadding(int boundsPadding) {
    this.boundsPadding = boundsPadding;
    this.setFieldsMask |= (byte) 1;
    return this;
  }

  @Override
  public final CameraStateBuilder setAnimationDurationMs(int animationDurationMs) {
    // The duration is the value passed in.
    this.animationDurationMs = animationDurationMs;
    this.setFieldsMask |= (byte) 2;
    return this;
  }
}
