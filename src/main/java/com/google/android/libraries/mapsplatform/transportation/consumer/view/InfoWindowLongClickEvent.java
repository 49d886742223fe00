/*
 * Keeps the marker whose info window was long-pressed. When dispatched, it casts the given key to
 * a long-click listener and calls that listener with the marker.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class InfoWindowLongClickEvent implements MapEvent {

  private final Marker marker;

  public InfoWindowLongClickEvent(Marker marker) {
    this.marker = marker;
  }

  @Override
  public final void dispatch(Object key) {
    ((GoogleMap.OnInfoWindowLongClickListener) key).onInfoWindowLongClick(marker);
  }
}
