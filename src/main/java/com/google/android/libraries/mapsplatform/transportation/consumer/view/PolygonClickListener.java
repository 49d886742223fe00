/*
 * Turns each polygon click reported by the map into a PolygonClickEvent and hands it to the owning
 * holder to dispatch.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polygon;

/** Implements `GoogleMap.OnPolygonClickListener` and sends the event to the owning holder. */
final class PolygonClickListener implements GoogleMap.OnPolygonClickListener {

  private final PolygonClickListenerHolder owner;

  public PolygonClickListener(PolygonClickListenerHolder owner) {
    this.owner = owner;
  }

  @Override
  public final void onPolygonClick(Polygon polygon) {
    // The event carries the Polygon, so dispatch needs no other state.
    MapEvent polygonClickEvent = new PolygonClickEvent(polygon);
    owner.dispatchEvent(polygonClickEvent);
  }
}
