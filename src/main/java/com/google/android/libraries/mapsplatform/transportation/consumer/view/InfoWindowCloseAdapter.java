/*
 * Turns the map's info-window close callback into a holder event: each close wraps its marker in a
 * new InfoWindowCloseEvent and passes it to the holder's dispatch.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class InfoWindowCloseAdapter implements GoogleMap.OnInfoWindowCloseListener {
  private final InfoWindowCloseListenerHolder holder;

  public InfoWindowCloseAdapter(InfoWindowCloseListenerHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onInfoWindowClose(Marker marker) {
    InfoWindowCloseEvent infoWindowCloseEvent = new InfoWindowCloseEvent(marker);
    holder.dispatch(infoWindowCloseEvent);
  }
}
