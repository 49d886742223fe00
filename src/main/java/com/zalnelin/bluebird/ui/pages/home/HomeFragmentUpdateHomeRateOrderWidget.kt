/*
 * Forwards a nullable HomeRateOrder to updateHomeRateOrderWidget on the wrapped fragment, and a
 * null value is passed through as is.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.data.order.models.HomeRateOrder

class HomeFragmentUpdateHomeRateOrderWidget(private val receiver: HomeFragment) : Function1<HomeRateOrder?, Unit> {
    override fun invoke(p1: HomeRateOrder?) {
        receiver.updateHomeRateOrderWidget(p1)
    }

}
