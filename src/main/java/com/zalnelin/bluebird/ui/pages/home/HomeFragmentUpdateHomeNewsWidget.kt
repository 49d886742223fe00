/*
 * Adapts a HomeFragment into a callback that forwards a list of HomeNewsHolder items to
 * updateHomeNewsWidget.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.ui.holders.HomeNewsHolder

class HomeFragmentUpdateHomeNewsWidget(private val receiver: HomeFragment) : Function1<List<HomeNewsHolder.Item>, Unit> {
    override fun invoke(p1: List<HomeNewsHolder.Item>) {
        receiver.updateHomeNewsWidget(p1)
    }

}
