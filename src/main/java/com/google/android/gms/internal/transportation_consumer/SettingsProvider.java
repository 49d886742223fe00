/*
 * Returns the shared default ConsumerSettings instance held by DefaultSettingsHolder.
 */
package com.google.android.gms.internal.transportation_consumer;

@SuppressWarnings("all")
public abstract class SettingsProvider {

  public static ConsumerSettings getDefaultSettings() {
    return DefaultSettingsHolder.instance;
  }
}
