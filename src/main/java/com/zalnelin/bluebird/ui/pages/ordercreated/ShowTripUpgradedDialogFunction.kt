/*
 * Binds the fragment's showTripUpgradedDialog as a no-argument callback.
 */
package com.zalnelin.bluebird.ui.pages.ordercreated

@Suppress("FunctionName")
internal fun ShowTripUpgradedDialogFunction(receiver: OrderCreatedFragment): () -> Unit =
    receiver::showTripUpgradedDialog
