/*
 * Callback that passes the received HomeNativeDisplayWidget directly to handleNativeDisplayWidget
 * on the HomeFragment given at construction.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.data.promo.models.HomeNativeDisplayWidget

internal class HomeFragmentInitObserver39(private val receiver: HomeFragment) : Function1<HomeNativeDisplayWidget, Unit> {
   override fun invoke(p1: HomeNativeDisplayWidget) {
      receiver.handleNativeDisplayWidget(p1)
   }
}
