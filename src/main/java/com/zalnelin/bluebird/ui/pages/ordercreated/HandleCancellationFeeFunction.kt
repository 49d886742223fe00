/*
 * Binds a fragment's handleCancellationFee as a callback receiving each CancellationFee value.
 */
package com.zalnelin.bluebird.ui.pages.ordercreated

import com.zalnelin.bluebird.data.goldenbird.models.CancellationFee

@Suppress("FunctionName")
internal fun HandleCancellationFeeFunction(receiver: OrderCreatedFragment): (CancellationFee) -> Unit =
    receiver::handleCancellationFee
