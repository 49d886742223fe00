/*
 * Zero-argument callback that calls handleCoachMarkCorporateHasActivate on the HomeFragment it
 * holds.
 */
package com.zalnelin.bluebird.ui.pages.home

internal class HomeFragmentInitObserver25(private val receiver: HomeFragment) : Function0<Unit> {
   override fun invoke() {
      receiver.handleCoachMarkCorporateHasActivate()
   }
}
