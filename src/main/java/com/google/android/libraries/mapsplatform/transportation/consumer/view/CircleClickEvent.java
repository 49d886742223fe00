/*
 * Holds the clicked Circle so a holder can replay the click to a listener.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;

/** Represents a `Circle` click event to dispatch to a `GoogleMap.OnCircleClickListener`. */
final class CircleClickEvent implements MapEvent {

  private final Circle circle;

  public CircleClickEvent(Circle circle) {
    this.circle = circle;
  }

  /**
   * The listener must implement OnCircleClickListener, or the cast throws ClassCastException.
   */
  @Override
  public final void dispatchTo(Object listener) {
    ((GoogleMap.OnCircleClickListener) listener).onCircleClick(circle);
  }
}
