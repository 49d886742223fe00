/*
 * Stand-in for the Maps transportation consumer SDK's public API (not served; the trip data comes
 * from Fleet Engine, a server that commands vehicles, so it is not rebuilt). Only what the app calls.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

import java.util.HashMap;
import java.util.Map;

/** Marker and polyline looks of a shown session, by marker or polyline type. */
public final class ConsumerMapStyle {
  final Map<Integer, MarkerOptions> markerStyles = new HashMap<>();
  final Map<Integer, PolylineOptions> polylineStyles = new HashMap<>();
  final Map<Integer, TrafficStyle> trafficStyles = new HashMap<>();

  public void setMarkerStyleOptions(int markerType, MarkerOptions options) {
    markerStyles.put(markerType, options);
  }

  public void setPolylineStyleOptions(int polylineType, PolylineOptions options) {
    polylineStyles.put(polylineType, options);
  }

  public void setPolylineTrafficStyle(int polylineType, TrafficStyle style) {
    trafficStyles.put(polylineType, style);
  }
}
