/*
 * Binds RegisterFragment.handleNetworkError to a receiver as an (IOException) -> Unit callback, so
 * a failure given to the callback reaches the fragment's handler after the receiver is cast.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.register

import java.io.IOException
import kotlin.jvm.internal.FunctionReferenceImpl

private class NetworkErrorReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    RegisterFragment::class.java,
    "handleNetworkError",
    "handleNetworkError(Ljava/io/IOException;)V",
    0
), (IOException) -> Unit {
    override fun invoke(p0: IOException) {
        (receiver as RegisterFragment).handleNetworkError(p0)
    }
}
