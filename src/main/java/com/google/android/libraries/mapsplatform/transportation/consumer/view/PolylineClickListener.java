/*
 * Receives polyline clicks from the map, wraps each Polyline in a PolylineClickEvent, and forwards
 * that event to the owning holder.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polyline;

/** Implements `GoogleMap.OnPolylineClickListener` and sends the event to the owning holder. */
final class PolylineClickListener implements GoogleMap.OnPolylineClickListener {

  private final PolylineClickListenerHolder owner;

  public PolylineClickListener(PolylineClickListenerHolder owner) {
    this.owner = owner;
  }

  @Override
  public final void onPolylineClick(Polyline polyline) {
    // The event is created per click, which binds the dispatch to that click's Polyline.
    MapEvent polylineClickEvent = new PolylineClickEvent(polyline);
    owner.dispatchEvent(polylineClickEvent);
  }
}
