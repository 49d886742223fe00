/*
 * Binds a My Location click listener to the delegate's GoogleMap: onValueChanged installs the
 * given listener with setOnMyLocationClickListener, and createKey supplies a
 * MyLocationClickListener that refers back to this binding.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import j$.util.Objects;

/** Creates a binding between GoogleMap.OnMyLocationClickListener and the {@link GoogleMap}. */
final class MyLocationClickListenerBinding extends ValueHolder {

  final ConsumerMapDelegate controller;

  @Override
  public void onValueChanged(Object impl) {
    GoogleMap googleMapImpl = controller.getMap();
    GoogleMap.OnMyLocationClickListener newImplCallback = (GoogleMap.OnMyLocationClickListener) impl;
    // Throws NullPointerException if the delegate has no map yet, so value changes must arrive
    // only after the map exists.
    Objects.requireNonNull(googleMapImpl);
    googleMapImpl.setOnMyLocationClickListener(newImplCallback);
  }

  public MyLocationClickListenerBinding(ConsumerMapDelegate controller) {
    Objects.requireNonNull(controller);
    this.controller = controller;
  }

  @Override
  public Object createKey() {
    return new MyLocationClickListener(this);
  }
}
