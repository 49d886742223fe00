/*
 * Function object that passes each GenericErrorResponse unchanged to the fragment's
 * handleGenericError, one call per invocation.
 */
package com.zalnelin.bluebird.ui.pages.easyride

import com.zalnelin.bluebird.utils.response.GenericErrorResponse

internal class GenericErrorCallback(private val receiver: EasyRideFragment) : (GenericErrorResponse) -> Unit {
    override fun invoke(p1: GenericErrorResponse) {
        receiver.handleGenericError(p1)
    }

}
