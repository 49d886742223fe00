/*
 * Holds one static RequestContextFactory that TripModelComponent passes to OptionalTripProvider.
 */
package com.google.android.gms.internal.transportation_consumer;

@SuppressWarnings("all")
public abstract class SchedulerHolder {

  public static final RequestContextFactory instance = new RequestContextFactory();
}
