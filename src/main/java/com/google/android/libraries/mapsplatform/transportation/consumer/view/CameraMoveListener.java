/*
 * Relays each camera-move callback from the map to its holder, which runs the given lambda against
 * the listeners it supplies.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

/** Implements `GoogleMap.OnCameraMoveListener` and sends the event to the owning holder. */
final class CameraMoveListener implements GoogleMap.OnCameraMoveListener {

  private final CameraMoveListenerHolder owner;

  public CameraMoveListener(CameraMoveListenerHolder owner) {
    this.owner = owner;
  }

  @Override
  public final void onCameraMove() {
    // A lambda is enough here because onCameraMove carries no arguments.
    owner.dispatchEvent(listener -> ((GoogleMap.OnCameraMoveListener) listener).onCameraMove());
  }
}
