/*
 * Forwards a nullable Boolean, null included, to handleAdapterClickable on the held HomeFragment.
 */
package com.zalnelin.bluebird.ui.pages.home

internal class HomeFragmentInitObserver34(private val receiver: HomeFragment) : Function1<Boolean?, Unit> {
   override fun invoke(p1: Boolean?) {
      receiver.handleAdapterClickable(p1)
   }
}
