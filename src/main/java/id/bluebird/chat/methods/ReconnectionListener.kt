package id.bluebird.chat.methods

/**
 * Callbacks that report reconnect progress, final failure, or success.
 */
interface  ReconnectionListener {
    fun onReconnecting(attempt: Int, maxAttempts: Int)
    fun onReconnectFailed()
    fun onReconnected()
}
