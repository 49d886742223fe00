/*
 * Zero-argument callback that calls handleWelcomeModal on the HomeFragment it holds.
 */
package com.zalnelin.bluebird.ui.pages.home

internal class HomeFragmentInitObserver17(private val receiver: HomeFragment) : Function0<Unit> {
   override fun invoke() {
      receiver.handleWelcomeModal()
   }
}
