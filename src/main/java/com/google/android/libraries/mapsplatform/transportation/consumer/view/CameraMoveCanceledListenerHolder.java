package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import j$.util.Objects;

/**
 * Sets GoogleMap.OnCameraMoveCanceledListener values on the delegate's map and creates the listener
 * that forwards map events to this holder.
 */
final class CameraMoveCanceledListenerHolder extends ValueHolder {

  final ConsumerMapDelegate delegate;

  public CameraMoveCanceledListenerHolder(ConsumerMapDelegate delegate) {
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public final void onValueChanged(Object value) {
    GoogleMap map = delegate.getMap();
    GoogleMap.OnCameraMoveCanceledListener listener =
        (GoogleMap.OnCameraMoveCanceledListener) value;
    // Fails with NullPointerException if the delegate has no map yet; null clears the map's
    // listener, and any other non-matching type fails the cast above.
    Objects.requireNonNull(map).setOnCameraMoveCanceledListener(listener);
  }

  @Override
  public final Object createKey() {
    return new CameraMoveCanceledListener(this);
  }
}
