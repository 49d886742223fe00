/*
 * Lets a generic-error observer be a plain function that hands each GenericErrorResponse to the
 * fragment's error handler.
 */
package com.zalnelin.bluebird.ui.pages.searchlocation

import com.zalnelin.bluebird.utils.response.GenericErrorResponse

internal class InitObserverGenericError(private val fragment: SearchLocationFragment) :
    (GenericErrorResponse) -> Unit {
    override fun invoke(error: GenericErrorResponse) = fragment.handleGenericError(error)
}
