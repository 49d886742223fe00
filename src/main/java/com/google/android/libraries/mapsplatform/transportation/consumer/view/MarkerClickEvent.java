/*
 * Unlike the other events, this one is a predicate: testing a listener returns that listener's
 * onMarkerClick answer for the stored Marker.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/** Represents a `Marker` click event to dispatch to a `GoogleMap.OnMarkerClickListener`. */
final class MarkerClickEvent implements ValuePredicate {

  private final Marker marker;

  public MarkerClickEvent(Marker marker) {
    this.marker = marker;
  }

  @Override
  public final boolean test(Object listener) {
    // A listener of the wrong type makes this cast throw ClassCastException.
    return ((GoogleMap.OnMarkerClickListener) listener).onMarkerClick(marker);
  }
}
