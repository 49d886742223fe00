/*
 * Converts the map's click callback into a MapClickEvent holding the tapped LatLng, then passes it
 * to the owning holder to dispatch.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/** Implements `GoogleMap.OnMapClickListener` and sends the event to the owning holder. */
final class MapClickListener implements GoogleMap.OnMapClickListener {

  private final MapClickListenerHolder owner;

  public MapClickListener(MapClickListenerHolder owner) {
    this.owner = owner;
  }

  @Override
  public final void onMapClick(LatLng latLng) {
    // The event keeps latLng, so the holder never needs the coordinate itself.
    MapEvent mapClickEvent = new MapClickEvent(latLng);
    owner.dispatchEvent(mapClickEvent);
  }
}
