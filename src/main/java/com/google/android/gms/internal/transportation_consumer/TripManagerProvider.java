/*
 * Builds a TripModelManagerImpl from a TripModelFactory and a JourneySharingConfig, each read from
 * its provider at get time. Going by the casts, sessionProvider must yield a TripModelFactory and
 * storeProvider a JourneySharingConfig; TripModelComponent passes the trip model factory provider
 * and the service config provider.
 */
package com.google.android.gms.internal.transportation_consumer;

@SuppressWarnings("all")
public final class TripManagerProvider implements ConsumerFactory {

  @Override
  public Object get() {
    TripModelFactory modelFactory = (TripModelFactory) this.sessionProvider.get();
    JourneySharingConfig journeySharingConfig = (JourneySharingConfig) this.storeProvider.get();
    return new TripModelManagerImpl(modelFactory, journeySharingConfig);
  }

  public final ValueProvider sessionProvider;
  public final ValueProvider storeProvider;

  public TripManagerProvider(ValueProvider sessionProvider, ValueProvider storeProvider) {
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
  }

  public static TripManagerProvider create(ValueProvider sessionProvider, ValueProvider storeProvider) {
    return new TripManagerProvider(sessionProvider, storeProvider);
  }
}
