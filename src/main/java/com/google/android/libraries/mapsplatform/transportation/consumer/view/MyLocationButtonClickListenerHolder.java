/*
 * Connects a held value to the Google map's my-location button click listener slot, and creates a
 * MyLocationButtonClickAdapter bound to this holder as its key.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import j$.util.Objects;

final class MyLocationButtonClickListenerHolder extends ValueHolder {
  final ConsumerMapDelegate delegate;

  public MyLocationButtonClickListenerHolder(ConsumerMapDelegate delegate) {
    // A null delegate fails here, at construction, instead of later when a value change reaches
    // the map.
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public final void onValueChanged(Object value) {
    // A value that is not an OnMyLocationButtonClickListener makes this cast throw
    // ClassCastException.
    delegate.getMap().setOnMyLocationButtonClickListener((GoogleMap.OnMyLocationButtonClickListener) value);
  }

  @Override
  public final Object createKey() {
    return new MyLocationButtonClickAdapter(this);
  }
}
