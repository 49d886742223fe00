/*
 * Forwards the map's camera-idle callback to its holder, which passes listeners to a lambda that
 * casts each one and calls onCameraIdle.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

/** Implements `GoogleMap.OnCameraIdleListener` and sends the event to the owning holder. */
final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {

  private final CameraIdleListenerHolder owner;

  public CameraIdleListener(CameraIdleListenerHolder owner) {
    this.owner = owner;
  }

  @Override
  public final void onCameraIdle() {
    // There is no payload, so a lambda serves as the event.
    owner.dispatchEvent(listener -> ((GoogleMap.OnCameraIdleListener) listener).onCameraIdle());
  }
}
