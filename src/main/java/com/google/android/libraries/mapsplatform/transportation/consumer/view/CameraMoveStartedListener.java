/*
 * Turns the map's camera-move-started callback into a CameraMoveStartedEvent and dispatches it
 * through the owning holder.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

/** Implements `GoogleMap.OnCameraMoveStartedListener` and sends the event to the owning holder. */
final class CameraMoveStartedListener implements GoogleMap.OnCameraMoveStartedListener {

  private final CameraMoveStartedListenerHolder owner;

  public CameraMoveStartedListener(CameraMoveStartedListenerHolder owner) {
    this.owner = owner;
  }

  @Override
  public final void onCameraMoveStarted(int reason) {
    // Unlike the argument-free camera callbacks, this one needs an event object to carry the
    // reason code into each listener call.
    MapEvent moveStartedEvent = new CameraMoveStartedEvent(reason);
    owner.dispatchEvent(moveStartedEvent);
  }
}
