package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/** Represents a `Marker` drag end event to dispatch to a `GoogleMap.OnMarkerDragListener`. */
final class MarkerDragEndEvent implements MapEvent {
  
  private final Marker marker;

  public MarkerDragEndEvent(Marker marker) {
    this.marker = marker;
  }

  /**
   * Calls only onMarkerDragEnd on the listener, which must be an OnMarkerDragListener or the cast
   * throws.
   */
  @Override
  public final void dispatchTo(Object listener) {
    ((GoogleMap.OnMarkerDragListener) listener).onMarkerDragEnd(marker);
  }
}
