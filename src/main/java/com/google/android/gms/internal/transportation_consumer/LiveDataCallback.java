package com.google.android.gms.internal.transportation_consumer;

import j$.util.Objects;

/** A callback which feeds refresh results into a {@link RefreshableLiveData}. */
public final class LiveDataCallback implements zzcd {
  public final RefreshableLiveData liveData;

  public LiveDataCallback(RefreshableLiveData liveData) {
    // Null is rejected here, so the result posters can read liveData without checking it.
    this.liveData = (RefreshableLiveData) Objects.requireNonNull(liveData);
  }
}
