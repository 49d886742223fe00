/*
 * Holds a clicked Polygon for dispatch; dispatchTo casts the target to OnPolygonClickListener and
 * calls onPolygonClick with it.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polygon;

/** Represents a `Polygon` click event to dispatch to a `GoogleMap.OnPolygonClickListener`. */
final class PolygonClickEvent implements MapEvent {

  private final Polygon polygon;

  public PolygonClickEvent(Polygon polygon) {
    this.polygon = polygon;
  }

  /**
   * Throws ClassCastException when the target is not an OnPolygonClickListener.
   */
  @Override
  public final void dispatchTo(Object listener) {
    ((GoogleMap.OnPolygonClickListener) listener).onPolygonClick(polygon);
  }
}
