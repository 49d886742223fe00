package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

/** Represents a camera move start event to dispatch to a `GoogleMap.OnCameraMoveStartedListener`. */
final class CameraMoveStartedEvent implements MapEvent {

  private final int reason;

  public CameraMoveStartedEvent(int reason) {
    this.reason = reason;
  }

  /**
   * Passes the map's reason code through unchanged; the listener must be an
   * OnCameraMoveStartedListener or this throws ClassCastException.
   */
  @Override
  public final void dispatchTo(Object listener) {
    ((GoogleMap.OnCameraMoveStartedListener) listener).onCameraMoveStarted(reason);
  }
}
