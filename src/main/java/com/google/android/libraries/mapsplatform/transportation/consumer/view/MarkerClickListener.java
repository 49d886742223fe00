/*
 * Forwards marker clicks to its holder as a predicate and returns the holder's boolean to the map.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/** Implements `GoogleMap.OnMarkerClickListener` and sends the event to the owning holder. */
final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {

  private final MarkerClickListenerHolder owner;

  public MarkerClickListener(MarkerClickListenerHolder owner) {
    this.owner = owner;
  }

  @Override
  public final boolean onMarkerClick(Marker marker) {
    ValuePredicate markerClickEvent = new MarkerClickEvent(marker);
    // In the Maps API, returning true consumes the click and suppresses the map's default marker
    // behaviour.
    return owner.dispatchPredicate(markerClickEvent);
  }
}
