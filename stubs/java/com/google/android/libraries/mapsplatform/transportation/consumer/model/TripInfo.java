/*
 * Stand-in for the Maps transportation consumer SDK's public API (not served; the trip data comes
 * from Fleet Engine, a server that commands vehicles, so it is not rebuilt). Only what the app calls.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

/** What is known of a trip: its name and status. */
public final class TripInfo {
  public static final int TRIP_STATUS_UNKNOWN = 0;

  private final String tripName;
  private final int tripStatus;

  public TripInfo(String tripName, int tripStatus) {
    this.tripName = tripName;
    this.tripStatus = tripStatus;
  }

  public String getTripName() {
    return tripName;
  }

  public int getTripStatus() {
    return tripStatus;
  }
}
