/*
 * Stand-in for the Maps transportation consumer SDK's public API (not served; the trip data comes
 * from Fleet Engine, a server that commands vehicles, so it is not rebuilt). Only what the app calls.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager;

/** Entry of the consumer API: one instance, holding the trip model manager. */
public final class ConsumerApi {
  private static Task<ConsumerApi> instance;

  private final TripModelManager tripModelManager;

  private ConsumerApi(AuthTokenFactory authTokenFactory) {
    tripModelManager = new TripModelManager(authTokenFactory);
  }

  /** The task of the last initialize call, or null before the first. */
  public static synchronized Task<ConsumerApi> getInstance() {
    return instance;
  }

  /** Makes the instance whose trip models ask authTokenFactory for each trip's token. */
  public static synchronized Task<ConsumerApi> initialize(
      Context context, String providerId, AuthTokenFactory authTokenFactory) {
    if (context == null || providerId == null || providerId.isEmpty() || authTokenFactory == null) {
      instance = Tasks.forException(new IllegalArgumentException("context, provider id and token factory are required"));
    } else {
      instance = Tasks.forResult(new ConsumerApi(authTokenFactory));
    }
    return instance;
  }

  public TripModelManager getTripModelManager() {
    return tripModelManager;
  }
}
