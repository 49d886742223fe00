package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import j$.util.Objects;

/**
 * Sets GoogleMap.OnCameraIdleListener values on the delegate's map and creates the listener that
 * forwards map events to this holder.
 */
final class CameraIdleListenerHolder extends ValueHolder {

  final ConsumerMapDelegate delegate;

  public CameraIdleListenerHolder(ConsumerMapDelegate delegate) {
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public final void onValueChanged(Object value) {
    GoogleMap map = delegate.getMap();
    GoogleMap.OnCameraIdleListener listener = (GoogleMap.OnCameraIdleListener) value;
    // Needs the delegate's map to exist, else NullPointerException; only an OnCameraIdleListener
    // or null passes the cast above.
    Objects.requireNonNull(map).setOnCameraIdleListener(listener);
  }

  @Override
  public final Object createKey() {
    // Fresh listener per call, bound to this holder.
    return new CameraIdleListener(this);
  }
}
