/*
 * Builds a RemoteServiceClient from a new request context and the RemoteService read from the
 * injected provider. When that provider yields null, get returns null instead of a client, so
 * callers get an absent client rather than an exception.
 */
package com.google.android.gms.internal.transportation_consumer;

@SuppressWarnings("all")
public final class OptionalTripProvider implements ConsumerFactory {

  @Override
  public RemoteServiceClient get() {
    RequestContext requestContext = RequestContextFactory.newRequestContext();
    RemoteService serviceSupplier = (RemoteService) this.remoteServiceProvider.get();
    // A request context is created on every call, even when the service is null and the context
    // goes unused.
    return serviceSupplier == null ? null : new RemoteServiceClient(requestContext, serviceSupplier);
  }

  public final ValueProvider remoteServiceProvider;

  public OptionalTripProvider(ValueProvider requestContextProvider, ValueProvider serviceSupplier) {
    this.remoteServiceProvider = serviceSupplier;
  }

  public static OptionalTripProvider create(ValueProvider requestContextProvider, ValueProvider serviceSupplier) {
    return new OptionalTripProvider(requestContextProvider, serviceSupplier);
  }
}
