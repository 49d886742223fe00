package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import j$.util.Objects;

/**
 * Sets GoogleMap.OnMapLongClickListener values on the delegate's map and creates the listener that
 * forwards map events to this holder.
 */
final class MapLongClickListenerHolder extends ValueHolder {

  final ConsumerMapDelegate delegate;

  public MapLongClickListenerHolder(ConsumerMapDelegate delegate) {
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public final void onValueChanged(Object value) {
    GoogleMap map = delegate.getMap();
    GoogleMap.OnMapLongClickListener listener = (GoogleMap.OnMapLongClickListener) value;
    // NullPointerException if the delegate has no map yet; the value must be an
    // OnMapLongClickListener or null, and null removes the listener.
    Objects.requireNonNull(map).setOnMapLongClickListener(listener);
  }

  @Override
  public final Object createKey() {
    return new MapLongClickListener(this);
  }
}
