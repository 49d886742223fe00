/*
 * Creates a TripModel for a trip id by pairing a RefreshableLiveData, driven by the task
 * scheduler, with a supplier that builds a TripFetcher from the session client, trip id, config
 * and cache provider. The supplier is a lambda, so a new TripFetcher is built each time it is
 * invoked, not once here. The same config object goes to both the fetcher and the model.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel;

@SuppressWarnings("all")
public final class TripModelFactory {

  public TripModel createTripModel(String tripId) {
    Object obj = TripModelImpl.defaultRequest;
    FetcherSupplier pair = () ->
      new TripFetcher(sessionStore, tripId, storeFactory, cacheProvider);
    RefreshableLiveData refreshScheduler = new RefreshableLiveData(sessionFactory, pair);
    return new TripModelImpl(refreshScheduler, tripId, storeFactory);
  }

  public final SessionClient sessionStore;
  public final TaskScheduler sessionFactory;
  public final BaseProvider cacheProvider;
  public final JourneySharingConfig storeFactory;

  public TripModelFactory(SessionClient sessionStore,
      TaskScheduler sessionFactory,
      JourneySharingConfig storeFactory,
      BaseProvider cacheProvider) {
    this.sessionFactory = sessionFactory;
    this.sessionStore = sessionStore;
    this.storeFactory = storeFactory;
    this.cacheProvider = cacheProvider;
  }
}
