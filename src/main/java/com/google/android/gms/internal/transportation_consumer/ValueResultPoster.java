/*
 * Runs on the main thread after RefreshScheduler.postValue. It wraps the value as a success
 * Result2 and sets it on the LiveData of the callback, which must be a LiveDataCallback.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Runnable that passes a value into a callback. */
public final class ValueResultPoster implements Runnable {
  public final zzcd callback;
  public final Object value;

  public ValueResultPoster(zzcd callback, Object value) {
    this.callback = callback;
    this.value = value;
  }

  @Override
  public final void run() {
    ((LiveDataCallback) callback).liveData.setValue(Result2.success(value));
  }
}
