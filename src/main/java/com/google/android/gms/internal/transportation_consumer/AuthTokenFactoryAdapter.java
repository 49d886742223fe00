package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenContext;
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;

import j$.util.Objects;

/**
 * Adapts the {@link AuthTokenFactory} set on a {@link RideEngineClient}, failing when none has been
 * set.
 */
public final class AuthTokenFactoryAdapter implements AuthTokenFactory {
  public final RideEngineClient client;

  public AuthTokenFactoryAdapter(RideEngineClient client) {
    this.client = (RideEngineClient) Objects.requireNonNull(client);
  }

  /**
   * Returns an auth token from the factory set on the client.
   *
   * @param tokenContext the context that is used to generate the token.
   */
  @Override
  public final String getToken(AuthTokenContext tokenContext) {
    // The factory is read from the client on every call, so one set after the channel is built
    // still takes effect.
    if (client.getAuthTokenFactory() == null) {
      // Any token request made before zzb supplies a factory fails here.
      throw new RuntimeException("AuthTokenFactory not set.");
    }
    return client.getAuthTokenFactory().getToken(tokenContext);
  }
}
