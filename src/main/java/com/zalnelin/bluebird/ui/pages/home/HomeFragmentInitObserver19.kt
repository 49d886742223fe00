/*
 * Callback that hands the received string unchanged to the openShareTrip extension on the held
 * BaseFragment.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.openShareTrip

internal class HomeFragmentInitObserver19(private val receiver: BaseFragment) : Function1<String, Unit> {
   override fun invoke(p1: String) {
      receiver.openShareTrip(p1)
   }
}
