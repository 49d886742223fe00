/*
 * Binds a map-loaded callback to the delegate's GoogleMap: onValueChanged installs the given
 * callback with setOnMapLoadedCallback, and createKey supplies a MapLoadedDispatcher that refers
 * back to this binding.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import j$.util.Objects;

/** Creates a binding between GoogleMap.OnMapLoadedCallback and the {@link GoogleMap}. */
final class MapLoadedCallbackBinding extends ValueHolder {

  final ConsumerMapDelegate controller;

  @Override
  public void onValueChanged(Object impl) {
    GoogleMap googleMapImpl = controller.getMap();
    GoogleMap.OnMapLoadedCallback newImplCallback = (GoogleMap.OnMapLoadedCallback) impl;
    // Throws NullPointerException if the delegate has no map yet, so value changes must arrive
    // only after the map exists.
    Objects.requireNonNull(googleMapImpl);
    googleMapImpl.setOnMapLoadedCallback(newImplCallback);
  }

  public MapLoadedCallbackBinding(ConsumerMapDelegate controller) {
    Objects.requireNonNull(controller);
    this.controller = controller;
  }

  @Override
  public Object createKey() {
    return new MapLoadedDispatcher(this);
  }
}
