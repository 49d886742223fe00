/*
 * Adapts the fragment's handleGenericError to a Function1, so it can be passed as a callback; each
 * GenericErrorResponse is forwarded unchanged.
 */
package com.zalnelin.bluebird.ui.pages.promolistv2

import com.zalnelin.bluebird.utils.response.GenericErrorResponse

internal class HandleGenericErrorFunction(private val thisFragment: PromoListV2Fragment):
    Function1<GenericErrorResponse, Unit> {
    override fun invoke(genericError: GenericErrorResponse) {
        thisFragment.handleGenericError(genericError)
    }
}
