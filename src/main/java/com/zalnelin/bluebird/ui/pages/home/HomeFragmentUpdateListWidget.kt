/*
 * Passes a nullable list of HomeWidget, null included, to the wrapped fragment's updateListWidget.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.data.cloudstorage.models.HomeWidget

class HomeFragmentUpdateListWidget(private val receiver: HomeFragment) : Function1<List<HomeWidget>?, Unit> {
    override fun invoke(p1: List<HomeWidget>?) {
        receiver.updateListWidget(p1)
    }

}
