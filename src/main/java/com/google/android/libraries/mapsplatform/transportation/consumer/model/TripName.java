package com.google.android.libraries.mapsplatform.transportation.consumer.model;

/**
 * A trip's resource name, "providers/{providerId}/trips/{tripId}", and its two parts.
 */
public abstract class TripName {

  public abstract String getProviderId();

  public abstract String getTripId();

  /** Parses a trip name; anything not of the form above is refused. */
  public static TripName create(String tripName) {
    String[] parts = tripName == null ? new String[0] : tripName.split("/", -1);
    if (parts.length != 4 || !parts[0].equals("providers") || !parts[2].equals("trips")
        || parts[1].isEmpty() || parts[3].isEmpty()) {
      throw new IllegalArgumentException("Invalid trip name: " + tripName);
    }
    return new TripNameImpl(parts[1], parts[3]);
  }
}
