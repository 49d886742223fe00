/*
 * Wraps each My Location click in a MyLocationClickEvent and passes it to the owning binding's
 * dispatchEvent.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;

/**
 * Fans out {@link GoogleMap.OnMyLocationClickListener} events to observers.
 */
final class MyLocationClickListener implements GoogleMap.OnMyLocationClickListener {

  private final MyLocationClickListenerBinding owner;

  @Override
  public void onMyLocationClick(Location location) {
    MyLocationClickEvent event = new MyLocationClickEvent(location);
    owner.dispatchEvent(event);
  }

  public MyLocationClickListener(MyLocationClickListenerBinding owner) {
    this.owner = owner;
  }
}
