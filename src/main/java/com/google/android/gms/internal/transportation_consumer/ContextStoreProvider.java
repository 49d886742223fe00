/*
 * Factory that, on every get call, reads a Context from the injected provider and builds a new
 * CctEventSender for it under the fixed name CABRIO_CONSUMER. TripModelComponent feeds the result
 * to StoreProvider.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

@SuppressWarnings("all")
public final class ContextStoreProvider implements ConsumerFactory {

  @Override
  public Object get() {
    Context context = (Context) this.contextProvider.get();
    return new CctEventSender(context, "CABRIO_CONSUMER");
  }

  public final ValueProvider contextProvider;

  public ContextStoreProvider(ValueProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextStoreProvider create(ValueProvider contextProvider) {
    return new ContextStoreProvider(contextProvider);
  }
}
