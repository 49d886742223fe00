/*
 * Stand-in for the Maps transportation consumer SDK's public API (not served; the trip data comes
 * from Fleet Engine, a server that commands vehicles, so it is not rebuilt). Only what the app calls.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** The main thread's executor, and the last size of the consumer map view. */
final class MainThreadExecutors {
  private static final Executor MAIN = new Executor() {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
      handler.post(command);
    }
  };
  private static final MapSize MAP_SIZE = new MapSize();

  private MainThreadExecutors() {}

  static Executor getMainThreadExecutor() {
    return MAIN;
  }

  /** The map view's size, as ConsumerMapViewSizeListener last reported it. */
  static MapSize zzd() {
    return MAP_SIZE;
  }

  static final class MapSize {
    int width;
    int height;

    void zzc(int width, int height) {
      this.width = width;
      this.height = height;
    }
  }
}
