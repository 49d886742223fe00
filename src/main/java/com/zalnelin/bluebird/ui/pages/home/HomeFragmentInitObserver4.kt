/*
 * Callback that passes the received mutable list of HomeBannerHolder.Item, as the same list
 * object, to updateBannerWidget on the held HomeFragment.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.ui.holders.HomeBannerHolder

internal class HomeFragmentInitObserver4(private val receiver: HomeFragment) : Function1<MutableList<HomeBannerHolder.Item>, Unit> {
   override fun invoke(p1: MutableList<HomeBannerHolder.Item>) {
      receiver.updateBannerWidget(p1)
   }
}
