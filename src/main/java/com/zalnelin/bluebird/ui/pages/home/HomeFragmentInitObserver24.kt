/*
 * Zero-argument callback that calls handleShowWelcomeCorporate on the HomeFragment it holds.
 */
package com.zalnelin.bluebird.ui.pages.home

internal class HomeFragmentInitObserver24(private val receiver: HomeFragment) : Function0<Unit> {
   override fun invoke() {
      receiver.handleShowWelcomeCorporate()
   }
}
