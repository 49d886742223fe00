/*
 * LiveData of Result2 values that keeps the current refreshable from its source scheduled only
 * while it has active observers. Becoming active starts refreshing, and becoming inactive cancels
 * it. Results arrive through a LiveDataCallback bound to this instance. Each stop publishes idle
 * and each start publishes loading.
 */
package com.google.android.gms.internal.transportation_consumer;

/** LiveData which schedules refresh tasks to update itself while active. */
public final class RefreshableLiveData extends MappedLiveData {
  public final zzce source;
  public final zzcd callback;
  public final zzcf scheduler;
  public final boolean periodic;
  public long intervalMillis;
  public zzcc current;

  public RefreshableLiveData(zzcf scheduler, zzce source) {
    this.callback = new LiveDataCallback(this);
    this.scheduler = scheduler;
    this.source = source;
    this.current = source.zza();
    periodic = true;
    intervalMillis = 5000L;
  }

  @Override
  public final void onActive() {
    super.onActive();
    startRefresh();
  }

  @Override
  public final void onInactive() {
    super.onInactive();
    stopRefresh();
  }

  public final void updateSource() {
    // The next refreshable is fetched before stopRefresh, so the cancel targets the old current
    // and the new one is scheduled afterwards.
    zzcc next = source.zza();
    stopRefresh();
    current = next;
    startRefresh();
  }

  public final void setRefreshInterval(long millis) {
    intervalMillis = millis;
    if (periodic) {
      startRefresh();
    }
  }

  public final void stopRefresh() {
    if (current == null) {
      return;
    }

    setValue(Result2.idle());
    scheduler.zzc(current);
  }

  public final void startRefresh() {
    if (current == null) {
      return;
    }
    // Without active observers nothing is scheduled. onActive calls this again later.
    if (!hasActiveObservers()) {
      return;
    }
    if (periodic) {
      stopRefresh();
      setValue(Result2.loading());
      // A zero or negative interval leaves the value at loading with nothing scheduled.
      if (intervalMillis > 0) {
        scheduler.zzb(intervalMillis, current, callback);
      }
    } else {
      setValue(Result2.loading());
      scheduler.zza(current, callback);
    }
  }
}
