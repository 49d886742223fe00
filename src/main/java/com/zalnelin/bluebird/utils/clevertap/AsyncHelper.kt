/*
 * Runs tasks on a one-thread pool made by startExecutor. submitTask queues a task and then shuts
 * the pool down, so later submissions are rejected and only logged. The worker stores its thread
 * id so calls from that thread run inline, and anything the task throws is logged.
 */
package com.zalnelin.bluebird.utils.clevertap

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import com.clevertap.android.sdk.Logger

internal class AsyncHelper {

    companion object

    private val asyncHelperInstance: Lazy<AsyncHelper> = lazy { AsyncHelper() }

    private lateinit var executorService: ExecutorService
    /**
     * Zero until the worker starts a task; it is set on the worker thread and read by callers.
     */
    private var executorThreadId: Long = 0L


    internal fun startExecutor() {
        asyncHelperInstance.value
        // Must run before submitTask; otherwise the uninitialised executorService throws on
        // access, which the catch below logs.
        this.executorService = Executors.newFixedThreadPool(1)
    }

    internal fun submitTask(name: String, runnable: Runnable) {
        try {
            // Already on the executor thread: run inline instead of queueing behind itself
            if (Thread.currentThread().id == executorThreadId) {
                runnable.run()
            } else {
                executorService.submit(Runnable {
                    executorThreadId = Thread.currentThread().id
                    try {
                        runnable.run()
                    } catch (t: Throwable) {
                        Logger.v("Executor service: Failed to complete the scheduled task $name")
                    }
                })
                // Each receiver submits once; shutting down lets the worker thread end after it.
                executorService.shutdown()
            }
        } catch (t: Exception) {
            Logger.v("Failed to submit task to the executor service")
        }

    }
}
