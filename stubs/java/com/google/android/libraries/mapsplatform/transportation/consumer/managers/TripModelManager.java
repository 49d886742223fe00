/*
 * Stand-in for the Maps transportation consumer SDK's public API (not served; the trip data comes
 * from Fleet Engine, a server that commands vehicles, so it is not rebuilt). Only what the app calls.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;

import java.util.HashMap;
import java.util.Map;

/** Hands out one trip model per trip name. */
public final class TripModelManager {
  private final AuthTokenFactory authTokenFactory;
  private final Map<String, TripModel> models = new HashMap<>();

  public TripModelManager(AuthTokenFactory authTokenFactory) {
    this.authTokenFactory = authTokenFactory;
  }

  /** The model of "providers/{providerId}/trips/{tripId}"; null for a name of another form. */
  public synchronized TripModel getTripModel(String tripName) {
    TripModel model = models.get(tripName);
    if (model == null) {
      try {
        model = new TripModel(tripName, authTokenFactory);
      } catch (IllegalArgumentException e) {
        return null;
      }
      models.put(tripName, model);
    }
    return model;
  }
}
