/*
 * Adapts a HomeFragment into a callback that passes each list of CallCenterCity to
 * updateCallCenters.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.data.common.models.CallCenterCity

class HomeFragmentUpdateCallCenters(private val receiver: HomeFragment) : Function1<List<CallCenterCity>, Unit> {
    override fun invoke(p1: List<CallCenterCity>) {
        receiver.updateCallCenters(p1)
    }

}
