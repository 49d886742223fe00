/*
 * Runs refresh tasks on a ScheduledExecutorService, either once (zza) or repeatedly with a fixed
 * delay (zzb), and hands their outcomes to the main thread. Repeating tasks are stored per
 * refreshable so that zzc can cancel them; one-shot tasks are not tracked. Values and errors reach
 * the callback as ValueResultPoster and ErrorResultPoster runnables posted through one shared
 * main-looper Handler.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A scheduler which runs refresh tasks in a {@link ScheduledExecutorService} and posts their
 * results on the main thread.
 */
public final class RefreshScheduler implements zzcf {
  /**
   * All instances share this handler, so the posters' setValue calls always run on the main
   * thread.
   */
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Keyed by refreshable. A put replaces a stored future without cancelling it, which is why
   * RefreshableLiveData calls stopRefresh before rescheduling.
   */
  public final Map futures;
  public final ScheduledExecutorService executor;

  public RefreshScheduler(ScheduledExecutorService executor) {
    this.futures = new HashMap();
    this.executor = executor;
  }

  @Override
  public final void zza(zzcc refreshable, zzcd callback) {
    Runnable task = new RefreshTask(refreshable, callback);
    executor.execute(task);
  }

  @Override
  public final void zzb(long intervalMillis, zzcc refreshable, zzcd callback) {
    try {
      // With an initial delay of 0 the first refresh starts at once. Each later run starts
      // intervalMillis after the previous run finishes.
      ScheduledFuture future =
          executor.scheduleWithFixedDelay(
              new RefreshTask(refreshable, callback), 0, intervalMillis, TimeUnit.MILLISECONDS);
      if (future != null) {
        futures.put(refreshable, future);
      }
    } catch (RejectedExecutionException e) {
      Log.e("RMSchedulerImpl", "RefreshableData could not be scheduled.");
      postError(e, callback);
    }
  }

  @Override
  public final void zzc(zzcc refreshable) {
    Future future = (Future) futures.remove(refreshable);
    if (future != null) {
      // Passing true also interrupts a refresh that is already running.
      future.cancel(true);
    }
  }

  public static void postValue(Object value, zzcd callback) {
    mainHandler.post(new ValueResultPoster(callback, value));
  }

  public static void postError(Exception error, zzcd callback) {
    mainHandler.post(new ErrorResultPoster(callback, error));
  }

  public static void reportError(Exception exception, zzcd callback) {
    postError(exception, callback);
  }
}
