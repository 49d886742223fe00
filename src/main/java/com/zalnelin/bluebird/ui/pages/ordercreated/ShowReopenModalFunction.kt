/*
 * Binds the fragment's showReopenModal as a no-argument callback.
 */
package com.zalnelin.bluebird.ui.pages.ordercreated

@Suppress("FunctionName")
internal fun ShowReopenModalFunction(receiver: OrderCreatedFragment): () -> Unit = receiver::showReopenModal
