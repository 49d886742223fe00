/*
 * Binds the fragment's handleOrderTimeOut as a no-argument callback.
 */
package com.zalnelin.bluebird.ui.pages.ordercreated

@Suppress("FunctionName")
internal fun HandleOrderTimeOutFunction(receiver: OrderCreatedFragment): () -> Unit = receiver::handleOrderTimeOut
