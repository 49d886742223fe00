/*
 * Factory that creates a new single-thread scheduled executor on each get call and passes it to
 * TaskLogger.verify before returning it.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

@SuppressWarnings("all")
public final class SingleThreadExecutorProvider implements ConsumerFactory {

  public SingleThreadExecutorProvider() {
  }

  @Override
  public Object get() {
    // Every call starts a new executor, so callers that need one shared executor must keep the
    // first result.
    ScheduledExecutorService execService = Executors.newSingleThreadScheduledExecutor();
    TaskLogger.verify(execService);
    return execService;
  }
}
