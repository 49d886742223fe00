/*
 * Adapts a HomeFragment into a callback that hands each GenericErrorResponse to its
 * handleGenericError method unchanged.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.utils.response.GenericErrorResponse

class HomeFragmentHandleGenericError(private val receiver: HomeFragment) : Function1<GenericErrorResponse, Unit> {
    override fun invoke(p1: GenericErrorResponse) {
        receiver.handleGenericError(p1)
    }

}
