/*
 * Callback that passes a possibly null JoinedFeatureEligibleResponse, without any null check, to
 * handleStreetHailing on the held HomeFragment.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.data.streethailing.models.JoinedFeatureEligibleResponse

internal class HomeFragmentInitObserver28(private val receiver: HomeFragment) : Function1<JoinedFeatureEligibleResponse?, Unit> {
   override fun invoke(p1: JoinedFeatureEligibleResponse?) {
      receiver.handleStreetHailing(p1)
   }
}
