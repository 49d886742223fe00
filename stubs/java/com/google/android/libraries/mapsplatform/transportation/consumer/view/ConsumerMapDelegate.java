/*
 * Stand-in for the Maps transportation consumer SDK's public API (not served; the trip data comes
 * from Fleet Engine, a server that commands vehicles, so it is not rebuilt). Only what the app calls.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.concurrent.Executor;

/**
 * Between ConsumerMapView's MapView and the app's ready callback: once the map is ready and the
 * view has been laid out (zza), the callback gets the ConsumerGoogleMap, once, while its owner is
 * not destroyed.
 */
public final class ConsumerMapDelegate implements OnMapReadyCallback {
  private LifecycleOwner owner;
  private Executor executor;
  private ConsumerGoogleMap.ConsumerMapReadyCallback readyCallback;
  private ConsumerGoogleMap consumerGoogleMap;
  private boolean laidOut;
  private boolean delivered;

  void attachFragment(Fragment fragment, Executor executor) {
    this.owner = fragment;
    this.executor = executor;
  }

  void attachActivity(FragmentActivity activity, Executor executor) {
    this.owner = activity;
    this.executor = executor;
  }

  void setReadyCallback(ConsumerGoogleMap.ConsumerMapReadyCallback readyCallback) {
    this.readyCallback = readyCallback;
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    consumerGoogleMap = new ConsumerGoogleMap(googleMap);
    deliver();
  }

  /** The map view has been laid out. */
  void zza() {
    laidOut = true;
    deliver();
  }

  private void deliver() {
    if (delivered || !laidOut || consumerGoogleMap == null || readyCallback == null) return;
    delivered = true;
    ConsumerGoogleMap map = consumerGoogleMap;
    ConsumerGoogleMap.ConsumerMapReadyCallback callback = readyCallback;
    executor.execute(() -> {
      if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
        callback.onConsumerMapReady(map);
      }
    });
  }
}
