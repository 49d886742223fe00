/*
 * Keeps one clicked GroundOverlay and, on dispatch, passes it to an observer that must be a
 * GoogleMap.OnGroundOverlayClickListener; any other observer type fails the cast with
 * ClassCastException.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.GroundOverlay;

/**
 * Delivers a click on a ground overlay to an observer.
 */
final class GroundOverlayClickEvent implements MapEvent {

  private final GroundOverlay overlay;

  @Override
  public void dispatch(Object observer) {
    ((GoogleMap.OnGroundOverlayClickListener) observer).onGroundOverlayClick(overlay);
  }

  public GroundOverlayClickEvent(GroundOverlay overlay) {
    this.overlay = overlay;
  }
}
