/*
 * Holds one static factory that creates single-thread scheduled executors for the component graph.
 */
package com.google.android.gms.internal.transportation_consumer;

@SuppressWarnings("all")
public abstract class ExecutorModule {

  public static final SingleThreadExecutorProvider executorProvider = new SingleThreadExecutorProvider();
}
