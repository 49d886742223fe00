package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import j$.util.Objects;

/**
 * Sets GoogleMap.OnPoiClickListener values on the delegate's map and creates the listener that
 * forwards map events to this holder.
 */
final class PoiClickListenerHolder extends ValueHolder {

  final ConsumerMapDelegate delegate;

  public PoiClickListenerHolder(ConsumerMapDelegate delegate) {
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public final void onValueChanged(Object value) {
    GoogleMap map = delegate.getMap();
    GoogleMap.OnPoiClickListener listener = (GoogleMap.OnPoiClickListener) value;
    // A value of another listener type throws ClassCastException on the cast above; a missing map
    // throws NullPointerException here.
    Objects.requireNonNull(map).setOnPoiClickListener(listener);
  }

  @Override
  public final Object createKey() {
    return new PoiClickListener(this);
  }
}
