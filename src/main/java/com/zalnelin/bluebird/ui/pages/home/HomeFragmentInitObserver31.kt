/*
 * Zero-argument callback that calls handleCoachMarkSchoolBus on the HomeFragment it holds.
 */
package com.zalnelin.bluebird.ui.pages.home

internal class HomeFragmentInitObserver31(private val receiver: HomeFragment) : Function0<Unit> {
   override fun invoke() {
      receiver.handleCoachMarkSchoolBus()
   }
}
