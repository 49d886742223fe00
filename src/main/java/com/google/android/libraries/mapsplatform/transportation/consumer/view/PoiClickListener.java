/*
 * Wraps each point-of-interest click from the map in a PoiClickEvent and sends it through the
 * owning holder's dispatchEvent.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.PointOfInterest;

/** Implements `GoogleMap.OnPoiClickListener` and sends the event to the owning holder. */
final class PoiClickListener implements GoogleMap.OnPoiClickListener {

  private final PoiClickListenerHolder owner;

  public PoiClickListener(PoiClickListenerHolder owner) {
    this.owner = owner;
  }

  @Override
  public final void onPoiClick(PointOfInterest pointOfInterest) {
    // One event is made per click, holding that click's PointOfInterest.
    MapEvent poiClickEvent = new PoiClickEvent(pointOfInterest);
    owner.dispatchEvent(poiClickEvent);
  }
}
