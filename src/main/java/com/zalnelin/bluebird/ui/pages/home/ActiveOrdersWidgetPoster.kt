/*
 * Adapts a live data holder into a callback function: each widget passed in, null included, is
 * posted to the receiver unchanged.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.belnolin.my.sdk.foundation.feature.order.widget.homeActiveOrders.MFDHomeActiveOrdersWidget
import com.zalnelin.bluebird.utils.PostLiveData

internal class ActiveOrdersWidgetPoster(private val receiver: PostLiveData<MFDHomeActiveOrdersWidget?>) : (MFDHomeActiveOrdersWidget?) -> Unit {
    override fun invoke(widget: MFDHomeActiveOrdersWidget?) {
        receiver.postValue(widget)
    }
}
