/*
 * Static entry points for the graph: a new TripModelComponentBuilder, and one shared provider of
 * an absent optional value.
 */
package com.google.android.gms.internal.transportation_consumer;

@SuppressWarnings("all")
public abstract class ProviderModule {

  public static final ValueProvider defaultProvider = InstanceProviders.of(OptionalValues.absent());

  public static ComponentBuilder createBuilder() {
    return new TripModelComponentBuilder(null);
  }

  /**
   * TripModelComponent passes this same instance as both its shared settings and shared cache.
   */
  public static ValueProvider getSharedSettings() {
    return defaultProvider;
  }
}
