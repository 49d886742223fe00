/*
 * Lifecycle observer that detaches a trip model's forever observer when its owner is destroyed,
 * then unregisters itself from that lifecycle. TripModelImpl adds it only for callbacks registered
 * with both an owner and observe-forever; every other lifecycle event is ignored.
 */
package com.google.android.gms.internal.transportation_consumer;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import j$.util.Objects;

@SuppressWarnings("all")
public final class TripModelLifecycleObserver implements DefaultLifecycleObserver {

  @Override
  public void onDestroy(LifecycleOwner owner) {
    this.tripModel.getLiveTrip().removeObserver(this.observer);
    owner.getLifecycle().removeObserver(this);
  }

  @Override
  public void onCreate(LifecycleOwner owner) {
  }

  @Override
  public void onPause(LifecycleOwner owner) {
  }

  @Override
  public void onResume(LifecycleOwner owner) {
  }

  @Override
  public void onStart(LifecycleOwner owner) {
  }

  @Override
  public void onStop(LifecycleOwner owner) {
  }

  public final ResultObserver observer;
  public final TripModelImpl tripModel;

  public TripModelLifecycleObserver(TripModelImpl tripModel, ResultObserver resultObserver) {
    this.observer = resultObserver;
    // requireNonNull throws at construction if the trip model is null, so onDestroy can use it
    // without a check.
    this.tripModel = Objects.requireNonNull(tripModel);
  }
}
