package com.zalnelin.bluebird.util;

import android.util.Log;

import timber.log.Timber;

/**
 * The app's log: warnings and errors only, under the caller's tag.
 */
public class LoggingTree extends Timber.DebugTree {
    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= Log.WARN;
    }
}
