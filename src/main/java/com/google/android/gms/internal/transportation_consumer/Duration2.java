/*
 * Immutable AbstractDuration that stores its millisecond count and compares by value.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Internal class representing a time-length object with millisecond precision. */
public final class Duration2 extends AbstractDuration {
  public final long millis;

  @Override
  public final long getMillis() {
    return millis;
  }

  public Duration2(long millis) {
    this.millis = millis;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Any AbstractDuration subclass can be equal to this one, because only the millisecond counts
    // are compared.
    if (!(obj instanceof AbstractDuration)) {
      return false;
    }
    AbstractDuration that = (AbstractDuration) obj;
    return this.millis == that.getMillis();
  }

  @Override
  public final int hashCode() {
    // Folds the high 32 bits of millis into the low 32 bits, then XORs a fixed constant. Equal
    // millis always give equal hashes, which keeps hashCode consistent with equals.
    return (int) (millis ^ (millis >>> 32)) ^ 1000003;
  }

  @Override
  public final String toString() {
    return "Duration{toMilliseconds=" + millis + "}";
  }
}
