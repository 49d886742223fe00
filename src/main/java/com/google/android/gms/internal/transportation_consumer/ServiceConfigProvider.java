/*
 * Assembles a ResponseHandler from an event forwarder, an endpoint string, the app's package name,
 * a client id, new client info and a task runner. Each dependency is read from its provider on
 * every get call. The task runner provider is cast to TaskRunnerProvider, so any other
 * ValueProvider there fails with ClassCastException when get runs, not at construction.
 * TripModelComponent casts the result to JourneySharingConfig in getTripStore and hands it to the
 * trip session, trip model factory and trip manager.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

@SuppressWarnings("all")
public final class ServiceConfigProvider implements ConsumerFactory {

  @Override
  public Object get() {
    Context context = (Context) this.contextProvider.get();
    EventForwarder store = (EventForwarder) this.storeProvider.get();
    String string = (String) this.endpointProvider.get();
    String clientId = (String) this.clientIdProvider.get();
    ClientInfo currentUtc = ClientInfoFactory.newClientInfo();
    // The cast lets get use the typed TaskRunner result directly; the constructor accepts any
    // ValueProvider here.
    TaskRunnerProvider taskRunnerProvider = (TaskRunnerProvider) this.taskRunnerProvider;
    TaskRunner taskRunner = taskRunnerProvider.get();
    // The package name is read from the Context at call time, so the context provider must not
    // yield null.
    return new ResponseHandler(store, string, context.getPackageName(), clientId, currentUtc,
        taskRunner);
  }

  public final ValueProvider contextProvider;
  public final ValueProvider storeProvider;
  public final ValueProvider endpointProvider;
  public final ValueProvider clientIdProvider;
  public final ValueProvider taskRunnerProvider;

  public ServiceConfigProvider(ValueProvider contextProvider,
      ValueProvider storeProvider,
      ValueProvider endpoint,
      ValueProvider clientId,
      ValueProvider dataSource,
      ValueProvider taskRunnerProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.endpointProvider = endpoint;
    this.clientIdProvider = clientId;
    this.taskRunnerProvider = taskRunnerProvider;
  }

  public static ServiceConfigProvider create(ValueProvider contextProvider,
      ValueProvider storeProvider,
      ValueProvider endpoint,
      ValueProvider clientId,
      ValueProvider dataSource,
      ValueProvider taskRunnerProvider) {
    return new ServiceConfigProvider(contextProvider, storeProvider, endpoint, clientId,
        dataSource, taskRunnerProvider);
  }
}
