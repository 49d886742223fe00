package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.transportation_consumer.pw;

/** The options configuration for a trip. */
@Deprecated
public abstract class ConsumerTripOptions {

  /** The default trip refresh interval value. */
  public static final long DEFAULT_REFRESH_INTERVAL_MILLIS = 1000;

  /** Returns a {@link Builder} preset with the default refresh interval. */
  @NonNull
  public static Builder builder() {
    // Every builder starts at the 1000 ms default, so build() passes its check unless a caller
    // lowers the interval.
    zzb options = new zzb();
    options.setRefreshIntervalMillis(DEFAULT_REFRESH_INTERVAL_MILLIS);
    return options;
  }

  /** Return {@link Builder} for {@link ConsumerTripOptions}. */
  @NonNull
  public abstract Builder toBuilder();

  /**
   * Returns the refresh interval (in ms) for which the trip data to update. Must be greater than or
   * equal to {@link #DEFAULT_REFRESH_INTERVAL_MILLIS}.
   */
  public abstract long getRefreshIntervalMillis();

  /** The {@link Builder} for {@link ConsumerTripOptions}. */
  public abstract static class Builder {

    /** Sets trip refresh interval (in ms). */
    @NonNull
    public abstract Builder setRefreshIntervalMillis(long refreshIntervalMs);

    public abstract ConsumerTripOptions zza();

    @NonNull
    public ConsumerTripOptions build() {
      // The bound is checked on the built object, so it covers whatever value was last set on the
      // builder.
      ConsumerTripOptions consumerTripOptions = zza();
      // 1000 here equals DEFAULT_REFRESH_INTERVAL_MILLIS: 999 fails the condition, 1000 passes.
      pw.e(
          "Refresh interval value must be equal to or greater than 1000ms",
          consumerTripOptions.getRefreshIntervalMillis() >= 1000);
      return consumerTripOptions;
    }
  }
}
