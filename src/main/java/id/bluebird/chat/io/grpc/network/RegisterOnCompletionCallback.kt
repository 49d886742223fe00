/*
 * Invoking this callback with any cause, or null, cancels the wrapped future and allows
 * interrupting its running thread.
 */
package id.bluebird.chat.io.grpc.network

import com.google.common.util.concurrent.ListenableFuture

internal class RegisterOnCompletionCallback(private val task: ListenableFuture<*>) :
    Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        try {
            task.cancel(true)
        } catch (_: Throwable) {
            // failures while cancelling are ignored
        }
    }
}
