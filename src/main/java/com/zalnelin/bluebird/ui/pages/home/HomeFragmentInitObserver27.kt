/*
 * Forwards a nullable Boolean, null included, to updatePointAndTierLoading on the held
 * HomeFragment.
 */
package com.zalnelin.bluebird.ui.pages.home

internal class HomeFragmentInitObserver27(private val receiver: HomeFragment) : Function1<Boolean?, Unit> {
   override fun invoke(p1: Boolean?) {
      receiver.updatePointAndTierLoading(p1)
   }
}
