/*
 * Callback that forwards each HomeNativeDisplayWidget it receives to handleNativeDisplayWidget on
 * the held HomeFragment, with no transformation.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.data.promo.models.HomeNativeDisplayWidget

internal class HomeFragmentInitObserver40(private val receiver: HomeFragment) : Function1<HomeNativeDisplayWidget, Unit> {
   override fun invoke(p1: HomeNativeDisplayWidget) {
      receiver.handleNativeDisplayWidget(p1)
   }
}
