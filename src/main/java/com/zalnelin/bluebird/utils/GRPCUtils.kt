/*
 * Turns a callback-style gRPC streaming call into a cold Flow of success or failure responses,
 * re-running the call after errors or normal completion. Each collection starts the call once with
 * an observer whose callbacks send values into the channel. The same callbacks also launch delayed
 * restarts inside the producer scope. Two counters inside the producer limit the restarts: one for
 * consecutive errors and one for completions.
 */
package com.zalnelin.bluebird.utils

import com.zalnelin.bluebird.utils.extension.toCrashlytics
import io.grpc.stub.ClientCallStreamObserver
import io.grpc.stub.StreamObserver
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

object GRPCUtils {
    /**
     * One emission: a success carries data with a null error, while the single failure carries the
     * final error with null data.
     */
    data class GRPCResponse<out T>(val isSuccess: Boolean, val data: T?, val error: Throwable?)

    fun <T> flow(
        block: suspend (StreamObserver<T>) -> Unit
    ): Flow<GRPCResponse<T>> {
        return callbackFlow {
            // Shared limit: five retries after consecutive errors and, separately, five restarts
            // after completion.
            val maxRetry = 5
            var retry = 0
            // Restarts after normal completion, counted apart so delivered values do not reset them.
            var completions = 0
            // Re-subscribes through the same observer on error or completion, up to maxRetry times
            suspend fun localBlock(): Unit =
                block(object : ClientCallStreamObserver<T>() {
                    override fun onNext(value: T) {
                        // A delivered value clears the error counter, so only errors with no value
                        // between them count toward the limit.
                        retry = 0
                        // trySendBlocking waits for buffer space instead of dropping the value
                        // when the collector is slow.
                        trySendBlocking(GRPCResponse(true, value, null))
                    }

                    override fun onError(t: Throwable) {
                        try {
                            t.toCrashlytics {
                                key("Throwable.CAUSE", t.cause?.message.orEmpty())
                                key("retry_attempt", retry.toString())
                            }
                        } catch (e: Exception) {
                            // Crash reporting failures must not stop the retry handling
                        }
                        // Linear backoff: the first error waits 1 s and the fifth waits 5 s. A
                        // sixth error in a row, with retry already at 5, ends the flow.
                        if (retry < maxRetry) {
                            retry++
                            launch {
                                delay(retry * 1000L)
                                localBlock()
                            }
                        } else {
                            // Only the error that exhausts the limit reaches the collector.
                            // Earlier errors are only reported to crash reporting.
                            trySendBlocking(GRPCResponse(false, null, t))
                            // Cancelling the producer scope ends awaitClose and the collection
                            // with it.
                            this@callbackFlow.cancel()
                        }
                    }

                    override fun onCompleted() {
                        if (completions < maxRetry) {
                            completions++
                            launch {
                                // Restart delays grow from 1 s to 5 s. completions is never reset,
                                // so values in between do not earn extra restarts.
                                delay(completions * 1000L)
                                localBlock()
                            }
                        } else {
                            // When the call completes after the fifth restart, closing the channel
                            // ends the flow normally.
                            channel.close()
                        }
                    }

                    // The observer ignores flow-control, compression and cancellation requests and
                    // always reports itself ready.
                    override fun disableAutoInboundFlowControl() {
                    }

                    override fun request(count: Int) {
                    }

                    override fun setMessageCompression(enable: Boolean) {
                    }

                    override fun isReady(): Boolean = true

                    override fun setOnReadyHandler(onReadyHandler: Runnable?) {
                    }

                    override fun cancel(message: String?, cause: Throwable?) {
                    }
                })
            // First subscription. Later ones are launched from the callbacks inside this producer
            // scope.
            localBlock()
            // Suspends until the channel is closed or the scope is cancelled, which keeps the
            // launched retry coroutines running.
            awaitClose()
        }
    }
}
