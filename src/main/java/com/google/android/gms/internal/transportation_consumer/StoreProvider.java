/*
 * Wraps the EventSender read from the injected provider in a new EventForwarder on each get call.
 * In TripModelComponent it receives the CctEventSender provider, and its result feeds
 * ServiceConfigProvider.
 */
package com.google.android.gms.internal.transportation_consumer;

@SuppressWarnings("all")
public final class StoreProvider implements ConsumerFactory {

  public final ValueProvider eventSenderProvider;

  @Override
  public Object get() {
    EventSender store = (EventSender) this.eventSenderProvider.get();
    return new EventForwarder(store);
  }

  public StoreProvider(ValueProvider serviceStoreProvider) {
    eventSenderProvider = serviceStoreProvider;
  }

  public static StoreProvider create(ValueProvider serviceStoreProvider) {
    return new StoreProvider(serviceStoreProvider);
  }
}
