/*
 * Zero-argument callback that calls handleSubscription on the HomeFragment it holds.
 */
package com.zalnelin.bluebird.ui.pages.home

internal class HomeFragmentInitObserver33(private val receiver: HomeFragment) : Function0<Unit> {
   override fun invoke() {
      receiver.handleSubscription()
   }
}
