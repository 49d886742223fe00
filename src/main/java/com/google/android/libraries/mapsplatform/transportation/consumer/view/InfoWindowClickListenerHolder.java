/*
 * Connects a held value to the Google map's info-window click listener slot, and creates an
 * InfoWindowClickAdapter bound to this holder as its key.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import j$.util.Objects;

final class InfoWindowClickListenerHolder extends ValueHolder {
  final ConsumerMapDelegate delegate;

  public InfoWindowClickListenerHolder(ConsumerMapDelegate delegate) {
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public final void onValueChanged(Object value) {
    // The value must be an OnInfoWindowClickListener, or this cast throws ClassCastException.
    delegate.getMap().setOnInfoWindowClickListener((GoogleMap.OnInfoWindowClickListener) value);
  }

  @Override
  public final Object createKey() {
    return new InfoWindowClickAdapter(this);
  }
}
