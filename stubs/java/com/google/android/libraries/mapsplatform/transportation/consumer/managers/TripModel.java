/*
 * Stand-in for the Maps transportation consumer SDK's public API (not served; the trip data comes
 * from Fleet Engine, a server that commands vehicles, so it is not rebuilt). Only what the app calls.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenContext;
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripName;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One trip. Registering a callback asks the token factory for the trip's token off the main
 * thread; with a token the trip is reported to the callback on the main thread, without one
 * (refused or blank) nothing is reported, as the SDK reports nothing it may not read.
 */
public final class TripModel {
  private static final ExecutorService TOKEN_EXECUTOR = Executors.newSingleThreadExecutor(r -> {
    Thread thread = new Thread(r, "consumer-trip-token");
    thread.setDaemon(true);
    return thread;
  });

  private final String tripName;
  private final String tripId;
  private final AuthTokenFactory authTokenFactory;
  private final List<TripModelCallback> callbacks = new CopyOnWriteArrayList<>();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  TripModel(String tripName, AuthTokenFactory authTokenFactory) {
    this.tripId = TripName.create(tripName).getTripId();
    this.tripName = tripName;
    this.authTokenFactory = authTokenFactory;
  }

  public String getTripName() {
    return tripName;
  }

  public void registerTripCallback(TripModelCallback callback) {
    if (callback == null || callbacks.contains(callback)) return;
    callbacks.add(callback);
    TOKEN_EXECUTOR.execute(() -> {
      String token = authTokenFactory.getToken(new AuthTokenContext() {
        @Override
        public String getTripId() {
          return tripId;
        }
      });
      if (token == null || token.isEmpty()) return;
      TripInfo info = new TripInfo(tripName, TripInfo.TRIP_STATUS_UNKNOWN);
      mainHandler.post(() -> {
        if (callbacks.contains(callback)) callback.onTripUpdated(info);
      });
    });
  }

  public void unregisterTripCallback(TripModelCallback callback) {
    callbacks.remove(callback);
  }
}
