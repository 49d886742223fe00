package com.crashlytics.android;

import io.fabric.sdk.android.Fabric;

/**
 * Stand-in for the Fabric Crashlytics kit (not served by Maven Central). A crash-reporting service
 * is not rebuilt: the kit only joins Fabric.
 */
public class Crashlytics extends Fabric.Kit {
}
