package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;

/**
 * Delivers a click on the My Location dot to an observer.
 */
final class MyLocationClickEvent implements MapEvent {

  private final Location location;

  /**
   * The observer must implement OnMyLocationClickListener, or the cast throws ClassCastException.
   */
  @Override
  public void dispatch(Object observer) {
    ((GoogleMap.OnMyLocationClickListener) observer).onMyLocationClick(location);
  }

  public MyLocationClickEvent(Location location) {
    this.location = location;
  }
}
