package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import j$.util.Objects;

/**
 * Sets GoogleMap.OnCameraMoveStartedListener values on the delegate's map and creates the listener
 * that forwards map events to this holder.
 */
final class CameraMoveStartedListenerHolder extends ValueHolder {

  final ConsumerMapDelegate delegate;

  public CameraMoveStartedListenerHolder(ConsumerMapDelegate delegate) {
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public final void onValueChanged(Object value) {
    GoogleMap map = delegate.getMap();
    GoogleMap.OnCameraMoveStartedListener listener = (GoogleMap.OnCameraMoveStartedListener) value;
    // Requires the delegate to already hold a map, else NullPointerException; null as the value
    // removes the map's camera-move-started listener.
    Objects.requireNonNull(map).setOnCameraMoveStartedListener(listener);
  }

  @Override
  public final Object createKey() {
    // Each call returns a new listener tied to this holder.
    return new CameraMoveStartedListener(this);
  }
}
