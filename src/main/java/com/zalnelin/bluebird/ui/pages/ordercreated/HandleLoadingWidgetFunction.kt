package com.zalnelin.bluebird.ui.pages.ordercreated

// The remaining parameters of handleLoadingWidget keep their default values.
@Suppress("FunctionName")
internal fun HandleLoadingWidgetFunction(receiver: OrderCreatedFragment): (Boolean) -> Unit =
    receiver::handleLoadingWidget
