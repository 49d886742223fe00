package com.google.android.gms.internal.transportation_consumer;

/** Runnable that passes an error result into a callback. */
public final class ErrorResultPoster implements Runnable {
  public final zzcd callback;
  public final Exception error;

  public ErrorResultPoster(zzcd callback, Exception error) {
    this.callback = callback;
    this.error = error;
  }

  /**
   * Runs on the main handler because LiveData.setValue must be called on the main thread.
   */
  @Override
  public final void run() {
    ((LiveDataCallback) callback).liveData.setValue(Result2.failure(error));
  }
}
