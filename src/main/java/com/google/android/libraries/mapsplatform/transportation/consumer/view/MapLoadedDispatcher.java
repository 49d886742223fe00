/*
 * Turns onMapLoaded into a dispatchEvent call on the owning binding. The lambda it passes casts
 * the observer it is applied to as OnMapLoadedCallback and calls onMapLoaded on it.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

/**
 * Fans out {@link GoogleMap.OnMapLoadedCallback} events to observers.
 */
final class MapLoadedDispatcher implements GoogleMap.OnMapLoadedCallback {
  private final MapLoadedCallbackBinding owner;

  @Override
  public void onMapLoaded() {
    owner.dispatchEvent(
        (observer) -> {
          GoogleMap.OnMapLoadedCallback callback = (GoogleMap.OnMapLoadedCallback) observer;
          callback.onMapLoaded();
        });
  }

  public MapLoadedDispatcher(MapLoadedCallbackBinding owner) {
    this.owner = owner;
  }
}
