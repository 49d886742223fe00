/*
 * Base type for millisecond durations. Subclasses supply getMillis, and every factory and
 * arithmetic method here returns a new Duration2 instead of changing the receiver.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Internal class representing a time-length object with millisecond precision. */
public abstract class AbstractDuration {

  public abstract long getMillis();

  public static AbstractDuration ofSeconds(long seconds) {
    // Example: ofSeconds(3) yields a Duration2 of 3000 ms.
    return new Duration2(seconds * 1000L);
  }

  public final AbstractDuration plus(AbstractDuration otherDuration) {
    return new Duration2(this.getMillis() + otherDuration.getMillis());
  }

  public final AbstractDuration minus(AbstractDuration otherDuration) {
    return new Duration2(this.getMillis() - otherDuration.getMillis());
  }
}
