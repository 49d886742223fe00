/*
 * Callback that forwards a possibly null GetPointAndTierInformationDataResponse, with no null
 * check of its own, straight to updatePointAndTier on the held HomeFragment.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.data.loyalty.response.GetPointAndTierInformationDataResponse

internal class HomeFragmentInitObserver26(private val receiver: HomeFragment) : Function1<GetPointAndTierInformationDataResponse?, Unit> {
   override fun invoke(p1: GetPointAndTierInformationDataResponse?) {
      receiver.updatePointAndTier(p1)
   }
}
