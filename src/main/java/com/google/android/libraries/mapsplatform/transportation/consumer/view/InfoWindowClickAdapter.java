/*
 * Turns the map's info-window click callback into a holder event: each click wraps the tapped
 * marker in a new InfoWindowClickEvent and hands it to the holder's dispatch.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class InfoWindowClickAdapter implements GoogleMap.OnInfoWindowClickListener {

  private final InfoWindowClickListenerHolder holder;

  public InfoWindowClickAdapter(InfoWindowClickListenerHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onInfoWindowClick(Marker marker) {
    InfoWindowClickEvent infoWindowClickEvent = new InfoWindowClickEvent(marker);
    holder.dispatch(infoWindowClickEvent);
  }
}
