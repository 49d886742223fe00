/*
 * Wraps each circle click from the map in a CircleClickEvent and hands it to the owning holder for
 * dispatch.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;

/** Implements `GoogleMap.OnCircleClickListener` and sends the event to the owning holder. */
final class CircleClickListener implements GoogleMap.OnCircleClickListener {

  private final CircleClickListenerHolder owner;

  public CircleClickListener(CircleClickListenerHolder owner) {
    this.owner = owner;
  }

  @Override
  public final void onCircleClick(Circle circle) {
    // A fresh event per click keeps each clicked Circle bound to its own dispatch.
    MapEvent circleClickEvent = new CircleClickEvent(circle);
    owner.dispatchEvent(circleClickEvent);
  }
}
