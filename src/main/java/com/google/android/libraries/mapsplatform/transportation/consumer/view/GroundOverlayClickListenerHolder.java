package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import j$.util.Objects;

/**
 * Sets GoogleMap.OnGroundOverlayClickListener values on the delegate's map and creates the listener
 * that forwards map events to this holder.
 */
final class GroundOverlayClickListenerHolder extends ValueHolder {

  final ConsumerMapDelegate delegate;

  public GroundOverlayClickListenerHolder(ConsumerMapDelegate delegate) {
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public final void onValueChanged(Object value) {
    GoogleMap map = delegate.getMap();
    GoogleMap.OnGroundOverlayClickListener listener =
        (GoogleMap.OnGroundOverlayClickListener) value;
    // Throws NullPointerException if the delegate has no map yet; a null value passes through and
    // clears the map's listener.
    Objects.requireNonNull(map).setOnGroundOverlayClickListener(listener);
  }

  @Override
  public final Object createKey() {
    // A fresh listener on every call, bound to this holder.
    return new GroundOverlayClickListener(this);
  }
}
