/*
 * Zero-argument callback that calls handleCoachMarkEZPoint on the HomeFragment it holds.
 */
package com.zalnelin.bluebird.ui.pages.home

internal class HomeFragmentInitObserver22(private val receiver: HomeFragment) : Function0<Unit> {
   override fun invoke() {
      receiver.handleCoachMarkEZPoint()
   }
}
