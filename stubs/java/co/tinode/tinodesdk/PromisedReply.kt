// Stand-in for the Tinode chat client (co.tinode.tinodesdk), which Maven Central does not serve:
// a reply that is resolved or rejected later, with chained handlers.
package co.tinode.tinodesdk

class PromisedReply<T> {
    private var value: T? = null
    private var error: Throwable? = null
    private var done = false
    private val onDone = mutableListOf<() -> Unit>()

    val isDone: Boolean @Synchronized get() = done
    val isRejected: Boolean @Synchronized get() = done && error != null

    fun resolve(result: T) = finish(result, null)
    fun reject(t: Throwable) = finish(null, t)

    private fun finish(result: T?, t: Throwable?) {
        val callbacks = synchronized(this) {
            if (done) return
            value = result; error = t; done = true
            onDone.toList()
        }
        callbacks.forEach { it() }
    }

    /** A reply resolved with [transform] of this one's value, or rejected with its error. */
    fun <R> thenApply(transform: (T) -> R): PromisedReply<R> {
        val next = PromisedReply<R>()
        whenDone {
            val t = error
            if (t != null) next.reject(t) else try {
                @Suppress("UNCHECKED_CAST")
                next.resolve(transform(value as T))
            } catch (e: Exception) {
                next.reject(e)
            }
        }
        return next
    }

    fun thenApply(onSuccess: (T) -> Unit, onFailure: (Throwable) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        whenDone { error?.let(onFailure) ?: onSuccess(value as T) }
    }

    private fun whenDone(block: () -> Unit) {
        val now = synchronized(this) { if (!done) onDone += block; done }
        if (now) block()
    }
}
