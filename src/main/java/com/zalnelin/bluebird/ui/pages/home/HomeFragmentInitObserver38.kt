/*
 * Callback that hands a non-null HomeNativeDisplayWidget unchanged to handleNativeDisplayWidget on
 * the held HomeFragment, returning nothing.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.data.promo.models.HomeNativeDisplayWidget

internal class HomeFragmentInitObserver38(private val receiver: HomeFragment) : Function1<HomeNativeDisplayWidget, Unit> {
   override fun invoke(p1: HomeNativeDisplayWidget) {
      receiver.handleNativeDisplayWidget(p1)
   }
}
