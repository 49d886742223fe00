// Part of the Firebase Performance stand-in (see ../FirebasePerformance.kt).
package com.google.firebase.perf.metrics

class Trace(val name: String) {
    private var startedAt: Long = 0L

    /** Milliseconds between start() and stop(); 0 until the trace has been stopped. */
    var durationMillis: Long = 0L
        private set

    fun start() {
        startedAt = System.nanoTime()
        durationMillis = 0L
    }

    fun stop() {
        if (startedAt != 0L) durationMillis = (System.nanoTime() - startedAt) / 1_000_000
    }
}
