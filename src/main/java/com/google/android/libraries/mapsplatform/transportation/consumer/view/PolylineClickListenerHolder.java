package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import j$.util.Objects;

/**
 * Sets GoogleMap.OnPolylineClickListener values on the delegate's map and creates the listener that
 * forwards map events to this holder.
 */
final class PolylineClickListenerHolder extends ValueHolder {

  final ConsumerMapDelegate delegate;

  public PolylineClickListenerHolder(ConsumerMapDelegate delegate) {
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public final void onValueChanged(Object value) {
    GoogleMap map = delegate.getMap();
    GoogleMap.OnPolylineClickListener listener = (GoogleMap.OnPolylineClickListener) value;
    // Throws NullPointerException when the delegate has no map yet; a null value is passed on and
    // clears the map's polyline listener.
    Objects.requireNonNull(map).setOnPolylineClickListener(listener);
  }

  @Override
  public final Object createKey() {
    return new PolylineClickListener(this);
  }
}
