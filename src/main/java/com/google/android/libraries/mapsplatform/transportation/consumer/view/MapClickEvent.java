/*
 * Carries a clicked LatLng and delivers it through onMapClick to whatever listener it is given,
 * casting that listener first.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

final class MapClickEvent implements MapEvent {

  private final LatLng latLng;

  public MapClickEvent(LatLng latLng) {
    this.latLng = latLng;
  }

  @Override
  public final void dispatchTo(Object listener) {
    ((GoogleMap.OnMapClickListener) listener).onMapClick(latLng);
  }
}
