/*
 * Deprecated abstract trip type that passes a trip identifier and its lu data straight to the
 * TripModel constructor.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import com.google.android.gms.internal.transportation_consumer.lu;

@Deprecated
public abstract class ConsumerTrip extends TripModel {

  public ConsumerTrip(String tripId, lu trip) {
    super(tripId, trip);
  }
}
