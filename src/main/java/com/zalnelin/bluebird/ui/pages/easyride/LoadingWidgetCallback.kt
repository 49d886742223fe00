/*
 * Function object that passes the Boolean flag unchanged to the fragment's handleLoadingWidget.
 */
package com.zalnelin.bluebird.ui.pages.easyride

internal class LoadingWidgetCallback(private val receiver: EasyRideFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.handleLoadingWidget(p1)
    }

}
