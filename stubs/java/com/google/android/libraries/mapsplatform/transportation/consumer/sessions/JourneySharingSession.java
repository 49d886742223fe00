/*
 * Stand-in for the Maps transportation consumer SDK's public API (not served; the trip data comes
 * from Fleet Engine, a server that commands vehicles, so it is not rebuilt). Only what the app calls.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.sessions;

import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel;

/** Journey sharing of one trip model, shown on a map by its ConsumerController. */
public final class JourneySharingSession {
  private final TripModel tripModel;

  private JourneySharingSession(TripModel tripModel) {
    this.tripModel = tripModel;
  }

  /** Null for a null model. */
  public static JourneySharingSession createInstance(TripModel tripModel) {
    return tripModel == null ? null : new JourneySharingSession(tripModel);
  }

  /** The stand-in session receives no trip data of its own, so stopping it has nothing to end. */
  public void stop() {}
}
