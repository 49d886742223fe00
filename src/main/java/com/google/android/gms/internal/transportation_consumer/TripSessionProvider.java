/*
 * Builds the trip session client, a RideEngineClient, from the API key, endpoint, scheduled
 * executor, journey-sharing config, auth token source, optional remote service client and Context.
 * Every dependency is resolved at get time, and initialize is called on the initializer once per
 * get call before the client is built. TripModelComponent wraps this factory in a scoped provider
 * and returns the result from getSessionComponent as a SessionClient.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

@SuppressWarnings("all")
public final class TripSessionProvider implements ConsumerFactory {

  @Override
  public Object get() {
    // TripModelComponent passes the API key first and the endpoint second, and they go to
    // RideEngineClient in that order.
    String string = (String) this.apiKeyProvider.get();
    String string1 = (String) this.endpointProvider.get();
    ScheduledExecutorService execService = (ScheduledExecutorService) this.executorProvider.get();
    JourneySharingConfig tripStore = (JourneySharingConfig) this.configProvider.get();
    AuthTokenSource authTokenFactory = (AuthTokenSource) this.authTokenProvider.get();
    // This provider is cast to OptionalTripProvider so its typed get can be used, so it must be
    // that class; the client it returns may be null when no remote service is available.
    RemoteServiceClient remoteServiceClient = ((OptionalTripProvider) this.remoteClientProvider).get();
    Initializer logger = (Initializer) this.initializerProvider.get();
    Context context = (Context) this.contextProvider.get();
    // initialize runs before the client is built, so an exception here stops the session from
    // being created.
    logger.initialize();
    return new RideEngineClient(
        string,
        string1,
        execService,
        tripStore,
        authTokenFactory,
        remoteServiceClient,
        context);
  }

  public final ValueProvider apiKeyProvider;
  public final ValueProvider endpointProvider;
  public final ValueProvider executorProvider;
  public final ValueProvider configProvider;
  public final ValueProvider authTokenProvider;
  public final ValueProvider remoteClientProvider;
  public final ValueProvider initializerProvider;
  public final ValueProvider contextProvider;

  /**
   * The third parameter is stored as executorProvider and must yield a ScheduledExecutorService.
   */
  public TripSessionProvider(ValueProvider apiKeyProvider,
      ValueProvider endpointProvider,
      ValueProvider schedulerProvider,
      ValueProvider configProvider,
      ValueProvider authTokenProvider,
      ValueProvider remoteClientProvider,
      ValueProvider initializerProvider,
      ValueProvider contextProvider
  ) {
    this.apiKeyProvider = apiKeyProvider;
    this.endpointProvider = endpointProvider;
    this.executorProvider = schedulerProvider;
    this.configProvider = configProvider;
    this.authTokenProvider = authTokenProvider;
    this.remoteClientProvider = remoteClientProvider;
    this.initializerProvider = initializerProvider;
    this.contextProvider = contextProvider;
  }

  public static TripSessionProvider create(ValueProvider apiKeyProvider,
      ValueProvider endpointProvider, ValueProvider schedulerProvider,
      ValueProvider configProvider,
      ValueProvider authTokenProvider,
      ValueProvider remoteClientProvider,
      ValueProvider initializerProvider, ValueProvider contextProvider) {
    return new TripSessionProvider(apiKeyProvider, endpointProvider, schedulerProvider, configProvider,
        authTokenProvider, remoteClientProvider, initializerProvider,
        contextProvider);
  }
}
