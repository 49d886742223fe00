package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import androidx.annotation.NonNull;

import java.util.Set;

/** {@link ConsumerTripManager} handles management of {@link ConsumerTrip}s. */
@Deprecated
public interface ConsumerTripManager extends TripModelManager {

  /**
   * Returns the {@link ConsumerTrip} with the given tripId.
   *
   * @return {@link ConsumerTrip} instance.
   */
  @Deprecated
  @NonNull
  ConsumerTrip getTrip(@NonNull String tripId);

  /**
   * Returns the set of all {@link ConsumerTrip}s managed by {@link ConsumerTripManager}.
   *
   * @return Set of {@link ConsumerTrip}s
   */
  @Deprecated
  @NonNull
  Set<ConsumerTrip> getAllTrips();

  /**
   * Returns the set of all active {@link ConsumerTrip}s managed by {@link ConsumerTripManager}.
   *
   * @return Set of {@link ConsumerTrip}s
   */
  @Deprecated
  @NonNull
  Set<ConsumerTrip> getActiveTrips();
}
