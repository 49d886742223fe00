/*
 * Routes each choose-seat web view widget to the fragment's renderWebView, so that fragment method
 * can be passed around as a function.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.webview.MSTChooseSeatWebViewWidget

internal class PickSeatRenderWidgetWebView(
    private val receiver: PickSeatFragment
) : (MSTChooseSeatWebViewWidget) -> Unit {

    override fun invoke(widget: MSTChooseSeatWebViewWidget) {
        receiver.renderWebView(widget)
    }
}
