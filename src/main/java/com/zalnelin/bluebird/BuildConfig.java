package com.zalnelin.bluebird;

/**
 * The build constants that an Android Gradle build generates for the app. The Maven build has a
 * single flavor, the store (production) one.
 */
public final class BuildConfig {
    public static final String FLAVOR = "store";

    private BuildConfig() {
    }
}
