/*
 * Wraps each ground overlay click reported by the map in a GroundOverlayClickEvent and passes it
 * to GroundOverlayClickListenerHolder.dispatchEvent.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.GroundOverlay;

/**
 * Fans out {@link GoogleMap.OnGroundOverlayClickListener} events to observers.
 */
final class GroundOverlayClickListener implements GoogleMap.OnGroundOverlayClickListener {

  private final GroundOverlayClickListenerHolder owner;

  @Override
  public void onGroundOverlayClick(GroundOverlay overlay) {
    // A new event object is created for each click and carries the overlay as received.
    GroundOverlayClickEvent event = new GroundOverlayClickEvent(overlay);
    owner.dispatchEvent(event);
  }

  public GroundOverlayClickListener(GroundOverlayClickListenerHolder owner) {
    this.owner = owner;
  }
}
