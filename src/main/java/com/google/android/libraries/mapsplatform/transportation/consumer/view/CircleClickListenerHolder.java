package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import j$.util.Objects;

/**
 * Sets GoogleMap.OnCircleClickListener values on the delegate's map and creates the listener that
 * forwards map events to this holder.
 */
final class CircleClickListenerHolder extends ValueHolder {

  final ConsumerMapDelegate delegate;

  public CircleClickListenerHolder(ConsumerMapDelegate delegate) {
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public final void onValueChanged(Object value) {
    GoogleMap map = delegate.getMap();
    GoogleMap.OnCircleClickListener listener = (GoogleMap.OnCircleClickListener) value;
    // The value must be an OnCircleClickListener or null; a null map from the delegate throws
    // NullPointerException before anything is set.
    Objects.requireNonNull(map).setOnCircleClickListener(listener);
  }

  @Override
  public final Object createKey() {
    return new CircleClickListener(this);
  }
}
