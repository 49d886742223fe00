package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import j$.util.Objects;

/**
 * Sets GoogleMap.OnMapClickListener values on the delegate's map and creates the listener that
 * forwards map events to this holder.
 */
final class MapClickListenerHolder extends ValueHolder {

  final ConsumerMapDelegate delegate;

  public MapClickListenerHolder(ConsumerMapDelegate delegate) {
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public final void onValueChanged(Object value) {
    GoogleMap map = delegate.getMap();
    GoogleMap.OnMapClickListener listener = (GoogleMap.OnMapClickListener) value;
    // A missing map throws NullPointerException; only an OnMapClickListener or null gets past the
    // cast, and null clears the map's listener.
    Objects.requireNonNull(map).setOnMapClickListener(listener);
  }

  @Override
  public final Object createKey() {
    return new MapClickListener(this);
  }
}
