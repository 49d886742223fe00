/*
 * Zero-argument callback that calls handleCoachMarkStreetHailing on the HomeFragment it holds.
 */
package com.zalnelin.bluebird.ui.pages.home

internal class HomeFragmentInitObserver35(private val receiver: HomeFragment) : Function0<Unit> {
   override fun invoke() {
      receiver.handleCoachMarkStreetHailing()
   }
}
