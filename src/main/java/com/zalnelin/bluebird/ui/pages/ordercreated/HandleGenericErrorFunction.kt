/*
 * Binds the fragment's handleGenericError as a callback taking each GenericErrorResponse given.
 */
package com.zalnelin.bluebird.ui.pages.ordercreated

import com.zalnelin.bluebird.utils.response.GenericErrorResponse

@Suppress("FunctionName")
internal fun HandleGenericErrorFunction(receiver: OrderCreatedFragment): (GenericErrorResponse) -> Unit =
    receiver::handleGenericError
