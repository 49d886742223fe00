/*
 * Receives all three marker drag callbacks from the map and routes each one, wrapped in its
 * stage-specific event, to the owning holder for dispatch.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import j$.util.Objects;

final class MarkerDragListener implements GoogleMap.OnMarkerDragListener {

  public static final int DEFAULT_VALUE = 0;

  final MarkerDragListenerHolder owner;

  public MarkerDragListener(MarkerDragListenerHolder owner) {
    // Fails fast with NullPointerException when no holder is given.
    this.owner = Objects.requireNonNull(owner);
  }

  @Override
  public final void onMarkerDrag(Marker marker) {
    // Each stage maps to its own event class, which calls the matching listener method.
    MapEvent event = new MarkerDragEvent(marker);
    owner.dispatchEvent(event);
  }

  @Override
  public final void onMarkerDragEnd(Marker marker) {
    MapEvent event = new MarkerDragEndEvent(marker);
    owner.dispatchEvent(event);
  }

  @Override
  public final void onMarkerDragStart(Marker marker) {
    MapEvent event = new MarkerDragStartEvent(marker);
    owner.dispatchEvent(event);
  }
}
