/*
 * Stores a clicked Polyline and, on dispatch, casts the given listener to OnPolylineClickListener
 * and passes the Polyline to onPolylineClick.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polyline;

/** Represents a `Polyline` click event to dispatch to a `GoogleMap.OnPolylineClickListener`. */
final class PolylineClickEvent implements MapEvent {

  private final Polyline polyline;

  public PolylineClickEvent(Polyline polyline) {
    this.polyline = polyline;
  }

  /**
   * A listener of another type fails here with ClassCastException.
   */
  @Override
  public final void dispatchTo(Object listener) {
    ((GoogleMap.OnPolylineClickListener) listener).onPolylineClick(polyline);
  }
}
