/*
 * Creates a RefreshScheduler bound to the ScheduledExecutorService read from the injected
 * provider. In TripModelComponent that provider is the scoped single-thread executor, and the
 * result goes to TripModelFactoryProvider, which casts it to TaskScheduler.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.concurrent.ScheduledExecutorService;

@SuppressWarnings("all")
public final class TaskSchedulerProvider implements ConsumerFactory {

  @Override
  public Object get() {
    // The provider must yield a ScheduledExecutorService, or this cast fails.
    ScheduledExecutorService execService = (ScheduledExecutorService) this.executorProvider.get();
    return new RefreshScheduler(execService);
  }

  public final ValueProvider executorProvider;

  public TaskSchedulerProvider(ValueProvider executorProvider) {
    this.executorProvider = executorProvider;
  }

  public static TaskSchedulerProvider create(ValueProvider executorProvider) {
    return new TaskSchedulerProvider(executorProvider);
  }
}
