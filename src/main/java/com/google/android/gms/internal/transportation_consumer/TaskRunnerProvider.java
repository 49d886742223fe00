/*
 * Builds a new TaskRunner from the injected Context and freshly created client info on every get
 * call. ServiceConfigProvider casts it and calls get directly, and TripModelComponent also hands
 * the same unwrapped instance to the analytics provider factory.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

@SuppressWarnings("all")
public final class TaskRunnerProvider implements ConsumerFactory {

  @Override
  public TaskRunner get() {
    Context taskLogger = (Context) this.contextProvider.get();
    ClientInfo logger = ClientInfoFactory.newClientInfo();
    return new TaskRunner(taskLogger, logger);
  }

  public final ValueProvider contextProvider;

  public TaskRunnerProvider(ValueProvider contextProvider, ValueProvider dispatcher) {
    this.contextProvider = contextProvider;
  }

  public static TaskRunnerProvider create(ValueProvider contextProvider, ValueProvider dispatcher) {
    return new TaskRunnerProvider(contextProvider, dispatcher);
  }
}
