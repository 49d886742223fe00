/*
 * Binds the fragment's handleShareTripUrl as a callback taking a ShareTrip value.
 */
package com.zalnelin.bluebird.ui.pages.ordercreated

import com.zalnelin.bluebird.data.sharetrip.models.ShareTrip

@Suppress("FunctionName")
internal fun HandleShareTripUrlFunction(receiver: OrderCreatedFragment): (ShareTrip) -> Unit =
    receiver::handleShareTripUrl
