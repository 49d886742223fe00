/*
 * Receives long-press callbacks from the map, wraps the LatLng in a MapLongClickEvent, and
 * forwards that event to the owning holder.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/** Implements `GoogleMap.OnMapLongClickListener` and sends the event to the owning holder. */
final class MapLongClickListener implements GoogleMap.OnMapLongClickListener {

  private final MapLongClickListenerHolder owner;

  public MapLongClickListener(MapLongClickListenerHolder owner) {
    this.owner = owner;
  }

  @Override
  public final void onMapLongClick(LatLng latLng) {
    // This event is separate from MapClickEvent, so long presses reach only onMapLongClick.
    MapEvent mapLongClickEvent = new MapLongClickEvent(latLng);
    owner.dispatchEvent(mapLongClickEvent);
  }
}
