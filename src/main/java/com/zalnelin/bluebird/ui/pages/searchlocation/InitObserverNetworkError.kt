/*
 * Forwards each IOException to the fragment's network-error handler through a one-argument
 * function.
 */
package com.zalnelin.bluebird.ui.pages.searchlocation

import java.io.IOException

internal class InitObserverNetworkError(private val fragment: SearchLocationFragment) :
    (IOException) -> Unit {
    override fun invoke(error: IOException) = fragment.handleNetworkError(error)
}
