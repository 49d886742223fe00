package com.google.android.gms.internal.transportation_consumer;

import android.util.Log;

/** A lightweight class that refreshes a trip fetcher and posts the outcome to a callback. */
public final class RefreshTask implements Runnable {
  public final zzcc refreshable;
  public final zzcd callback;

  public RefreshTask(zzcc refreshable, zzcd callback) {
    this.refreshable = refreshable;
    this.callback = callback;
  }

  @Override
  public final void run() {
    try {
      // The cast means any refreshable other than a TripFetcher throws here; the catch below
      // reports that like a failed fetch.
      RefreshScheduler.postValue(((TripFetcher) refreshable).fetchTrip(), callback);
    } catch (Exception e) {
      // Errors never escape run(), so a periodic schedule keeps firing after a failed refresh.
      Log.e("RMSchedulerImpl", "Refresh error: " + e.toString());
      zzhq.zzb(e);
      RefreshScheduler.reportError(e, callback);
    }
  }
}
