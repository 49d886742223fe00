/*
 * Stores a long-pressed LatLng and, when dispatched, casts the target to OnMapLongClickListener
 * and calls onMapLongClick with it.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

final class MapLongClickEvent implements MapEvent {

  private final LatLng latLng;

  public MapLongClickEvent(LatLng latLng) {
    this.latLng = latLng;
  }

  @Override
  public final void dispatchTo(Object listener) {
    ((GoogleMap.OnMapLongClickListener) listener).onMapLongClick(latLng);
  }
}
