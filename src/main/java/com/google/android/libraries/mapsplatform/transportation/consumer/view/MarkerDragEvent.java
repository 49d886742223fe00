/*
 * Carries a marker mid-drag and, when dispatched, calls onMarkerDrag on the listener cast to
 * OnMarkerDragListener.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/** Represents a `Marker` drag event to dispatch to a `GoogleMap.OnMarkerDragListener`. */
final class MarkerDragEvent implements MapEvent {
  private final Marker marker;

  public MarkerDragEvent(Marker marker) {
    this.marker = marker;
  }

  /**
   * The start and end stages use their own event classes, so this reaches only onMarkerDrag.
   */
  @Override
  public final void dispatchTo(Object listener) {
    ((GoogleMap.OnMarkerDragListener) listener).onMarkerDrag(marker);
  }
}
