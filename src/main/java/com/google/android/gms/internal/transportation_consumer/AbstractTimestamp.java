/*
 * Base type for millisecond points in time. Subclasses supply getMillis, and the factories and the
 * plus and minus methods return new Timestamp instances, shifted by a duration's milliseconds.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Internal class representing a point in time with millisecond precision. */
public abstract class AbstractTimestamp {

  public abstract long getMillis();

  public static AbstractTimestamp ofMillis(long millis) {
    return new Timestamp(millis);
  }

  public static AbstractTimestamp ofSeconds(long seconds) {
    return new Timestamp(seconds * 1000L);
  }

  public final AbstractTimestamp plus(AbstractDuration duration) {
    // Example: a timestamp of 1000 ms plus a 500 ms duration gives a Timestamp of 1500 ms.
    return new Timestamp(this.getMillis() + duration.getMillis());
  }

  public final AbstractTimestamp minus(AbstractDuration duration) {
    return new Timestamp(this.getMillis() - duration.getMillis());
  }
}
