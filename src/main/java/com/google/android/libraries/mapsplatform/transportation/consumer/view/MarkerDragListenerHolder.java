/*
 * Installs drag listener values on the delegate's map and creates the listener that routes drag
 * callbacks back to this holder.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import j$.util.Objects;

final class MarkerDragListenerHolder extends ValueHolder {
  final ConsumerMapDelegate delegate;

  public MarkerDragListenerHolder(ConsumerMapDelegate delegate) {
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public final void onValueChanged(Object value) {
    GoogleMap map = delegate.getMap();
    GoogleMap.OnMarkerDragListener listener = (GoogleMap.OnMarkerDragListener) value;
    // Throws NullPointerException if the delegate has no map yet; a null value passes the cast
    // unchanged.
    Objects.requireNonNull(map).setOnMarkerDragListener(listener);
  }

  @Override
  public final Object createKey() {
    return new MarkerDragListener(this);
  }
}
