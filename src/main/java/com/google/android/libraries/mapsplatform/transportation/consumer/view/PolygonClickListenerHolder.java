package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import j$.util.Objects;

/**
 * Sets GoogleMap.OnPolygonClickListener values on the delegate's map and creates the listener that
 * forwards map events to this holder.
 */
final class PolygonClickListenerHolder extends ValueHolder {

  final ConsumerMapDelegate delegate;

  public PolygonClickListenerHolder(ConsumerMapDelegate delegate) {
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public final void onValueChanged(Object value) {
    GoogleMap map = delegate.getMap();
    GoogleMap.OnPolygonClickListener listener = (GoogleMap.OnPolygonClickListener) value;
    // Only an OnPolygonClickListener or null gets past the cast above; a missing map throws
    // NullPointerException here, so nothing is set.
    Objects.requireNonNull(map).setOnPolygonClickListener(listener);
  }

  @Override
  public final Object createKey() {
    return new PolygonClickListener(this);
  }
}
