/*
 * Connects a held value to the Google map's info-window close listener slot, and creates an
 * InfoWindowCloseAdapter bound to this holder as its key.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import j$.util.Objects;

final class InfoWindowCloseListenerHolder extends ValueHolder {
  final ConsumerMapDelegate delegate;

  public InfoWindowCloseListenerHolder(ConsumerMapDelegate delegate) {
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public final void onValueChanged(Object value) {
    // A value that is not an OnInfoWindowCloseListener makes this cast throw ClassCastException.
    delegate.getMap().setOnInfoWindowCloseListener((GoogleMap.OnInfoWindowCloseListener) value);
  }

  @Override
  public final Object createKey() {
    return new InfoWindowCloseAdapter(this);
  }
}
