package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import j$.util.Objects;

/**
 * Sets GoogleMap.OnCameraMoveListener values on the delegate's map and creates the listener that
 * forwards map events to this holder.
 */
final class CameraMoveListenerHolder extends ValueHolder {

  final ConsumerMapDelegate delegate;

  public CameraMoveListenerHolder(ConsumerMapDelegate delegate) {
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public final void onValueChanged(Object value) {
    GoogleMap map = delegate.getMap();
    GoogleMap.OnCameraMoveListener listener = (GoogleMap.OnCameraMoveListener) value;
    // NullPointerException if the delegate has no map; the value must be an OnCameraMoveListener
    // or null, where null removes the map's listener.
    Objects.requireNonNull(map).setOnCameraMoveListener(listener);
  }

  @Override
  public final Object createKey() {
    return new CameraMoveListener(this);
  }
}
