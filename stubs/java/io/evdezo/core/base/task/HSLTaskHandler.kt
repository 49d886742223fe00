// Stand-in piece of the Hansel/Evdezo nudge SDK, which Maven Central does not serve: the task
// scheduler of its event broker (io.evdezo.events), written from its callers. Tasks run one after
// another on the SDK's own background thread.
package io.evdezo.core.base.task

import android.os.Handler
import android.os.HandlerThread

class HSLTaskHandler {
    private val handler: Handler by lazy {
        Handler(HandlerThread("HSLTaskHandler").apply { isDaemon = true; start() }.looper)
    }

    fun schedule(task: Runnable) {
        handler.post(task)
    }
}
