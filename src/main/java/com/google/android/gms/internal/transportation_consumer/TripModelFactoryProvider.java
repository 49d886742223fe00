/*
 * Builds a TripModelFactory from the session client, task scheduler and journey-sharing config
 * read from their providers at get time. The event buffer provider is not resolved here: the
 * provider itself goes to the factory, which keeps it as its cache provider and passes it to every
 * TripFetcher. TripModelComponent supplies the trip session, refresh scheduler, service config and
 * analytics buffer providers in that order.
 */
package com.google.android.gms.internal.transportation_consumer;

@SuppressWarnings("all")
public final class TripModelFactoryProvider implements ConsumerFactory {

  @Override
  public Object get() {
    SessionClient sessionClient = (SessionClient) this.sessionClientProvider.get();
    TaskScheduler store = (TaskScheduler) this.storeProvider.get();
    JourneySharingConfig tripStore = (JourneySharingConfig) this.tripStoreProvider.get();
    // A new factory is built per call; TripModelComponent wraps this provider with
    // SingleCheckProviders.
    return new TripModelFactory(sessionClient, store, tripStore, this.eventBufferProvider);
  }

  public final ValueProvider sessionClientProvider;
  public final ValueProvider storeProvider;
  public final ValueProvider tripStoreProvider;
  public final ValueProvider eventBufferProvider;

  public TripModelFactoryProvider(
      ValueProvider sessionClient,
      ValueProvider store,
      ValueProvider tripStore,
      ValueProvider eventBuffer) {
    this.sessionClientProvider = sessionClient;
    this.storeProvider = store;
    this.tripStoreProvider = tripStore;
    this.eventBufferProvider = eventBuffer;
  }

  public static TripModelFactoryProvider create(
      ValueProvider sessionClient, ValueProvider store, ValueProvider tripStore,
      ValueProvider eventBuffer) {
    return new TripModelFactoryProvider(sessionClient, store, tripStore, eventBuffer);
  }
}
