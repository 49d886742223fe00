/*
 * A function value that passes home page parameters to the fragment's toShuttleHome each time it
 * is invoked.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.belnolin.my.sdk.shuttle.feature.home.params.HomePageParam

internal class ToShuttleHomeFunction(private val fragment: CityShuttleConfirmPaymentFragment) : (HomePageParam) -> Unit by {
    fragment.toShuttleHome(it)
}
