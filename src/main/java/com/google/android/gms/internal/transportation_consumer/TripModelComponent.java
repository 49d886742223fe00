/*
 * Wires the consumer object graph from an endpoint, API key, Context, client id and service name
 * key. The constructor builds providers in dependency order, each later one taking earlier fields,
 * so a field must be assigned before any create call that takes it. Most providers are wrapped by
 * ScopedProviders.scoped, the trip model factory by SingleCheckProviders.scoped, while the task
 * runner, optional trip client and analytics chain stay unwrapped. The getters only call get on
 * the finished providers and cast the results to their interface types.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager;

import java.util.concurrent.ScheduledExecutorService;

@SuppressWarnings("all")
public final class TripModelComponent implements ConsumerComponent {

  public final ValueProvider endpoint;
  public final ValueProvider apiKey;
  public final ValueProvider scheduler;
  public final ValueProvider taskRunnerProvider;
  public final ValueProvider serviceProvider;
  public final ValueProvider tripSessionProvider;
  public final ValueProvider tripManagerProvider;
  public final ValueProvider optionalValue;
  public final ValueProvider storeProvider;
  public final ValueProvider serviceConfigProvider;
  public final ValueProvider contextProvider;
  public final ValueProvider cacheProvider;
  public final ValueProvider tripOptionalProvider;
  public final ValueProvider tripModelFactoryProvider;
  public final ValueProvider locationProvider;
  public final ValueProvider requestQueue;
  public final ValueProvider requestQueueFactory;
  public final ValueProvider networkFactory;
  public final ValueProvider dispatcher;
  public final ValueProvider clockFactory;
  public final ValueProvider serviceNameKey;
  public final ValueProvider analyticsProvider;
  public final ValueProvider schedulerProvider;
  public final ValueProvider settingsProvider;
  public final ValueProvider analyticsSink;
  public final ValueProvider analyticsFactory;
  public final ValueProvider clockSource;
  public final ValueProvider context;
  public final ValueProvider networkProvider;
  public final ValueProvider analyticsBuffer;
  public final ValueProvider clientId;
  public final ValueProvider sharedSettings;
  public final ValueProvider sharedCache;
  public final ValueProvider authProvider;

  public TripModelComponent(
      String endpoint,
      String apiKey,
      Context context,
      String clientId,
      AuthTokenSource authProvider,
      String serviceNameKey
  ) {
    // Plain values go into instance providers so they can be passed wherever a ValueProvider is
    // expected.
    this.apiKey = InstanceProviders.of(apiKey);
    this.endpoint = InstanceProviders.of(endpoint);
    // This one scheduler provider is shared by the trip session, the refresh scheduler and
    // getScheduler.
    this.scheduler = ScopedProviders.scoped(ExecutorModule.executorProvider);
    this.context = InstanceProviders.of(context);
    // Event chain: Context to CctEventSender, then EventForwarder in settingsProvider, which
    // ServiceConfigProvider reads as its store.
    this.storeProvider = ScopedProviders.scoped(ContextStoreProvider.create(this.context));
    this.settingsProvider = ScopedProviders.scoped(StoreProvider.create(storeProvider));
    this.clientId = InstanceProviders.of(clientId);
    // Left unwrapped; ServiceConfigProvider and the analytics provider factory both receive this
    // same factory object.
    this.taskRunnerProvider = TaskRunnerProvider.create(this.context,
        ClientInfoFactory.create());
    // Shared by the trip session, the trip model factory, the trip manager and getTripStore.
    this.serviceConfigProvider = ScopedProviders.scoped(ServiceConfigProvider.create(
        this.context,
        settingsProvider,
        this.endpoint,
        this.clientId,
        ClientInfoFactory.create(),
        this.taskRunnerProvider));
    // Passed to TripSessionProvider in the position it reads as its auth token source.
    this.optionalValue = InstanceProviders.ofNullable(null);

    // A scoped view of the same Context, used by the request queue and the remote service.
    this.contextProvider = ScopedProviders.scoped(this.context);
    this.authProvider = ScopedProviders.scoped(AuthProviderFactory.create());
    this.requestQueue = ScopedProviders.scoped(RequestQueueFactory.create(contextProvider));
    // The request queue goes into a one-element provider set because the dispatcher factory takes
    // sets.
    ProviderSetBuilder builderWithExpectedSize = ProviderSets.builder(1,
        0);
    builderWithExpectedSize.add(requestQueue);
    this.requestQueueFactory = builderWithExpectedSize.build();
    this.networkProvider = ScopedProviders.scoped(NetworkProviderFactory.create());
    ProviderSetBuilder builderWithExpectedSize2 = ProviderSets.builder(1,
        0);
    builderWithExpectedSize2.add(networkProvider);
    this.networkFactory = builderWithExpectedSize2.build();
    // The dispatcher takes the request queue set, the network set and an empty third set.
    this.dispatcher = ScopedProviders.scoped(DispatcherFactory.create(requestQueueFactory, networkFactory,
        ProviderSets.empty()));
    this.clockSource = ScopedProviders.scoped(ClockSourceFactory.create());
    ProviderSetBuilder builderWithExpectedSize3 = ProviderSets.builder(1,
        0);
    builderWithExpectedSize3.add(clockSource);
    this.clockFactory = builderWithExpectedSize3.build();
    // Both arguments are the same provider of an absent optional value from ProviderModule.
    this.sharedSettings = ProviderModule.getSharedSettings();
    this.sharedCache = ProviderModule.getSharedSettings();
    this.cacheProvider = ScopedProviders.scoped(CacheProviderFactory.create(this.authProvider, dispatcher,
        clockFactory,
        sharedSettings, sharedCache));
    // The service name key may be null, hence ofNullable.
    this.serviceNameKey = InstanceProviders.ofNullable(serviceNameKey);
    // getServiceConfig returns this service, and OptionalTripProvider wraps it in a client,
    // yielding null when the service is null.
    this.serviceProvider = ScopedProviders.scoped(RemoteServiceFactory.create(
        contextProvider,
        cacheProvider,
        this.serviceNameKey));
    // TripSessionProvider casts this argument to OptionalTripProvider, so it is passed as that
    // class and not wrapped; each session build calls its get and gets a new client.
    this.tripOptionalProvider = OptionalTripProvider.create(SchedulerHolder.instance, serviceProvider);
    // TripSessionProvider calls initialize on this initializer before it builds the session.
    this.locationProvider = ScopedProviders.scoped(InitializerFactory.create());
    // Argument order matters: TripSessionProvider reads the fifth as the auth token source and the
    // sixth as the optional trip client.
    this.tripSessionProvider = ScopedProviders.scoped(TripSessionProvider.create(
        this.apiKey,
        this.endpoint,
        scheduler,
        serviceConfigProvider,
        optionalValue,
        tripOptionalProvider,
        locationProvider, this.context));
    this.schedulerProvider = ScopedProviders.scoped(TaskSchedulerProvider.create(scheduler));
    // Analytics chain: task runner to analytics provider, a one-element set, a sink, then a buffer
    // that TripModelFactoryProvider hands on as a provider without calling get.
    this.analyticsProvider = AnalyticsProviderFactory.create(taskRunnerProvider);
    ProviderSetBuilder builderWithExpectedSize4 = ProviderSets.builder(1,
        0);
    builderWithExpectedSize4.add(analyticsProvider);
    this.analyticsFactory = builderWithExpectedSize4.build();
    this.analyticsSink = AnalyticsSinkFactory.create(analyticsFactory);
    this.analyticsBuffer = AnalyticsBufferFactory.create(analyticsSink);
    this.tripModelFactoryProvider = SingleCheckProviders.scoped(TripModelFactoryProvider.create(
        tripSessionProvider,
        schedulerProvider,
        serviceConfigProvider,
        analyticsBuffer));
    // Top of the graph: the manager depends on the trip model factory and the shared service
    // config.
    this.tripManagerProvider = ScopedProviders.scoped(TripManagerProvider.create(tripModelFactoryProvider,
        serviceConfigProvider));
  }

  @Override
  public TripModelManager getTripModelManager() {
    // Each getter delegates to its provider and casts; a type mismatch in the wiring shows up here
    // as ClassCastException.
    return (TripModelManager) tripManagerProvider.get();
  }

  @Override
  public SessionClient getSessionComponent() {
    return (SessionClient) tripSessionProvider.get();
  }

  @Override
  public ScheduledExecutorService getScheduler() {
    return (ScheduledExecutorService) scheduler.get();
  }

  @Override
  public JourneySharingConfig getTripStore() {
    // The ResponseHandler built by ServiceConfigProvider is returned here as the
    // JourneySharingConfig.
    return (JourneySharingConfig) serviceConfigProvider.get();
  }

  @Override
  public RemoteService getServiceConfig() {
    return (RemoteService) serviceProvider.get();
  }
}
