/*
 * Callback that passes the received mutable list of NativeDisplayUnit, as the same list object, to
 * handleBannerCrossSellNativeDisplay on the held HomeFragment.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit

internal class HomeFragmentInitObserver36(private val receiver: HomeFragment) : Function1<MutableList<NativeDisplayUnit>, Unit> {
   override fun invoke(p1: MutableList<NativeDisplayUnit>) {
      receiver.handleBannerCrossSellNativeDisplay(p1)
   }
}
