package com.zalnelin.bluebird;

/**
 * The build constants that Android's build would generate for the app, in the one variant this
 * Maven build makes: the store flavour (EnvironmentEnum.STORE).
 */
public final class BuildConfig {
  public static final String FLAVOR = "store";
}
