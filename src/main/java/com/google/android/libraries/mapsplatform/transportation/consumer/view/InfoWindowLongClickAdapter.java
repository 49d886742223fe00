/*
 * Turns the map's info-window long-click callback into a holder event: each long press wraps its
 * marker in a new InfoWindowLongClickEvent and passes it to the holder's dispatch.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class InfoWindowLongClickAdapter implements GoogleMap.OnInfoWindowLongClickListener {
  private final InfoWindowLongClickListenerHolder holder;

  public InfoWindowLongClickAdapter(InfoWindowLongClickListenerHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onInfoWindowLongClick(Marker marker) {
    InfoWindowLongClickEvent infoWindowLongClickEvent = new InfoWindowLongClickEvent(marker);
    holder.dispatch(infoWindowLongClickEvent);
  }
}
