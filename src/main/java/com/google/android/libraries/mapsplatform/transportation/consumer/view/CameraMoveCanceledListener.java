/*
 * Receives the map's camera-move-canceled callback and hands its holder a lambda, which casts each
 * listener the holder supplies to OnCameraMoveCanceledListener and notifies it.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

/** Implements `GoogleMap.OnCameraMoveCanceledListener` and sends the event to the owning holder. */
final class CameraMoveCanceledListener implements GoogleMap.OnCameraMoveCanceledListener {

  private final CameraMoveCanceledListenerHolder owner;

  public CameraMoveCanceledListener(CameraMoveCanceledListenerHolder owner) {
    this.owner = owner;
  }

  @Override
  public final void onCameraMoveCanceled() {
    // A listener of another type makes this cast throw ClassCastException.
    owner.dispatchEvent(
        listener -> ((GoogleMap.OnCameraMoveCanceledListener) listener).onCameraMoveCanceled());
  }
}
