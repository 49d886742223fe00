package com.google.android.libraries.mapsplatform.transportation.consumer.auth;

/** Supplies the token that lets the consumer read a trip (the app asks its gateway for it). */
public interface AuthTokenFactory {

  String getToken(AuthTokenContext context);
}
