/*
 * Zero-argument callback that calls handleSchoolBusAvailableModal on the HomeFragment it holds.
 */
package com.zalnelin.bluebird.ui.pages.home

internal class HomeFragmentInitObserver32(private val receiver: HomeFragment) : Function0<Unit> {
   override fun invoke() {
      receiver.handleSchoolBusAvailableModal()
   }
}
