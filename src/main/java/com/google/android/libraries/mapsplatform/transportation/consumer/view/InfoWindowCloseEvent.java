/*
 * Keeps the marker whose info window closed. When dispatched, it casts the given key to an
 * info-window close listener and calls that listener with the marker.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class InfoWindowCloseEvent implements MapEvent {

  private final Marker marker;

  public InfoWindowCloseEvent(Marker marker) {
    this.marker = marker;
  }

  @Override
  public final void dispatch(Object key) {
    ((GoogleMap.OnInfoWindowCloseListener) key).onInfoWindowClose(marker);
  }
}
