/*
 * Wraps a HomeFragment so a list of HomeLastOrder can be delivered as a callback to
 * updateHomeLastOrderWidget.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.data.order.models.HomeLastOrder

class HomeFragmentUpdateHomeLastOrderWidget(private val receiver: HomeFragment) : Function1<List<HomeLastOrder>, Unit> {
    override fun invoke(p1: List<HomeLastOrder>) {
        receiver.updateHomeLastOrderWidget(p1)
    }

}
