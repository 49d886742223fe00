package com.google.android.libraries.mapsplatform.transportation.consumer.auth;

/** What a token is asked for: the trip whose data the consumer may read. */
public abstract class AuthTokenContext {

  public abstract String getTripId();
}
