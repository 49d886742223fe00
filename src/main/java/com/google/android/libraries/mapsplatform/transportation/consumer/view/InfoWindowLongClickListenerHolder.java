/*
 * Connects a held value to the Google map's info-window long-click listener slot, and creates an
 * InfoWindowLongClickAdapter bound to this holder as its key.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import j$.util.Objects;

final class InfoWindowLongClickListenerHolder extends ValueHolder {
  final ConsumerMapDelegate delegate;

  public InfoWindowLongClickListenerHolder(ConsumerMapDelegate delegate) {
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public final void onValueChanged(Object value) {
    // A value that is not an OnInfoWindowLongClickListener makes this cast throw
    // ClassCastException.
    delegate.getMap().setOnInfoWindowLongClickListener((GoogleMap.OnInfoWindowLongClickListener) value);
  }

  @Override
  public final Object createKey() {
    return new InfoWindowLongClickAdapter(this);
  }
}
