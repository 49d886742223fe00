/*
 * AuthTokenContext value object that holds only a trip ID; equality, hashing and the string form
 * all use that ID alone.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.auth;

final class TripAuthTokenContext extends AuthTokenContext {

  private final String tripId;

  @Override
  public final String getTripId() {
    return tripId;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AuthTokenContext, not only this class, and compares only getTripId(); two null
    // IDs count as equal.
    if (o instanceof AuthTokenContext) {
      AuthTokenContext other = (AuthTokenContext) o;
      if (tripId == null) {
        return (other.getTripId() == null);
      } else {
        return tripId.equals(other.getTripId());
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (tripId == null) ? 0 : tripId.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    String tripId = this.tripId;
    // The capacity is the ID's printed length plus 25 for the fixed text
    // "AuthTokenContext{tripId=}". A null ID prints as "null", which is 4 characters. For "abc"
    // the capacity is 3 + 25 = 28.
    return new StringBuilder((String.valueOf(tripId).length() + 25))
        .append("AuthTokenContext")
        .append("{")
        .append("tripId=")
        .append(tripId)
        .append("}")
        .toString();
  }

  public TripAuthTokenContext(String tripId, byte[] auth) {
    super();
    this.tripId = tripId;
  }
}
