/*
 * Zero-argument callback that calls handleEmptyWidgetFromDeeplink on the HomeFragment it holds.
 */
package com.zalnelin.bluebird.ui.pages.home

internal class HomeFragmentInitObserver41(private val receiver: HomeFragment) : Function0<Unit> {
   override fun invoke() {
      receiver.handleEmptyWidgetFromDeeplink()
   }
}
