/*
 * Zero-argument callback that calls handleCoachMarkPersonal on the HomeFragment it holds.
 */
package com.zalnelin.bluebird.ui.pages.home

internal class HomeFragmentInitObserver23(private val receiver: HomeFragment) : Function0<Unit> {
   override fun invoke() {
      receiver.handleCoachMarkPersonal()
   }
}
