/*
 * Captures a clicked PointOfInterest and replays it through onPoiClick to the given listener,
 * after casting that listener to OnPoiClickListener.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.PointOfInterest;

/** Represents a `PointOfInterest` click event to dispatch to a `GoogleMap.OnPoiClickListener`. */
final class PoiClickEvent implements MapEvent {

  private final PointOfInterest pointOfInterest;

  public PoiClickEvent(PointOfInterest pointOfInterest) {
    this.pointOfInterest = pointOfInterest;
  }

  /**
   * Any other listener type makes the cast throw ClassCastException.
   */
  @Override
  public final void dispatchTo(Object listener) {
    ((GoogleMap.OnPoiClickListener) listener).onPoiClick(pointOfInterest);
  }
}
