/*
 * Forwards the received non-null Boolean to handleLoadingShimmer on the held HomeFragment.
 */
package com.zalnelin.bluebird.ui.pages.home

internal class HomeFragmentInitObserver3(private val receiver: HomeFragment) : Function1<Boolean, Unit> {
   override fun invoke(p1: Boolean) {
      receiver.handleLoadingShimmer(p1)
   }
}
