package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import j$.util.Objects;

/**
 * Sets GoogleMap.OnMarkerClickListener values on the delegate's map and creates the listener that
 * forwards map events to this holder.
 */
final class MarkerClickListenerHolder extends ValueHolder {

  final ConsumerMapDelegate delegate;

  public MarkerClickListenerHolder(ConsumerMapDelegate delegate) {
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public final void onValueChanged(Object value) {
    GoogleMap map = delegate.getMap();
    GoogleMap.OnMarkerClickListener listener = (GoogleMap.OnMarkerClickListener) value;
    // Throws NullPointerException when the delegate has no map; the value must be an
    // OnMarkerClickListener or null, and null clears it on the map.
    Objects.requireNonNull(map).setOnMarkerClickListener(listener);
  }

  @Override
  public final Object createKey() {
    return new MarkerClickListener(this);
  }
}
