package com.google.android.gms.internal.transportation_consumer;

/** Internal class representing a point in time with millisecond precision. */
public final class Timestamp extends AbstractTimestamp {
  public final long millis;

  @Override
  public final long getMillis() {
    return millis;
  }

  public Timestamp(long millis) {
    this.millis = millis;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Any AbstractTimestamp with the same millis is equal, whatever its concrete class.
    if (!(obj instanceof AbstractTimestamp)) {
      return false;
    }
    AbstractTimestamp that = (AbstractTimestamp) obj;
    return this.millis == that.getMillis();
  }

  @Override
  public final int hashCode() {
    // Folds the 64-bit millis into an int the way Long.hashCode does, then XORs with 1000003.
    // Equal millis always give equal hashes.
    return (int) (millis ^ (millis >>> 32)) ^ 1000003;
  }

  @Override
  public final String toString() {
    return "Timestamp{toMilliseconds=" + millis + "}";
  }
}
