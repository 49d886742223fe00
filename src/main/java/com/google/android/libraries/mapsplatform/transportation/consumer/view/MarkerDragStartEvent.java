package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/** Represents a `Marker` drag start event to dispatch to a `GoogleMap.OnMarkerDragListener`. */
final class MarkerDragStartEvent implements MapEvent {
  private final Marker marker;

  public MarkerDragStartEvent(Marker marker) {
    this.marker = marker;
  }

  /**
   * Calls only onMarkerDragStart; the listener must implement GoogleMap.OnMarkerDragListener or
   * this throws ClassCastException.
   */
  @Override
  public final void dispatchTo(Object listener) {
    ((GoogleMap.OnMarkerDragListener) listener).onMarkerDragStart(marker);
  }
}
