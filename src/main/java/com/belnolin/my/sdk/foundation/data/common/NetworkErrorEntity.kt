package com.belnolin.my.sdk.foundation.data.common

/**
 * A request that got no readable answer; the throwable carries the message shown to the user.
 */
class NetworkErrorEntity(error: Throwable) {

    val throwable: Throwable = error

    fun takeMessage(): String = throwable.message.orEmpty()
}
