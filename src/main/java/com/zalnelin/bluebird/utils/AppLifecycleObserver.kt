/*
 * Keeps a global foreground flag in step with a lifecycle: true after ON_START, false after
 * ON_STOP.
 */
package com.zalnelin.bluebird.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * False until a registered observer sees ON_START.
 */
var isInForeground: Boolean = false

class AppLifecycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        isInForeground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        isInForeground = false
    }

}
