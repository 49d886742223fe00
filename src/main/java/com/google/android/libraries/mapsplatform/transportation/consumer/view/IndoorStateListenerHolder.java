package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import j$.util.Objects;

/**
 * Installs a new indoor state listener forwarding to this holder on the delegate's map whenever
 * the value changes.
 */
final class IndoorStateListenerHolder extends ValueHolder {

  final ConsumerMapDelegate delegate;

  public IndoorStateListenerHolder(ConsumerMapDelegate delegate) {
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public final void onValueChanged(Object value) {
    GoogleMap.OnIndoorStateChangeListener originalListener =
        (GoogleMap.OnIndoorStateChangeListener) value;
    GoogleMap googleMap = delegate.getMap();
    // Installs a new IndoorStateListener bound to this holder on every change, replacing the map's
    // current one; throws NullPointerException if the delegate has no map.
    Objects.requireNonNull(googleMap).setOnIndoorStateChangeListener(new IndoorStateListener(this));
  }

  @Override
  public final Object createKey() {
    return new IndoorStateListener(this);
  }
}
