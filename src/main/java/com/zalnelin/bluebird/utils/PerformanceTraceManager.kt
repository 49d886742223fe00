/*
 * Starts and stops Firebase Performance traces, keeping one trace per case in a shared map.
 * Starting a case that is already in the map replaces its earlier entry. Stopping a case that was
 * never started does nothing.
 */
package com.zalnelin.bluebird.utils

import com.belnolin.my.sdk.utils.enums.FirebasePerformanceTraceableCase
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.ktx.performance

object PerformanceTraceManager {
    val activeTraces = mutableMapOf<FirebasePerformanceTraceableCase, Trace>()

    fun startTrace(case: FirebasePerformanceTraceableCase) {
        if (activeTraces.containsKey(case)) {
            activeTraces.remove(case)
        }

        // The trace is named by the case's traceKey and stored so that stopTrace can find and end
        // it.
        val trace = Firebase.performance.newTrace(case.traceKey)
        trace.start()
        activeTraces[case] = trace
    }

    fun stopTrace(case: FirebasePerformanceTraceableCase) {
        activeTraces[case]?.let {
            it.stop()
            activeTraces.remove(case)
        }
    }
}
