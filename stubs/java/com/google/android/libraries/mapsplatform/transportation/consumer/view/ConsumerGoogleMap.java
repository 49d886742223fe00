/*
 * Stand-in for the Maps transportation consumer SDK's public API (not served; the trip data comes
 * from Fleet Engine, a server that commands vehicles, so it is not rebuilt). Only what the app calls.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/** The GoogleMap of a ConsumerMapView, with its ConsumerController. */
public final class ConsumerGoogleMap {
  /** Receives the map once ConsumerMapView has it. */
  public abstract static class ConsumerMapReadyCallback {
    public abstract void onConsumerMapReady(ConsumerGoogleMap consumerGoogleMap);
  }

  private final GoogleMap map;
  private final ConsumerController consumerController = new ConsumerController();

  ConsumerGoogleMap(GoogleMap map) {
    this.map = map;
  }

  public ConsumerController getConsumerController() {
    return consumerController;
  }

  public UiSettings getUiSettings() {
    return map.getUiSettings();
  }

  public CameraPosition getCameraPosition() {
    return map.getCameraPosition();
  }

  public void setMyLocationEnabled(boolean enabled) {
    try {
      map.setMyLocationEnabled(enabled);
    } catch (SecurityException e) {
      // Without a location permission the layer stays off.
    }
  }

  public void setPadding(int left, int top, int right, int bottom) {
    map.setPadding(left, top, right, bottom);
  }

  public void animateCamera(CameraUpdate update, GoogleMap.CancelableCallback callback) {
    map.animateCamera(update, callback);
  }

  public Marker addMarker(MarkerOptions options) {
    return map.addMarker(options);
  }

  public boolean setMapStyle(MapStyleOptions style) {
    return map.setMapStyle(style);
  }

  public void setOnCameraMoveListener(GoogleMap.OnCameraMoveListener listener) {
    map.setOnCameraMoveListener(listener);
  }

  public void setOnCameraIdleListener(GoogleMap.OnCameraIdleListener listener) {
    map.setOnCameraIdleListener(listener);
  }

  public void setOnMapClickListener(GoogleMap.OnMapClickListener listener) {
    map.setOnMapClickListener(listener);
  }

  public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
    map.setOnMarkerClickListener(listener);
  }
}
